/*
 * Wraps a ViewfinderView as a no-argument Kotlin function: index 0 returns
 * ViewfinderView.paintOf(view) and any other index returns cornerPaintOf(view), so one class
 * serves both accessors.
 */
package com.evdanor.scanner.ui.widget;

import kotlin.jvm.functions.Function0;

public final class ViewfinderFunctionAdapter implements Function0 {
  public final int index;
  public final ViewfinderView view;

  public ViewfinderFunctionAdapter(ViewfinderView viewfinderView, int index) {
    this.index = index;
    this.view = viewfinderView;
  }

  @Override
  public final Object invoke() {
    return switch (index) {
      case 0 -> ViewfinderView.paintOf(view);
      default -> ViewfinderView.cornerPaintOf(view);
    };
  }
}
