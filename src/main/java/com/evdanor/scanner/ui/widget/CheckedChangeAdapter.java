/*
 * Forwards a compound button's checked-state changes to a stored callback, with index choosing the
 * route: 0 and 1 go through two static ItemSettingView helpers that also receive the button, and
 * any other index invokes the callback directly.
 */
package com.evdanor.scanner.ui.widget;

import android.widget.CompoundButton;

import com.yandex.div.internal.widget.SwitchView;

import kotlin.jvm.functions.Function1;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
  public final int index;
  public final Function1 callback;

  public CheckedChangeAdapter(int index, Function1 callback) {
    this.index = index;
    this.callback = callback;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (index) {
      case 0:
        ItemSettingView.invokeSwitchChanged(callback, compoundButton, isChecked);
        break;
      case 1:
        ItemSettingView.invokeCheckedChanged(callback, compoundButton, isChecked);
        break;
      default:
        int[][] switchStates = SwitchView.x;
        // This path passes only the boxed new state to the callback, not the button.
        callback.invoke(isChecked);
        break;
    }
  }
}
