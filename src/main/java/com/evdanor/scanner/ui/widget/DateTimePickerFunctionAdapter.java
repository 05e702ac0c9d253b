/*
 * Wraps a DateTimePickerView as a one-argument Kotlin function whose index picks the handler: 0
 * passes a Long to onDateTimePicked, and any other index passes a View to onPickerClick.
 */
package com.evdanor.scanner.ui.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DateTimePickerFunctionAdapter implements Function1 {
  public final int index;
  public final DateTimePickerView view;

  public DateTimePickerFunctionAdapter(DateTimePickerView dateTimePickerView, int index) {
    this.index = index;
    this.view = dateTimePickerView;
  }

  @Override
  public final Object invoke(Object value) {
    return switch (index) {
      case 0 -> {
        // The unboxing cast throws ClassCastException for a non-Long argument and
        // NullPointerException for null.
        long epochMillis = (Long) value;
        yield DateTimePickerView.onDateTimePicked(view, epochMillis);
      }
      default -> DateTimePickerView.onPickerClick(view, (View) value);
    };
  }
}
