/*
 * Launches the app's starting activity under Robolectric with native graphics, follows each
 * activity that screen starts until none is left, and renders the last one to a PNG. The backend
 * starts once in the class set-up, before the test body touches the application. The test then
 * creates the utilcode provider by hand, picks the launch intent, drives each activity through its
 * lifecycle with setup(), and idles the main looper after each one so that queued and delayed work
 * runs.
 */
package com.evdanor.scanner;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): the local backend starts, Robolectric creates the manifest's
 * application, this launches the
 * manifest's launcher activity (or the activity named by -Dstart.activity), lets the main looper
 * run, prints the activity on top and writes a PNG of its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The local replacement of the app's servers, started before Robolectric creates the app. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend.BackendServer.startForApp(0);
    }

    @Test
    public void startsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The utilcode library's provider (declared in the manifest) hands it the application.
        ProviderInfo info = new ProviderInfo();
        // The authority is built from the running package name, so it follows whatever application
        // id the test runs under.
        info.authority = app.getPackageName() + ".utilcode.fileprovider";
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(com.blankj.utilcode.util.UtilsFileProvider.class).create(info);
        String name = System.getProperty("start.activity", "");
        Intent intent;
        // An unset property and a still-unexpanded "${...}" placeholder from the build both fall
        // back to the launcher intent, so passing the flag with no real value behaves like not
        // passing it.
        if (name.isEmpty() || name.startsWith("${")) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, name);
        }
        // Only the launcher path can yield null here; the explicit class name always builds an
        // intent.
        assertNotNull("no launcher activity in the manifest", intent);
        // Class.forName fails the test if the class is missing, and asSubclass fails it if the
        // class is not an Activity.
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls, intent).setup();
        // Five seconds of main-looper time lets posted and delayed work run, so the screen can
        // start the activity that follows it.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Activity top = controller.get();
        // Peeking leaves the intent queued; getNextStartedActivity inside the loop removes it, so
        // each started activity is built once, and an intent without a component ends the chain
        // with the current top kept.
        Intent next = Shadows.shadowOf(app).peekNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            Shadows.shadowOf(app).getNextStartedActivity();
            Class<? extends Activity> nextCls =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Earlier activities are not finished; top simply moves to the newest one.
            top = Robolectric.buildActivity(nextCls, next).setup().get();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            next = Shadows.shadowOf(app).peekNextStartedActivity();
        }
        System.out.println("Activity on top: " + top.getClass().getName());
        View decor = top.getWindow().getDecorView();
        // EXACTLY specs force the decor view to lay out at this fixed phone size, whatever display
        // the test environment reports.
        int w = 1080, h = 2340;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        // Creates target/ under the working directory when it is missing, so the stream can open.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
        assertNotNull(Looper.getMainLooper());
    }
}
