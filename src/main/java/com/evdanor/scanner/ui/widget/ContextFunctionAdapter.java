/*
 * Adapts a Context into a no-argument Kotlin function: index 0 returns the result of
 * CurrencyInfoView.finishDetailActivity, and every other index returns that of
 * FoodInfoView.finishDetailActivity, both given the stored context.
 */
package com.evdanor.scanner.ui.widget;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextFunctionAdapter implements Function0 {
  public final int index;
  public final Context context;

  public ContextFunctionAdapter(Context context, int index) {
    this.index = index;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    return switch (index) {
      case 0 -> CurrencyInfoView.finishDetailActivity(context);
      default -> FoodInfoView.finishDetailActivity(context);
    };
  }
}
