/*
 * Holds typed references to the views of the weather particulars layout, so callers reach each
 * widget through a final field instead of repeated lookups. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up each required child by ID in
 * a fixed order, wraps the nested ad block in its own AdBannerBinding, and hands everything to the
 * private constructor. If a lookup returns null, bind stops there and throws a
 * NullPointerException naming the failed ID, so it never returns a partly filled instance. All
 * fields are final and set once in the constructor, so a binding is tied to the one view tree it
 * was built from.
 */
package com.evdanor.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.news.widget.WeatherNewsView;
import com.evdanor.scanner.ui.weather.widget.WeatherLineChartView;

import ads.AdBannerBinding;

/**
 * Instances come only from bind, because the constructor is private; every public field is a
 * direct reference into the tree whose root getRoot returns.
 */
public final class ActivityWeatherParticularsBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is exposed through getRoot, and the same object is also published
   * as clWeather.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  /**
   * Not a separate child view: bind fills it by casting the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clWeather;

  @NonNull
  public final ConstraintLayout clWeatherBg;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivCurWeather;

  @NonNull
  public final AppCompatImageView ivCurWeatherArrow;

  @NonNull
  public final AppCompatImageView ivToolbarBg;

  @NonNull
  public final AppCompatImageView ivWeatherBack;

  @NonNull
  public final LinearLayout llyCurTemp;

  @NonNull
  public final ConstraintLayout llyHourlyForecast;

  @NonNull
  public final LinearLayout llyLocation;

  @NonNull
  public final LinearLayout llyWeatherInfo;

  @NonNull
  public final LinearLayout llyWeeklyForecast;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvWeeklyForecast;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final AppCompatTextView tvCurTemperature;

  @NonNull
  public final AppCompatTextView tvCurTemperatureRang;

  @NonNull
  public final AppCompatTextView tvCurTemperatureUnit;

  @NonNull
  public final AppCompatTextView tvCurWeather;

  @NonNull
  public final AppCompatTextView tvHourlyTip;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final AppCompatTextView tvTomorrowTemperature;

  @NonNull
  public final AppCompatTextView tvTomorrowWeather;

  @NonNull
  public final TextView tvWind;

  /**
   * Holds a binding built over the included ad view rather than the raw view. It is created in
   * bind only after every nested lookup inside that view has succeeded.
   */
  @NonNull
  public final AdBannerBinding viewAd;

  @NonNull
  public final WeatherNewsView viewNewsList;

  @NonNull
  public final WeatherLineChartView weatherLineChart;

  /**
   * Only called from bind, with references that have already passed their null checks; it stores
   * them unchanged and does no lookups of its own.
   */
  private ActivityWeatherParticularsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull ConstraintLayout clWeather,
      @NonNull ConstraintLayout clWeatherBg, @NonNull View div1, @NonNull View div2,
      @NonNull AppCompatImageView ivAlert, @NonNull AppCompatImageView ivCurWeather,
      @NonNull AppCompatImageView ivCurWeatherArrow, @NonNull AppCompatImageView ivToolbarBg,
      @NonNull AppCompatImageView ivWeatherBack, @NonNull LinearLayout llyCurTemp,
      @NonNull ConstraintLayout llyHourlyForecast, @NonNull LinearLayout llyLocation,
      @NonNull LinearLayout llyWeatherInfo, @NonNull LinearLayout llyWeeklyForecast,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvWeeklyForecast,
      @NonNull Space space, @NonNull Space space2, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvAlert, @NonNull AppCompatTextView tvCurTemperature,
      @NonNull AppCompatTextView tvCurTemperatureRang,
      @NonNull AppCompatTextView tvCurTemperatureUnit, @NonNull AppCompatTextView tvCurWeather,
      @NonNull AppCompatTextView tvHourlyTip, @NonNull TextView tvHumidity,
      @NonNull TextView tvLocation, @NonNull TextView tvSunrise,
      @NonNull AppCompatTextView tvTomorrowTemperature,
      @NonNull AppCompatTextView tvTomorrowWeather, @NonNull TextView tvWind,
      @NonNull AdBannerBinding viewAd, @NonNull WeatherNewsView viewNewsList,
      @NonNull WeatherLineChartView weatherLineChart) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.clWeather = clWeather;
    this.clWeatherBg = clWeatherBg;
    this.div1 = div1;
    this.div2 = div2;
    this.ivAlert = ivAlert;
    this.ivCurWeather = ivCurWeather;
    this.ivCurWeatherArrow = ivCurWeatherArrow;
    this.ivToolbarBg = ivToolbarBg;
    this.ivWeatherBack = ivWeatherBack;
    this.llyCurTemp = llyCurTemp;
    this.llyHourlyForecast = llyHourlyForecast;
    this.llyLocation = llyLocation;
    this.llyWeatherInfo = llyWeatherInfo;
    this.llyWeeklyForecast = llyWeeklyForecast;
    this.nsvContent = nsvContent;
    this.rvWeeklyForecast = rvWeeklyForecast;
    this.space = space;
    this.space2 = space2;
    this.toolbar = toolbar;
    this.tvAlert = tvAlert;
    this.tvCurTemperature = tvCurTemperature;
    this.tvCurTemperatureRang = tvCurTemperatureRang;
    this.tvCurTemperatureUnit = tvCurTemperatureUnit;
    this.tvCurWeather = tvCurWeather;
    this.tvHourlyTip = tvHourlyTip;
    this.tvHumidity = tvHumidity;
    this.tvLocation = tvLocation;
    this.tvSunrise = tvSunrise;
    this.tvTomorrowTemperature = tvTomorrowTemperature;
    this.tvTomorrowWeather = tvTomorrowWeather;
    this.tvWind = tvWind;
    this.viewAd = viewAd;
    this.viewNewsList = viewNewsList;
    this.weatherLineChart = weatherLineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so parent
    // only supplies layout params during inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(AppResources.layout.activity_weather_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing ID throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherParticularsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress. When a check fails and breaks out of the block,
    // this is the ID named in the exception.
    int id;
    // Labeled block used for early exit: each failed lookup breaks to the throw after the block,
    // and only a full pass reaches the return inside it.
    missingId: {
      id = AppResources.id.banner_ad;
      // findChildViewById searches the children of rootView rather than rootView itself. That is
      // why clWeather, at the next step, is taken by casting the root instead of by lookup.
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // Reuses the root. If the layout root is not a ConstraintLayout, this cast fails with a
      // ClassCastException instead of the missing-ID exception.
      ConstraintLayout clWeather = (ConstraintLayout) rootView;

      id = AppResources.id.cl_weather_bg;
      ConstraintLayout clWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherBg == null) {
        break missingId;
      }

      id = AppResources.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = AppResources.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_alert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = AppResources.id.iv_cur_weather;
      AppCompatImageView ivCurWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivCurWeather == null) {
        break missingId;
      }

      id = AppResources.id.iv_cur_weather_arrow;
      AppCompatImageView ivCurWeatherArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCurWeatherArrow == null) {
        break missingId;
      }

      id = AppResources.id.iv_toolbar_bg;
      AppCompatImageView ivToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBg == null) {
        break missingId;
      }

      id = AppResources.id.iv_weather_back;
      AppCompatImageView ivWeatherBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherBack == null) {
        break missingId;
      }

      id = AppResources.id.lly_cur_temp;
      LinearLayout llyCurTemp = ViewBindings.findChildViewById(rootView, id);
      if (llyCurTemp == null) {
        break missingId;
      }

      id = AppResources.id.lly_hourly_forecast;
      ConstraintLayout llyHourlyForecast = ViewBindings.findChildViewById(rootView, id);
      if (llyHourlyForecast == null) {
        break missingId;
      }

      id = AppResources.id.lly_location;
      LinearLayout llyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llyLocation == null) {
        break missingId;
      }

      id = AppResources.id.lly_weather_info;
      LinearLayout llyWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyWeatherInfo == null) {
        break missingId;
      }

      id = AppResources.id.lly_weekly_forecast;
      LinearLayout llyWeeklyForecast = ViewBindings.findChildViewById(rootView, id);
      if (llyWeeklyForecast == null) {
        break missingId;
      }

      id = AppResources.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = AppResources.id.rv_weekly_forecast;
      RecyclerView rvWeeklyForecast = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyForecast == null) {
        break missingId;
      }

      id = AppResources.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = AppResources.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = AppResources.id.tv_cur_temperature;
      AppCompatTextView tvCurTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTemperature == null) {
        break missingId;
      }

      id = AppResources.id.tv_cur_temperature_rang;
      AppCompatTextView tvCurTemperatureRang = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTemperatureRang == null) {
        break missingId;
      }

      id = AppResources.id.tv_cur_temperature_unit;
      AppCompatTextView tvCurTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTemperatureUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_cur_weather;
      AppCompatTextView tvCurWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvCurWeather == null) {
        break missingId;
      }

      id = AppResources.id.tv_hourly_tip;
      AppCompatTextView tvHourlyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTip == null) {
        break missingId;
      }

      id = AppResources.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = AppResources.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.id.tv_sunrise;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = AppResources.id.tv_tomorrow_temperature;
      AppCompatTextView tvTomorrowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowTemperature == null) {
        break missingId;
      }

      id = AppResources.id.tv_tomorrow_weather;
      AppCompatTextView tvTomorrowWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowWeather == null) {
        break missingId;
      }

      id = AppResources.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = AppResources.id.view_ad;
      // Looked up as a plain View because its own children are checked in the nested block below
      // before it is wrapped.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // The included ad layout must contain all of its required children;
      // a missing one is reported against the included layout's resources.
      AdBannerBinding binding_viewAd = null;
      // Separate ID tracker for the nested block, so a failure inside the included view reports
      // the inner ID instead of the outer one.
      int adId;
      // Inner labeled block. Breaking out of it leaves binding_viewAd null, and the check after
      // the block turns that into an exception.
      missingAdId: {
        adId = 2131362494;
        // The first six nested checks only test that a view is present and keep no result, because
        // the AdBannerBinding built below takes only the root and two children.
        if ((ConstraintLayout) ViewBindings.findChildViewById(viewAd, adId) == null) {
          break missingAdId;
        }

        adId = 2131363093;
        if ((AppCompatImageView) ViewBindings.findChildViewById(viewAd, adId) == null) {
          break missingAdId;
        }

        adId = 2131363094;
        if ((AppCompatImageView) ViewBindings.findChildViewById(viewAd, adId) == null) {
          break missingAdId;
        }

        adId = 2131363096;
        if ((ShapeableImageView) ViewBindings.findChildViewById(viewAd, adId) == null) {
          break missingAdId;
        }

        adId = 2131363097;
        if ((AppCompatImageView) ViewBindings.findChildViewById(viewAd, adId) == null) {
          break missingAdId;
        }

        adId = 2131363162;
        if ((ShapeableImageView) ViewBindings.findChildViewById(viewAd, adId) == null) {
          break missingAdId;
        }

        adId = 2131363720;
        ConstraintLayout adContent = ViewBindings.findChildViewById(viewAd, adId);
        if (adContent == null) {
          break missingAdId;
        }

        adId = 2131363772;
        RelativeLayout adBanner = ViewBindings.findChildViewById(viewAd, adId);
        if (adBanner == null) {
          break missingAdId;
        }

        // Reached only when all eight nested lookups succeeded. The cast requires the included
        // view's root to be a ConstraintLayout.
        binding_viewAd = new AdBannerBinding((ConstraintLayout) viewAd, adContent, adBanner);
      }
      // Throws here instead of breaking out of missingId, because the outer handler would report
      // the outer id rather than adId.
      if (binding_viewAd == null) {
        // Resolves the name through viewAd's resources. getResourceName throws
        // Resources.NotFoundException if the ID is unknown there.
        String missingAdName = viewAd.getResources().getResourceName(adId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingAdName));
      }

      // Lookups resume after the ad block. The order of the checks decides which ID is reported
      // when several are absent, because the first one checked ends bind.
      id = AppResources.id.view_news_list;
      WeatherNewsView viewNewsList = ViewBindings.findChildViewById(rootView, id);
      if (viewNewsList == null) {
        break missingId;
      }

      id = AppResources.id.weather_line_chart;
      WeatherLineChartView weatherLineChart = ViewBindings.findChildViewById(rootView, id);
      if (weatherLineChart == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and clWeather refer to the same
      // object.
      return new ActivityWeatherParticularsBinding((ConstraintLayout) rootView, bannerAd, clWeather,
          clWeatherBg, div1, div2, ivAlert, ivCurWeather, ivCurWeatherArrow, ivToolbarBg,
          ivWeatherBack, llyCurTemp, llyHourlyForecast, llyLocation, llyWeatherInfo,
          llyWeeklyForecast, nsvContent, rvWeeklyForecast, space, space2, toolbar, tvAlert,
          tvCurTemperature, tvCurTemperatureRang, tvCurTemperatureUnit, tvCurWeather, tvHourlyTip,
          tvHumidity, tvLocation, tvSunrise, tvTomorrowTemperature, tvTomorrowWeather, tvWind,
          binding_viewAd, viewNewsList, weatherLineChart);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup.
    // For example, if tv_humidity and tv_wind are both absent, the message names tv_humidity,
    // because tv_wind is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
