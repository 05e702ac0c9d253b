/*
 * Checks three separate app parts against the backend from WithBackend. The version check runs on
 * MainActivity's resume, and the update dialog it opens leads to a store page. The terms page
 * loads its address into a WebView. UncaughtExceptionHandler drops known crashes, records them,
 * and passes any other crash on.
 */
package com.evdanor.scanner.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.MainActivity;
import com.evdanor.scanner.UncaughtExceptionHandler;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.cache.CacheControl;
import com.evdanor.scanner.repository.VersionRepository;
import com.evdanor.scanner.ui.PrivacyWebActivity;
import com.evdanor.scanner.ui.VersionUpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Version check and update dialog, legal pages, crash handler. */
@RunWith(RobolectricTestRunner.class)
public class VersionWebCrashTest extends WithBackend {

    @After
    public void close() {
        Shell.closeAll();
    }

    /** Main's resume asks the backend: this build is the latest, so no update page opens; an older install gets the update dialog, which leads to the store. */
    @Test
    public void versionCheckOffersTheUpdateOnlyToAnOlderInstall() {
        Shell.app();
        // Sets the launch count and a zero last-check time before launch; a nonzero time later
        // shows that the check has finished.
        CacheControl.INSTANCE.setLaunchAppCount(5);
        CacheControl.INSTANCE.setLastMainCheckVerTime(0);
        ActivityController<MainActivity> main = Shell.launch(MainActivity.class, new Intent());
        // The backend call runs on another thread, so waitFor advances the looper and sleeps in
        // 100 ms steps for up to 20 s.
        Shell.waitFor("the version check", () -> CacheControl.INSTANCE.getLastMainCheckVerTime() != 0);
        Shell.idle(Duration.ofSeconds(2));
        assertFalse(new VersionRepository().getCheckVersionCache().hasNewVersion());
        // The loop takes started intents until none are left, and fails if any of them targets the
        // update page.
        for (Intent started; (started = Shadows.shadowOf(main.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(VersionUpdateActivity.class.getName(), Shell.target(started));
        }

        installOlder(12010900);
        // Clearing the timestamp again lets the next resume run the check a second time.
        CacheControl.INSTANCE.setLastMainCheckVerTime(0);
        main.pause().resume();
        Intent next = Shell.nextStarted();
        assertEquals(VersionUpdateActivity.class.getName(), Shell.target(next));
        // The cached inner version 12010901 is above the installed 12010900, which is why the
        // update page opened.
        assertEquals(12010901, new VersionRepository().getCheckVersionCache().getVersion().getInnerVersion());
        Activity dialog = Shell.launch(VersionUpdateActivity.class, next).get();
        assertEquals("V.1.9.1", ((TextView) dialog.findViewById(AppResources.id.tv_version)).getText().toString());
        Shell.click(dialog.findViewById(AppResources.id.tv_ok));
        assertTrue(dialog.isFinishing());
        Intent store = Shell.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is passed as the failure message, so a mismatch shows the full store
        // address.
        assertTrue(store.getDataString(), store.getDataString().endsWith("details?id=" + dialog.getPackageName()));
    }

    /** The terms page loads its URL in the WebView. */
    @Test
    public void privacyPageLoadsTermsUrl() {
        // IS_PRIVACY set to false selects the terms page instead of the privacy page.
        Intent intent = new Intent(Shell.app(), PrivacyWebActivity.class).putExtra("IS_PRIVACY", false);
        Activity web = Shell.launch(PrivacyWebActivity.class, intent).get();
        WebView view = web.findViewById(AppResources.id.web_view);
        assertEquals("https://app.example/terms-of-service/", Shadows.shadowOf(view).getLastLoadedUrl());
    }

    /** A known crash is kept from the default handler and recorded; any other crash goes on. */
    @Test
    public void crashHandlerFiltersKnownCrashes() {
        Shell.app();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        // A recording default handler stands in during the test, and the finally block puts the
        // saved one back for later tests.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            UncaughtExceptionHandler handler = new UncaughtExceptionHandler();
            // The count is taken first because ShadowLog may already hold entries from earlier
            // work in this process.
            int recorded = ShadowLog.getLogsForTag("Crashlytics").size();
            // The thread is never started; it only fills the thread argument of uncaughtException.
            Thread worker = new Thread(() -> { });
            handler.uncaughtException(worker, new IllegalStateException("Bad notification(tag=x)"));
            // A RuntimeException whose cause is a NoClassDefFoundError is the second known case,
            // tested next to the Bad notification message.
            handler.uncaughtException(worker, new RuntimeException(new NoClassDefFoundError("gone")));
            assertTrue(passedOn.isEmpty());
            // Both known crashes add exactly one Crashlytics log entry each, and neither reaches
            // the default handler.
            assertEquals(recorded + 2, ShadowLog.getLogsForTag("Crashlytics").size());
            IllegalStateException other = new IllegalStateException("boom");
            handler.uncaughtException(worker, other);
            // An unknown crash reaches the default handler exactly once, as the same exception
            // object.
            assertEquals(List.of(other), passedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }
}
