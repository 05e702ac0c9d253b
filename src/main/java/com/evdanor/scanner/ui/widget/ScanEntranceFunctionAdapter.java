package com.evdanor.scanner.ui.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Index 0 stands for the click lambda of ScanEntranceItemView.updateView and any other for that of
 * ScanEntranceTopView.updateData. Both pass the label captured at construction to the callback.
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
    switch (index) {
      case 0:
      default:
        callback.invoke(label);
        return Unit.INSTANCE;
    }
  }
}
