package com.evdanor.scanner.cards;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.scanner.db.DataDatabase;
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the part-4 job tests. */
final class Cards {
    private Cards() {}

    /** The application, with the utilcode FileProvider created by hand as in AppStart. */
    static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getPackageName() + ".utilcode.fileprovider";
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(com.blankj.utilcode.util.UtilsFileProvider.class).create(info);
        return app;
    }

    /** Idles the main looper until the condition holds (Room and okhttp run on real threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    static long saveCard(String name, String number) throws Exception {
        LoyaltyCardEntity card = new LoyaltyCardEntity(0L, name, number, 0xFF2E7D32, null, 0,
                null, null, null, null, null, System.currentTimeMillis(), null);
        return (Long) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, cont) -> DataDatabase.Companion.getInstance().loyaltyCardDao().save(card, cont));
    }

    static LoyaltyCardEntity findCard(long id) throws Exception {
        return (LoyaltyCardEntity) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, cont) -> DataDatabase.Companion.getInstance().loyaltyCardDao().find(id, cont));
    }

    /** A plain activity of the test (a bare AppCompatActivity host was seen finishing before the data came). */
    public static class Host extends AppCompatActivity {}

    /** A plain activity holding the fragment, as the main screen's tab host does. */
    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    /** The first row of a list showing the text (laid out at a phone size first). */
    static View childWithText(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }

    /** Runs a blocking DAO call off the main thread, as Room asks. */
    static <T> T onThread(java.util.concurrent.Callable<T> call) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the view or one inside it shows the text. */
    static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Clicks the view of a dialog that shows the text. */
    static void clickText(android.app.Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isClickable() && text.contentEquals(((android.widget.TextView) v).getText())) {
                v.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Starts the next app activity the app asked for (as the system would). */
    static Activity next(Application app) {
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        // System pickers (camera, gallery) the test already answered carry no component.
        while (next != null && next.getComponent() == null) next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started");
        try {
            Class<? extends Activity> cls =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
