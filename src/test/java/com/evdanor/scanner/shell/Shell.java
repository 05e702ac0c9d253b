package com.evdanor.scanner.shell;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.view.View;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.evdanor.scanner.lifecycle.CtxActivityManger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared set-up for the part-1 job tests (the backend starts in WithBackend): utilcode provider, bounded waits. */
final class Shell {

    private Shell() {
    }

    /**
     * The app, with the utilcode provider created the way AppStart does it; activities an earlier
     * test left in the app's (process-wide) activity list are finished first.
     */
    static Application app() {
        CtxActivityManger.INSTANCE.finishAllActivity();
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getPackageName() + ".utilcode.fileprovider";
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(UtilsFileProvider.class).create(info);
        return app;
    }

    /** Runs the main looper for the given time of its clock. */
    static void idle(Duration duration) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Runs the main looper in 100 ms steps of its clock, each also 100 ms of real time for the
     * background threads (backend calls), until the condition holds, up to 20 s.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The next activity the app starts, waiting for it. */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor("a started activity", () -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    static String target(Intent intent) {
        assertNotNull(intent.getComponent());
        return intent.getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(target(intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        launched.add(c);
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** Destroys what a test launched, so the app's activity list does not reach the next test. */
    static void closeAll() {
        for (ActivityController<?> c : launched) {
            if (!c.get().isDestroyed()) c.destroy();
        }
        launched.clear();
    }

    static void click(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }
}
