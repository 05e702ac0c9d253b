/*
 * Bundles many single-method callbacks into one class. The constructor stores a target object in u
 * and a case number in n, and each interface method forwards its arguments to a static handler
 * elsewhere, passing u cast to the type that handler needs. Methods with several possible targets
 * switch on n and send any unmatched value to their default branch, while the rest ignore n. So n
 * and the runtime type of u must be chosen together, because a mismatch only shows up later as a
 * ClassCastException when the callback fires.
 */
package com.google.firebase.messaging;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.evdanor.scanner.BaseMainActivity;
import com.evdanor.scanner.repository.VersionManager;
import com.evdanor.scanner.repository.VersionSource;
import com.evdanor.scanner.ui.coupons.CouponsItemFragment;
import com.evdanor.scanner.ui.create.internal.CreateWhatsappFragment;
import com.evdanor.scanner.ui.create.internal.CreateWifiFragment;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardStoreListActivity;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardStoreSearchOverlayView;
import com.evdanor.scanner.ui.result.CreateResultActivity;
import com.evdanor.scanner.ui.scanbanknotes.BaseScanBanknotesFragment;
import com.evdanor.scanner.ui.scanbanknotes.ScanBanknotesResultActivity;
import com.evdanor.scanner.ui.scancoin.BaseScanCoinFragment;
import com.evdanor.scanner.ui.scancoin.ScanCoinResultActivity;
import com.evdanor.scanner.ui.scanentrance.BaseScanEntranceFragment;
import com.evdanor.scanner.ui.scanentrance.ScanCallback;
import com.evdanor.scanner.ui.scanfood.ScanFoodDetailActivity;
import com.evdanor.scanner.ui.scannerpdf.ScanPdfCallback;
import com.evdanor.scanner.ui.scannerpdf.ScanPdfResultActivity;
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptFragment;
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptResultActivity;
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity;
import com.tradplus.ads.base.common.TPDataCenter;
import com.tradplus.ads.base.common.TPDataManager;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.yandex.div.core.view2.Div2View;

import java.lang.reflect.Constructor;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;
import kotlin.text.Charsets;

public final class A_2 implements OnCompleteListener, k1.e, ObjectConstructor, OnApplyWindowInsetsListener, OnSuccessListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, E3.f, o0.d_2, E3.c, TPDataCenter.OnTPNetworkTypeListener, h6.a_2, r5.s {
    // Selects which callback this instance dispatches to.
    public final int n;
    /**
     * Target handed to the forwarded handler; its expected type depends on n and on which
     * interface method is called, so it is kept as Object and cast at each use.
     */
    public final Object u;

    /**
     * The caller pairs i with a u of the type the matching branch casts to, e.g. new A_2(fragment,
     * 9) makes onActivityResult call CreateWhatsappFragment with that fragment.
     */
    public A_2(Object obj, int i) {
        this.n = i;
        this.u = obj;
    }

    /**
     * Fixes n at 29 and keeps only source; the view argument is not stored, and 29 matches no
     * explicit case in any switch here, so switching methods take their default branch.
     */
    public A_2(com.yandex.div.core.view2.divs.tabs.f source, Div2View view) {
        this.n = 29;
        this.u = source;
    }

    @Override
    public final void a(int i, String str) {
        // Ignores n; u must be an E3.f for this forward to succeed.
        CreateWifiFragment.dispatchEncryptionSelect((E3.f) this.u, i, str);
    }

    @Override
    public final Object apply(Object obj) {
        // The event is rendered to a String, logged at debug level under the tag EventGDTLogger,
        // then encoded as UTF-8 bytes so non-ASCII characters survive the conversion.
        com.google.firebase.sessions.x_2 sessionEvent = (com.google.firebase.sessions.x_2) obj;
        String str = com.google.firebase.sessions.y_2.b.c(sessionEvent);
        Log.d("EventGDTLogger", "Session Event: " + str);
        return str.getBytes(Charsets.UTF_8);
    }

    @Override
    public final void b(l0.b_2 adapter, View view, int i) {
        // Only n == 11 targets the store list activity; every other value treats u as the search
        // overlay view.
        switch (this.n) {
            case 11:
                LoyaltyCardStoreListActivity.onStoreSelected((LoyaltyCardStoreListActivity) this.u, adapter, view, i);
                break;
            default:
                LoyaltyCardStoreSearchOverlayView.onStoreItemClick((LoyaltyCardStoreSearchOverlayView) this.u, adapter, view, i);
                break;
        }
    }

    @Override
    public final Object construct() {
        // n == 4 means u is a reflective Constructor; any other n means u is a Class, and each is
        // handed to its matching ConstructorConstructor helper to build the instance.
        return this.n != 4 ? ConstructorConstructor.e((Class) this.u) : ConstructorConstructor.s((Constructor) this.u);
    }

    @Override
    public final Object get() {
        // Ignores n and returns u cast to the histogram type; a u of another type throws
        // ClassCastException here.
        return (com.yandex.div.histogram.f) this.u;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Case 9 expects a Unit result and the other listed cases an ActivityResult; the default
        // branch expects a Boolean and unboxes it, so a null result there throws
        // NullPointerException.
        switch (this.n) {
            case 9:
                CreateWhatsappFragment.onCountryCodeResult((CreateWhatsappFragment) this.u, (Unit) obj);
                break;
            case 13:
                CreateResultActivity.onStyleResult((CreateResultActivity) this.u, (ActivityResult) obj);
                break;
            case 14:
                BaseScanBanknotesFragment.onActivityResult((BaseScanBanknotesFragment) this.u, (ActivityResult) obj);
                break;
            case 16:
                BaseScanCoinFragment.onFileResult((BaseScanCoinFragment) this.u, (ActivityResult) obj);
                break;
            case 19:
                BaseScanEntranceFragment.onScanResult((BaseScanEntranceFragment) this.u, (ActivityResult) obj);
                break;
            case 22:
                ScanPdfResultActivity.onPdfActivityResult((ScanPdfResultActivity) this.u, (ActivityResult) obj);
                break;
            case 23:
                ScanReceiptFragment.onPhotoAlbumResult((ScanReceiptFragment) this.u, (ActivityResult) obj);
                break;
            default:
                WeatherParticularsActivity.onRequestResult((WeatherParticularsActivity) this.u, ((Boolean) obj).booleanValue());
                break;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Ignores n; u must be a BaseMainActivity, whose handler returns the insets passed back to
        // the view system.
        return BaseMainActivity.onApplyWindowInsets((BaseMainActivity) this.u, view, windowInsetsCompat);
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.n) {
            case 0:
                B_2.a((Intent) this.u);
                break;
            // Completes the b task source held by u with a null result; trySetResult returns false
            // instead of throwing when the task is already complete, so a repeated completion does
            // not fail.
            case 1:
                ((D_2) this.u).b.trySetResult(null);
                break;
            // Any n other than 0 or 1 treats u as a ScheduledFuture; cancel(false) stops it if not
            // yet started but does not interrupt a run already in progress.
            default:
                ((ScheduledFuture) this.u).cancel(false);
                break;
        }
    }

    @Override
    public final void onConfirm() {
        // Three explicit cases; every other n is sent to the receipt result delete handler, so u
        // must then be a ScanReceiptResultActivity.
        switch (this.n) {
            case 15:
                ScanBanknotesResultActivity.retryIdentify((ScanBanknotesResultActivity) this.u);
                break;
            case 17:
                ScanCoinResultActivity.deleteCurrencyRecord((ScanCoinResultActivity) this.u);
                break;
            case 20:
                ScanFoodDetailActivity.deleteCurrentScanFood((ScanFoodDetailActivity) this.u);
                break;
            default:
                ScanReceiptResultActivity.onDeleteConfirmed((ScanReceiptResultActivity) this.u);
                break;
        }
    }

    @Override
    public final void onRefresh() {
        // Ignores n; u must be the coupons fragment whose reload runs on each pull-to-refresh.
        CouponsItemFragment.reloadFromInit((CouponsItemFragment) this.u);
    }

    @Override
    public final void onResult(int i) {
        // Ignores n and passes the network type code straight through with u as the data manager.
        TPDataManager.a((TPDataManager) this.u, i);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Cases 7, 18 and 21 pass the untyped result on to a callback held in u; the default casts
        // the result to AppSetIdInfo, so a success value of another type fails there.
        switch (this.n) {
            case 7:
                VersionManager.invokeCallback((VersionSource) this.u, obj);
                break;
            case 18:
                BaseScanEntranceFragment.onScanSuccess((ScanCallback) this.u, obj);
                break;
            case 21:
                ScanPdfResultActivity.onPdfTaskSuccess((ScanPdfCallback) this.u, obj);
                break;
            default:
                AndroidPlatform.b((AndroidPlatform) this.u, (AppSetIdInfo) obj);
                break;
        }
    }
}
