/*
 * Binds layout_push_weather_hour, a ConstraintLayout root with one required WeatherLineChartView
 * under weather_line_chart. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException with the resource name when the chart is absent. The holder only keeps the
 * two references and configures nothing on the chart.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.weather.widget.WeatherLineChartView;

public final class LayoutPushWeatherHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeatherLineChartView weatherLineChart;

  private LayoutPushWeatherHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeatherLineChartView weatherLineChart) {
    this.rootView = rootView;
    this.weatherLineChart = weatherLineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushWeatherHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushWeatherHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, with attachToRoot false. Attaching happens through
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_push_weather_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushWeatherHourBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the ID that was not found.
    int id;
    // There is a single lookup, so a break always leaves id as weather_line_chart for the message.
    missingId: {
      id = AppResources.id.weather_line_chart;
      // The found view is cast to WeatherLineChartView on assignment. Another view type under this
      // ID throws ClassCastException.
      WeatherLineChartView weatherLineChart = ViewBindings.findChildViewById(rootView, id);
      if (weatherLineChart == null) {
        break missingId;
      }

      return new LayoutPushWeatherHourBinding((ConstraintLayout) rootView, weatherLineChart);
    }
    // getResourceName gives the readable ID name that is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
