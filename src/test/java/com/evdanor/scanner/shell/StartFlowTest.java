/*
 * Drives the onboarding screens one at a time under Robolectric. Each test launches a screen with
 * Shell.launch and acts on it with Shell.click, or moves time on with Shell.idle. It then takes
 * the next started intent from Shell.nextStarted and checks its target class and the values
 * CacheControl stored. Screens are not chained for the test: the test itself launches the next
 * activity from the intent the previous one started. A full-screen ad counts as closed once its
 * controller is driven through pause, stop and destroy. Each test starts with Shell.app(), which
 * finishes activities left in the process-wide list and creates the utilcode file provider;
 * close() destroys what the test launched.
 */
package com.evdanor.scanner.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.MainActivity;
import com.evdanor.scanner.ScanApp;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.ad.act.NativeOpenActivity;
import com.evdanor.scanner.cache.CacheControl;
import com.evdanor.scanner.ui.dialog.NotifyConfirmGuideDialog;
import com.evdanor.scanner.ui.guide.GuideCameraActivity;
import com.evdanor.scanner.ui.guide.GuideCreateAndScanActivity;
import com.evdanor.scanner.ui.guide.GuideScanActivity;
import com.evdanor.scanner.ui.guide.NoticeConfirmActivity;
import com.evdanor.scanner.ui.guide.NoticeSetGuideActivity;
import com.evdanor.scanner.ui.selectlanguage.LangSelectActivity;
import com.evdanor.scanner.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Locale;

/** Start and onboarding: first start, consent, notification guide, language, scan guide. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends WithBackend {

    /**
     * Runs after every test, failed ones included, so that no launched activity stays in the
     * process-wide activity list for the next test.
     */
    @After
    public void close() {
        Shell.closeAll();
    }

    /** A first start runs the loading bar to 100 %, shows the open ad with its content until it is closed and goes on to the notification consent. */
    @Test
    public void firstStartGoesFromSplashToNoticeConsent() {
        Shell.app();
        adnetwork.PlaceholderAdNetwork.INSTANCE.stopAll(); // a first start has no ad loaded yet
        // Setting the flag to false first means the last assertion can only pass if this start
        // turned it back on.
        CacheControl.INSTANCE.setCouponsSwitchFlag(false);
        // launch runs setup() and idles the main looper, but the splash starts its next screen
        // later, so nextStarted polls for up to 20 s.
        ActivityController<SplashActivity> splash = Shell.launch(SplashActivity.class, new Intent());
        Intent next = Shell.nextStarted();
        assertEquals(NativeOpenActivity.class.getName(), Shell.target(next)); // remote config: first_show_open_ad
        ActivityController<NativeOpenActivity> ad = Shell.launch(NativeOpenActivity.class, next);
        // Two seconds of looper clock give the ad screen time to place its ad; nothing has closed
        // it yet, so it must still be open.
        Shell.idle(Duration.ofSeconds(2));
        assertFalse(ad.get().isFinishing());
        assertEquals(1, ad.get().mViewBind.rlAd.getChildCount()); // the placeholder native ad
        // Closing the ad is imitated by destroying its screen; the splash flow is expected to
        // start the consent screen after that.
        ad.pause().stop().destroy();
        assertEquals(NoticeConfirmActivity.class.getName(), Shell.target(Shell.nextStarted()));
        ProgressBar bar = splash.get().findViewById(AppResources.id.loadingPro);
        // The bar is read after the ad closed and is expected to show the full 100.
        assertEquals(100, bar.getProgress());
        assertTrue(splash.get().isFinishing());
        assertTrue("the server config's coupon_flag turns the coupons tab on", CacheControl.INSTANCE.getCouponsSwitchFlag());
    }

    /** A first start opened through a link asks the backend for its entrance, the home top card. */
    @Test
    public void firstStartDeepLinkSetsHomeTopEntrance() {
        Shell.app();
        // A VIEW intent carrying a campaign query parameter imitates opening the app from a link
        // on a first start.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://scanner.example/start?camp=coin_spring"));
        Shell.launch(SplashActivity.class, link);
        // This test only needs the ad gone, so its screen is launched and destroyed in one chain.
        Shell.launch(NativeOpenActivity.class, Shell.nextStarted()).pause().stop().destroy();
        assertEquals(NoticeConfirmActivity.class.getName(), Shell.target(Shell.nextStarted()));
        // The entrance name is expected to have been cached from the backend's answer for the
        // link.
        assertEquals("entranceCoin", CacheControl.INSTANCE.getDeepLinkFrom());
    }

    /** A returning user sees the open ad, and closing it leads straight to MainActivity. */
    @Test
    public void returningUserSeesOpenAdThenMain() {
        Shell.app();
        // With the new-user guide flag off, the splash treats this as a returning user, so the ad
        // leads to MainActivity and not to the consent screen.
        CacheControl.INSTANCE.setNewUserGuide(false);
        Shell.launch(SplashActivity.class, new Intent());
        Intent next = Shell.nextStarted();
        assertEquals(NativeOpenActivity.class.getName(), Shell.target(next));
        Shell.launch(NativeOpenActivity.class, next).pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), Shell.target(Shell.nextStarted()));
    }

    /** Skip, then "maybe later" in the dialog: the choice is stored and the language page follows. */
    @Test
    public void noticeConsentSkipStoresChoiceAndOpensLanguage() {
        Shell.app();
        ActivityController<NoticeConfirmActivity> c = Shell.launch(NoticeConfirmActivity.class, new Intent());
        // Two seconds is well inside the 10 s countdown, so the page has not moved on before skip
        // is tapped.
        Shell.idle(Duration.ofSeconds(2));
        Shell.click(c.get().findViewById(AppResources.id.iv_skip));
        // The dialog is taken as fragment 0, so this relies on skip having added it as the only
        // fragment.
        NotifyConfirmGuideDialog dialog = (NotifyConfirmGuideDialog) c.get().getSupportFragmentManager().getFragments().get(0);
        Shell.click(dialog.mViewBind.tvMaybeLater);
        // Declining leaves notifications off, marks the question as answered, and records no
        // consent.
        assertFalse(CacheControl.INSTANCE.getCanNotice());
        assertTrue(CacheControl.INSTANCE.isConfirmNotice());
        assertFalse(CacheControl.INSTANCE.getNoticeConfirm());
        assertEquals(LangSelectActivity.class.getName(), Shell.target(Shell.nextStarted()));
    }

    /** Left alone, the 10 s countdown moves on to the language page by itself. */
    @Test
    public void noticeConsentCountdownMovesOn() {
        Shell.app();
        Shell.launch(NoticeConfirmActivity.class, new Intent());
        // Nine seconds is just under the 10 s countdown, so nothing may have started yet;
        // peekNextStartedActivity leaves the queue as it is.
        Shell.idle(Duration.ofSeconds(9));
        assertNull(Shadows.shadowOf(Shell.app()).peekNextStartedActivity());
        // Two more seconds bring the clock to 11 s, past the countdown.
        Shell.idle(Duration.ofSeconds(2));
        assertEquals(LangSelectActivity.class.getName(), Shell.target(Shell.nextStarted()));
        // Moving on by timeout stores no consent.
        assertFalse(CacheControl.INSTANCE.getNoticeConfirm());
    }

    /** Once notifications are on (back from settings), the guide returns to the splash. */
    @Test
    public void noticeSettingsGuideReturnsToSplashOnceEnabled() {
        Application app = Shell.app();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications disabled at launch, the guide must stay open.
        Shadows.shadowOf(nm).setNotificationsEnabled(false);
        ActivityController<NoticeSetGuideActivity> c = Shell.launch(NoticeSetGuideActivity.class, new Intent());
        assertFalse(c.get().isFinishing());
        Shadows.shadowOf(nm).setNotificationsEnabled(true);
        // The pause/resume cycle imitates coming back from the settings screen, which is where the
        // guide is expected to see the change.
        c.pause().resume();
        Intent next = Shell.nextStarted();
        assertEquals(SplashActivity.class.getName(), Shell.target(next));
        // The From_Notice extra is expected to be set on the intent that returns to the splash.
        assertTrue(next.getBooleanExtra("From_Notice", false));
        assertTrue(c.get().isFinishing());
        ScanApp.setFilterToForegroundSplash(false); // the guide's process-wide flag stays in this test
    }

    /** Pick French, confirm: the choice is stored, the locale applied, MainActivity follows. */
    @Test
    public void languagePickAppliesLocaleAndOpensMain() {
        Application app = Shell.app();
        // KEY_FROM set to "splash" tells the language page it was reached from the start flow; the
        // test expects MainActivity to follow.
        Intent intent = new Intent().putExtra(LangSelectActivity.Companion.getKEY_FROM(), "splash");
        ActivityController<LangSelectActivity> c = Shell.launch(LangSelectActivity.class, intent);
        Activity act = c.get();
        Shell.click(act.findViewById(AppResources.id.tv_guide_ok));
        RecyclerView list = act.findViewById(AppResources.id.recycler_lan);
        // Robolectric does not lay out this RecyclerView by itself; a manual measure and layout at
        // 1080 by 5000 px binds rows without any scrolling.
        list.measure(1080, 5000);
        list.layout(0, 0, 1080, 5000);
        String french = act.getString(AppResources.string.App_Language_fr1);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(AppResources.id.tv_name);
            // contentEquals compares the CharSequence shown in the row with the French label
            // string, and a match clicks that row.
            if (name != null && french.contentEquals(name.getText())) Shell.click(list.getChildAt(i));
        }
        Shell.click(act.findViewById(AppResources.id.iv_confirm));
        Intent next = Shell.nextStarted();
        if (!MainActivity.class.getName().equals(Shell.target(next))) {
            // the interstitial "Is_008" comes first when its cool-down allows; closing it goes on
            Shell.launch(Shell.classOf(next), next).pause().stop().destroy();
            // After the interstitial closes, the next started intent is polled again.
            next = Shell.nextStarted();
        }
        assertEquals(MainActivity.class.getName(), Shell.target(next));
        assertEquals("fr", CacheControl.INSTANCE.getSelectUseLang());
        assertFalse(CacheControl.INSTANCE.getNewUserGuide());
        // The app configuration's first locale must now be French, not just the stored value.
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The JVM default locale is set back to US, so tests that run later in the process do not
        // start in French.
        Locale.setDefault(Locale.US);
    }

    /** Scan guide -> "create or scan" -> MainActivity; the camera guide's skip also ends in Main. */
    @Test
    public void newUserGuidesEndInMain() {
        Shell.app();
        ActivityController<GuideScanActivity> scan = Shell.launch(GuideScanActivity.class, new Intent());
        Shell.click(scan.get().findViewById(AppResources.id.tv_next));
        Intent next = Shell.nextStarted();
        assertEquals(GuideCreateAndScanActivity.class.getName(), Shell.target(next));
        FragmentActivity choice = Shell.launch(GuideCreateAndScanActivity.class, next).get();
        Shell.click(choice.findViewById(AppResources.id.cl_scan));
        // Choosing scan in the create-or-scan page is expected to open MainActivity and finish
        // that page.
        assertEquals(MainActivity.class.getName(), Shell.target(Shell.nextStarted()));
        assertTrue(choice.isFinishing());

        // The camera guide is launched on its own, with an empty intent, not reached from the scan
        // guide.
        FragmentActivity camera = Shell.launch(GuideCameraActivity.class, new Intent()).get();
        Shell.click(camera.findViewById(AppResources.id.tv_skip));
        assertEquals(MainActivity.class.getName(), Shell.target(Shell.nextStarted()));
        assertFalse(CacheControl.INSTANCE.getNewUserGuide());
    }
}
