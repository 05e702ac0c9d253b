/*
 * Checks that the ids the tests read through AppResources equal the generated R ids, and that the
 * splash binding inflates its layout with loadingPro bound under that same id. A plain Application
 * is configured, so none of the app's own start-up runs.
 */
package com.evdanor.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import com.evdanor.scanner.databinding.ActivitySplashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The packaged resources keep AppResources' ids, and a binding inflates and binds its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void splashLayoutInflatesThroughItsBinding() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AppResources.layout.activity_splash, R.layout.activity_splash);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(app));
        assertNotNull(binding.loadingPro);
        assertEquals(AppResources.id.loadingPro, binding.loadingPro.getId());
    }
}
