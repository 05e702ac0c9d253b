/*
 * Wraps a Context as a one-argument Kotlin function that takes a View, with index selecting the
 * static target: 0 calls CardHolderView.onScanEntranceClick, 1 FoodInfoView.openCurrencyPage and
 * any other value HotNewsView.startHotNewsActivity, and the target's return value is returned as
 * is.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewFunctionAdapter implements Function1 {
  public final int index;
  public final Context context;

  public ViewFunctionAdapter(Context context, int index) {
    this.index = index;
    this.context = context;
  }

  @Override
  public final Object invoke(Object view) {
    return switch (index) {
      case 0 -> CardHolderView.onScanEntranceClick(context, (View) view);
      case 1 -> FoodInfoView.openCurrencyPage(context, (View) view);
      default -> HotNewsView.startHotNewsActivity(context, (View) view);
    };
  }
}
