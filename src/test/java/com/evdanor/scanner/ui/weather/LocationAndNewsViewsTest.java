/*
 * Checks that GeoLocator reports the position given in the POSITION_PROPERTY system property when
 * fine location permission is granted, and reports permissionDenied without it. It also checks
 * that the news layout and the hourly weather layout inflate with their custom views. Tests use
 * the plain Application class, so the app's own application class is not created here.
 */
package com.evdanor.scanner.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.ui.weather.widget.WeatherLineChartView;
import com.evdanor.scanner.ui.widget.NetErrorView;
import com.googlelocator.errors.ErrorCodes;

import geolocator.GeoLocator;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The location stand-in reports the position its setting gives (the weather page's city choice), and the news /
 * weather layouts inflate with their custom views (NetErrorView, ThinTextView, WeatherLineChartView).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationAndNewsViewsTest {

    /**
     * System properties are JVM-wide, so the position setting is cleared after each test.
     */
    @After
    public void clearSetting() {
        System.clearProperty(GeoLocator.POSITION_PROPERTY);
    }

    /**
     * Slot 0 gets the location and slot 1 the error; the lambdas return Unit because they are
     * Kotlin function types.
     */
    private Object[] locate(Application app) {
        Object[] result = new Object[2];
        new GeoLocator().startPositionUpdates(app, false,
                location -> { result[0] = location; return Unit.INSTANCE; },
                error -> { result[1] = error; return Unit.INSTANCE; });
        // Idling the main looper lets callbacks delivered through it run before the result is
        // read.
        ShadowLooper.idleMainLooper();
        return result;
    }

    @Test
    public void positionComesFromTheSetting() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The setting is written as latitude, comma, longitude in degrees.
        System.setProperty(GeoLocator.POSITION_PROPERTY, "51.5072,-0.1275");
        Object[] result = locate(app);
        Location location = (Location) result[0];
        assertNotNull(location);
        // A 1e-6 tolerance allows for floating-point parsing of the property.
        assertEquals(51.5072, location.getLatitude(), 1e-6);
        assertEquals(-0.1275, location.getLongitude(), 1e-6);
        assertNull(result[1]);
    }

    @Test
    public void withoutPermissionNoPositionIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        // No permission is granted and the property is unset, so only the error slot may be
        // filled.
        Object[] result = locate(app);
        assertNull(result[0]);
        assertEquals(ErrorCodes.permissionDenied, result[1]);
    }

    @Test
    public void newsAndHourlyWeatherLayoutsInflate() {
        Application app = RuntimeEnvironment.getApplication();
        // A null root with attach false inflates each layout on its own, so its custom views can
        // be found directly.
        View news = LayoutInflater.from(app).inflate(AppResources.layout.fragment_news, null, false);
        assertTrue(news.findViewById(AppResources.id.view_net_error) instanceof NetErrorView);
        View hour = LayoutInflater.from(app).inflate(AppResources.layout.layout_push_weather_hour, null, false);
        assertTrue(hour.findViewById(AppResources.id.weather_line_chart) instanceof WeatherLineChartView);
    }
}
