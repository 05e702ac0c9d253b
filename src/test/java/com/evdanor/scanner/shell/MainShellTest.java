/*
 * Drives MainActivity's shell through the Shell helper: tabs, home tiles, settings switches, the
 * notification guide and rating dialogs, and exit. main records a returning user in CacheControl
 * and launches Main. tab finds the fragment shown in the nav host, and dialog waits until a
 * fragment of a given class is added, then returns it. Several tests check where a click leads by
 * reading the next started Intent from Shell. Values written to CacheControl before launch decide
 * which prompts appear.
 */
package com.evdanor.scanner.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.common.android.flowbus.FlowBusStoreOwner;
import com.evdanor.scanner.AppResources;
import com.evdanor.scanner.MainActivity;
import com.evdanor.scanner.WithBackend;
import com.evdanor.scanner.cache.CacheControl;
import com.evdanor.scanner.databinding.FragmentScanEntranceBinding;
import com.evdanor.scanner.ui.businesscard.BusinessCardListActivity;
import com.evdanor.scanner.ui.bus.StaringShow;
import com.evdanor.scanner.ui.coupons.CouponsFragment;
import com.evdanor.scanner.ui.create.CreateFragment;
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoFragment;
import com.evdanor.scanner.ui.dialog.ExitAppDialog;
import com.evdanor.scanner.ui.dialog.NotifyPermissionGuideDialog;
import com.evdanor.scanner.ui.dialog.StaringDialog;
import com.evdanor.scanner.ui.guide.GuideCreateActivity;
import com.evdanor.scanner.ui.me.MeFragment;
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesActivity;
import com.evdanor.scanner.ui.scancoin.ScanCoinActivity;
import com.evdanor.scanner.ui.scanentrance.BaseScanEntranceFragment;
import com.evdanor.scanner.ui.scanentrance.ScanEntranceFragment;
import com.evdanor.scanner.ui.scanning.ScanCodeActivity;
import com.evdanor.scanner.ui.scanning.ScanTimeoutActivity;
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The main shell: tabs, home entrances, settings, rating, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends WithBackend {

    @After
    public void close() {
        // Runs after every test, also when the test fails.
        Shell.closeAll();
    }

    /** A returning user's MainActivity (launch count past the first-launch ad and the rating prompt). */
    private static MainActivity main() {
        Shell.app();
        CacheControl.INSTANCE.setLaunchAppCount(5);
        CacheControl.INSTANCE.setLastMainCheckVerTime(System.currentTimeMillis());
        ActivityController<MainActivity> c = Shell.launch(MainActivity.class, new Intent());
        // One second of idling lets the start tab and its fragments settle before the tab lookups.
        Shell.idle(Duration.ofSeconds(1));
        return c.get();
    }

    private static Fragment tab(MainActivity a) {
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager()
                .findFragmentById(AppResources.id.nav_host_fragment_activity_main);
        // The current tab is the nav host's primary navigation fragment, which changes with every
        // selection.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends DialogFragment> T dialog(MainActivity a, Class<T> cls) {
        // Polls Main's own fragment manager until a fragment of that class appears, then returns
        // the first match; a dialog added to another manager would never match.
        Shell.waitFor(cls.getSimpleName(), () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(cls::isInstance));
        return a.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).map(cls::cast).findFirst().get();
    }

    /** Five tabs (coupons shown by the flag), each opening its screen; home first. */
    @Test
    public void mainShowsFiveTabsEachOpeningItsScreen() {
        // The coupons flag is set before launch, so the menu is read with all five items visible.
        CacheControl.INSTANCE.setCouponsSwitchFlag(true);
        MainActivity a = main();
        Menu menu = a.binding.navView.getMenu();
        assertEquals(5, menu.size());
        for (int i = 0; i < menu.size(); i++) assertTrue(menu.getItem(i).isVisible());
        assertTrue(tab(a) instanceof ScanEntranceFragment);
        // ids and screens are parallel, pairing each menu id with the fragment class it must show;
        // home is checked separately as the start tab.
        int[] ids = {AppResources.id.navigation_create, AppResources.id.navigation_currency,
                AppResources.id.navigation_coupons, AppResources.id.navigation_me};
        Class<?>[] screens = {CreateFragment.class, CurrencyInfoFragment.class, CouponsFragment.class, MeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            a.binding.navView.setSelectedItemId(ids[i]);
            Shell.idle(Duration.ofMillis(500));
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(tab(a)));
            // A height above zero shows the fragment's view was laid out, not only created.
            assertTrue("the tab's screen has room", tab(a).requireView().getHeight() > 0);
        }
    }

    /** The scan-timeout help's create guide brings Main back (CLEAR_TOP recreates it) on the Create tab. */
    @Test
    public void timeoutCreateGuideLandsOnCreateTab() {
        Shell.app();
        CacheControl.INSTANCE.setLaunchAppCount(5);
        CacheControl.INSTANCE.setLastMainCheckVerTime(System.currentTimeMillis());
        // The old Main is paused and stopped behind the timeout screen, and destroyed only once
        // the CLEAR_TOP intent arrives.
        ActivityController<MainActivity> old = Shell.launch(MainActivity.class, new Intent()).pause().stop();
        Shell.click(Shell.launch(ScanTimeoutActivity.class, new Intent()).get().findViewById(AppResources.id.cl_create));
        Intent guide = Shell.nextStarted(); // the interstitial "Scan_Timeout" first; closing it goes on
        Shell.launch(Shell.classOf(guide), guide).pause().stop().destroy();
        guide = Shell.nextStarted();
        assertEquals(GuideCreateActivity.class.getName(), Shell.target(guide));
        Shell.click(Shell.launch(GuideCreateActivity.class, guide).get().findViewById(AppResources.id.tv_next));
        Intent next = Shell.nextStarted();
        // The flags must equal CLEAR_TOP exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        old.destroy();
        // The returning intent starts a new Main, which must select the Create tab from it.
        MainActivity a = Shell.launch(MainActivity.class, next).get();
        Shell.waitFor("Create tab", () -> tab(a) instanceof CreateFragment);
    }

    /** On the second launch, with notifications off, the guide comes first and the rating prompt after it. */
    @Test
    public void secondLaunchShowsNotificationGuideThenRating() {
        NotificationManager nm = (NotificationManager) Shell.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Shadows.shadowOf(nm).setNotificationsEnabled(false);
        // With notifications off and a launch count of 1, the guide is expected before the rating
        // prompt.
        CacheControl.INSTANCE.setLaunchAppCount(1);
        CacheControl.INSTANCE.setLastMainCheckVerTime(System.currentTimeMillis());
        CacheControl.INSTANCE.setShowStaring(true); // kept in the per-user store, which outlives a test
        MainActivity a = Shell.launch(MainActivity.class, new Intent()).get();
        NotifyPermissionGuideDialog guide = dialog(a, NotifyPermissionGuideDialog.class);
        // While the guide is up, no rating dialog may be present; closing the guide must bring it.
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(StaringDialog.class::isInstance));
        Shell.click(guide.mViewBind.ivClose);
        dialog(a, StaringDialog.class);
    }

    /** The top card, the six tiles and the receipt tile open their screens. */
    @Test
    public void homeEntrancesOpenTheirScreens() {
        MainActivity a = main();
        // get_binding is the Java accessor for the fragment's _binding property.
        FragmentScanEntranceBinding b = ((ScanEntranceFragment) tab(a)).get_binding();
        View[] tiles = {b.topEntranceView, b.viewFirst.getBinding().getRoot(), b.viewSecond.getBinding().getRoot(),
                b.viewThird.getBinding().getRoot(), b.viewFourth.getBinding().getRoot(),
                b.viewSixth.getBinding().getRoot(), b.icReceipt.getRoot()};
        // Each expected value is the target class plus the fromType extra; tiles that send no
        // extra give ":null", because string concatenation prints null.
        String[] screens = {ScanCodeActivity.class.getName() + ":entranceQrCode",
                ScanCodeActivity.class.getName() + ":entranceBarcode", ScanBanknotesActivity.class.getName() + ":null",
                ScanCoinActivity.class.getName() + ":null", ScanCodeActivity.class.getName() + ":entranceFoods",
                BusinessCardListActivity.class.getName() + ":null", ScanReceiptActivity.class.getName() + ":null"};
        for (int i = 0; i < tiles.length; i++) {
            // Tile i must start screen i.
            Shell.click(tiles[i]);
            Intent next = Shell.nextStarted();
            assertEquals(screens[i], Shell.target(next) + ":" + next.getStringExtra("fromType"));
        }
        // The fifth tile is checked by the PDF-creating flag it sets rather than by an intent.
        Shell.click(b.viewFifth.getBinding().getRoot());
        assertTrue(BaseScanEntranceFragment.Companion.isCreatingPdf());
    }

    /** Each settings switch on the Me tab is written to CacheControl. */
    @Test
    public void settingsSwitchesPersist() {
        MainActivity a = main();
        a.binding.navView.setSelectedItemId(AppResources.id.navigation_me);
        Shell.idle(Duration.ofMillis(500));
        View me = tab(a).requireView();
        int[] items = {AppResources.id.item_copy, AppResources.id.item_flash, AppResources.id.item_vibrate,
                AppResources.id.item_continuous_scanning, AppResources.id.item_remind_set};
        CacheControl cc = CacheControl.INSTANCE;
        // The getters follow the order of items. Each click must flip the stored value, so the
        // test holds from either starting state.
        BooleanSupplier[] stored = {cc::getCopy, cc::getFlash, cc::getVibrate, cc::getContinuousScanning, cc::isCanLockActPush};
        for (int i = 0; i < items.length; i++) {
            boolean before = stored[i].getAsBoolean();
            me.findViewById(items[i]).findViewById(AppResources.id.view_switch).performClick();
            assertEquals("item " + i, !before, stored[i].getAsBoolean());
        }
    }

    /** The rating prompt; three stars, feedback typed and sent, the backend answers, a toast shows. */
    @Test
    public void ratingFeedbackReachesBackend() {
        MainActivity a = main();
        CacheControl.INSTANCE.setShowStaring(true); // kept in the per-user store, which outlives a test
        // Posts StaringShow keyed by its class name, then waits for StaringDialog to be added.
        FlowBusStoreOwner.getEventBus().postEvent(new StaringShow(), StaringShow.class.getName());
        View v = dialog(a, StaringDialog.class).requireView();
        Shell.idle(Duration.ofSeconds(2));
        // Each step is followed by two seconds of idling so the dialog's delayed changes finish;
        // three stars and OK must reveal the feedback input.
        Shell.click(v.findViewById(AppResources.id.iv_star_3));
        Shell.idle(Duration.ofSeconds(2));
        Shell.click(v.findViewById(AppResources.id.tv_ok));
        Shell.idle(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, v.findViewById(AppResources.id.cl_input).getVisibility());
        ((EditText) v.findViewById(AppResources.id.text_input_edit)).setText("scan is slow");
        Shell.click(v.findViewById(AppResources.id.tv_submit));
        String thanks = a.getString(AppResources.string.Rating_Toast);
        // The toast is polled because it comes after the backend answers. Afterwards showStaring
        // is expected to be false.
        Shell.waitFor("feedback toast", () -> thanks.equals(toastText()));
        assertFalse(CacheControl.INSTANCE.getShowStaring());
    }

    /** The latest toast's text; utilcode's ToastUtils puts it in its own view. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // The shadow's recorded text is tried first. Otherwise android.R.id.message inside the
        // toast's own view is read, and null, which never matches, means no text yet.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Back on Main asks first; confirm is enabled after 3 s and finishes the app. */
    @Test
    public void backShowsExitDialogAndConfirmFinishes() {
        MainActivity a = main();
        // Back is sent through onKeyDown, so Main's key handling is what opens the exit dialog.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        View v = dialog(a, ExitAppDialog.class).requireView();
        View ok = v.findViewById(AppResources.id.cl_ok);
        assertFalse(ok.isEnabled());
        assertFalse(a.isFinishing());
        // Four seconds of idling pass the 3 s delay before confirm is clicked.
        Shell.idle(Duration.ofSeconds(4));
        Shell.click(ok);
        assertTrue(a.isFinishing());
    }
}
