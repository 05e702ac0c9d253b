package com.evdanor.scanner.ui.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Index 0 routes to ScanEntranceItemView and any other to ScanEntranceTopView. Both get the
 * callback and label captured at construction.
 */
public final class ScanEntranceFunctionAdapter implements Function1 {
  public final int index;
  public final Function1 callback;
  public final String label;

  public ScanEntranceFunctionAdapter(Function1 callback, String label, int index) {
    this.index = index;
    this.callback = callback;
    this.label = label;
  }

  @Override
  public final Object invoke(Object view) {
    return switch (index) {
      case 0 -> {
        String label = this.label;
        yield ScanEntranceItemView.invokeClick(callback, label, (View) view);
      }
      default -> {
        String label = this.label;
        yield ScanEntranceTopView.invokeClick(callback, label, (View) view);
      }
    };
  }
}
