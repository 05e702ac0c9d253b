/*
 * Adapts many unrelated callback interfaces onto one small object holding an int selector and two
 * untyped operands. Each callback casts first and second to the types it expects and passes them,
 * along with its own arguments, to a static handler or to methods on those objects. Where a
 * callback has more than one target, a switch on kind picks it, and the default branch takes every
 * value not listed. The constructor must store operands of the right types for whichever callback
 * will fire, or the cast fails with ClassCastException.
 */
package app.listeners;

import ad.bridge.AdCallbackBridge;
import ad.bridge.Session;

import adapter.ItemAdapter;

import async.AwaitableResult;

import preload.PreloadManager;

import models.ActivityClickListener;
import models.ModelTask;

import app.ads.AdMobHelper;
import app.ads.AdPrice;
import app.ads.ConsentUpdateCallback;
import app.ads.RewardedAdapter;
import app.ads.StatsCache;
import app.ads.adapter.AdListenerAdapter;
import app.inspector.ErrorCollector;

import components.ComponentDefinition;
import components.DependencyContainer;
import components.InstanceFactory;

import dispatch.Payload;
import dispatch.PayloadListener;

import expressions.ExpressionScope;

import listener.AdapterCallback;

import reactive.Emitter;
import reactive.OnSubscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Trace;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.extensions.internal.RequestOptionConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.appevents.ml.ModelManager$TaskHandler$Companion;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.c;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.i;
import com.mitavio.sdk.P_2;
import com.mitavio.sdk.V_2;
import com.mitavio.sdk.n0_2;
import com.evdanor.scanner.databinding.ActivityScanFromFileBinding;
import com.evdanor.scanner.databinding.FragmentCouponsBinding;
import com.evdanor.scanner.databinding.FragmentCreateBinding;
import com.evdanor.scanner.databinding.FragmentCurrencyInfoItemBinding;
import com.evdanor.scanner.ui.businesscard.BusinessCardFragment;
import com.evdanor.scanner.ui.coupons.CouponsDetailActivity;
import com.evdanor.scanner.ui.coupons.CouponsFragment;
import com.evdanor.scanner.ui.create.CountryCodeSelectActivity;
import com.evdanor.scanner.ui.create.CreateFragment;
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoItemFragment;
import com.evdanor.scanner.ui.file.PhotoAlbumActivity;
import com.evdanor.scanner.ui.file.ScanFromFileActivity;
import com.evdanor.scanner.ui.foodinfo.FoodInfoItemFragment;
import com.evdanor.scanner.ui.history.HistoryItemFragment;
import com.evdanor.scanner.ui.lock.LockNewsActivity;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class ListenerAdapter implements InstanceFactory, PreloadManager, ConsentInformation.OnConsentInfoUpdateSuccessListener, OnPaidEventListener, PayloadListener, Config.OptionMatcher, CallbackToFutureAdapter.Resolver, NavigationView.OnNavigationItemSelectedListener, OnSubscribe, OnCompleteListener, Continuation, AdapterCallback, TabLayoutMediator.TabConfigurationStrategy, NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    /**
     * Chooses the branch in callbacks that switch on it. Callbacks without a switch ignore it, so
     * any value works for them.
     */
    public final int kind;
    /**
     * Operand handed to the target, usually as the first argument or as the receiver. It is
     * untyped and only checked when the cast runs.
     */
    public final Object first;
    /**
     * Second operand. Its expected type depends on which callback fires and, in some callbacks, on
     * kind.
     */
    public final Object second;

    public ListenerAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Ignores kind and forwards first as a ModelTask, second as an ActivityClickListener, and the
     * ready file to the companion's a method.
     */
    @Override // preload.PreloadManager
    public final void onFileReady(File file) {
        ModelManager$TaskHandler$Companion.a((ModelTask) this.first, (ActivityClickListener) this.second, file);
    }

    /**
     * kind 12 gives the camera provider branch, with first as the ProcessCameraProvider and second
     * as the CameraX. Any other kind uses the AwaitableResult branch, where second is passed
     * through uncast. The returned object comes from the chosen target unchanged.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 12:
                ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) this.first;
                CameraX cameraX = (CameraX) this.second;
                return ProcessCameraProvider.c(processCameraProvider, cameraX, completer);
            default:
                return CoroutineAdapterKt.a((AwaitableResult) this.first, this.second, completer);
        }
    }

    /**
     * Routes a list click by kind. The operand order is not uniform: for 18, 19 and 27 first holds
     * the adapter and second the screen, but for 21 and 28 first holds the activity and second the
     * adapter. Any kind other than the five listed falls to the coupon handler, which expects the
     * adapter in first and the activity in second.
     */
    @Override // listener.AdapterCallback
    public final void onItemClick(ItemAdapter adapter, View view, int i) {
        int i2 = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 18:
                BusinessCardFragment.handleItemClick((BusinessCardFragment.RxAdapter) obj2, (BusinessCardFragment) obj, adapter, view, i);
                return;
            case 19:
                CouponsDetailActivity.handleItemClick((CouponsDetailActivity.RvAdapter) obj2, (CouponsDetailActivity) obj, adapter, view, i);
                return;
            case 21:
                CountryCodeSelectActivity.handleItemClick((CountryCodeSelectActivity) obj2, (CountryCodeSelectActivity.RvAdapter) obj, adapter, view, i);
                return;
            case 27:
                HistoryItemFragment.handleItemClick((HistoryItemFragment.RvAdapter) obj2, (HistoryItemFragment) obj, adapter, view, i);
                return;
            case 28:
                LockNewsActivity.RvNewsAdapter rvNewsAdapter = (LockNewsActivity.RvNewsAdapter) obj;
                LockNewsActivity.handleNewsItemClick((LockNewsActivity) obj2, rvNewsAdapter, adapter, view, i);
                return;
            default:
                LockNewsActivity.handleCouponItemClick((LockNewsActivity.RvCouponsAdapter) obj2, (LockNewsActivity) obj, adapter, view, i);
                return;
        }
    }

    /**
     * Looks up str in the stored values of the ExpressionScope held in first, passing the
     * ErrorCollector from second. It returns K() of the found entry, or null when the lookup
     * yields null.
     */
    public final Object findStoredValue(String str) {
        c storedValue = ((com.yandex.div.core.expression.storedvalues.a_2) ((ExpressionScope) this.first).storedValues).a(str, (ErrorCollector) this.second);
        if (storedValue != null) {
            return storedValue.K();
        }
        return null;
    }

    /**
     * Builds the instance from the factory of the ComponentDefinition in second. The call is
     * wrapped in a trace section named by the string in first.
     */
    @Override // components.InstanceFactory
    public final Object create(DependencyContainer container) {
        String str = (String) this.first;
        ComponentDefinition definition = (ComponentDefinition) this.second;
        try {
            Trace.beginSection(str);
            return definition.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Fans one payload out to two listeners, first and then second. If the first throws, the
     * second is not called.
     */
    @Override // dispatch.PayloadListener
    public final void onPayload(Payload payload) {
        ((PayloadListener) this.first).onPayload(payload);
        ((PayloadListener) this.second).onPayload(payload);
    }

    /**
     * The task's outcome is not inspected: a is called on first with the Intent from second
     * whether the task succeeded or failed.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ((i) this.first).a((Intent) this.second);
    }

    /**
     * Ignores kind and passes the coupons binding, the fragment, the tab and its position to the
     * fragment's static configureTab.
     */
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        CouponsFragment.configureTab((FragmentCouponsBinding) this.first, (CouponsFragment) this.second, tab, i);
    }

    /**
     * Both branches do the same work, so kind 3 and any other kind behave identically. If consent
     * already allows ad requests, the callback gets null at once. Otherwise a consent form is
     * loaded for the activity held in the bridge's primary field.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        switch (this.kind) {
            case 3:
                AdCallbackBridge adCallbackBridge = (AdCallbackBridge) this.first;
                boolean canRequestAds = ((ConsentInformation) adCallbackBridge.secondary).canRequestAds();
                ConsentUpdateCallback consentUpdateCallback = (ConsentUpdateCallback) this.second;
                if (canRequestAds) {
                    consentUpdateCallback.onResult(null);
                    return;
                }
                Activity activity = (Activity) adCallbackBridge.primary;
                // The first listener built here carries the bridge, the activity and the callback.
                // The second carries only the callback and the code 20, as the constructor takes
                // them.
                UserMessagingPlatform.loadConsentForm(activity, new AdListenerAdapter(adCallbackBridge, activity, consentUpdateCallback), new AdListenerAdapter(consentUpdateCallback, 20));
                return;
            default:
                AdCallbackBridge adCallbackBridge2 = (AdCallbackBridge) this.first;
                boolean canRequestAds2 = ((ConsentInformation) adCallbackBridge2.secondary).canRequestAds();
                ConsentUpdateCallback consentUpdateCallback2 = (ConsentUpdateCallback) this.second;
                if (canRequestAds2) {
                    consentUpdateCallback2.onResult(null);
                    return;
                }
                Activity activity2 = (Activity) adCallbackBridge2.primary;
                UserMessagingPlatform.loadConsentForm(activity2, new AdListenerAdapter(adCallbackBridge2, activity2, consentUpdateCallback2), new AdListenerAdapter(consentUpdateCallback2, 20));
                return;
        }
    }

    /**
     * kind 24 goes to the photo album handler and any other kind to the scan-from-file handler.
     * Both read the same ActivityScanFromFileBinding type from first, and the handler's boolean is
     * returned as is.
     */
    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 24:
                return PhotoAlbumActivity.handleMenuItemClick((ActivityScanFromFileBinding) this.first, (PhotoAlbumActivity) this.second, menuItem);
            default:
                return ScanFromFileActivity.handleMenuItemClick((ActivityScanFromFileBinding) this.first, (ScanFromFileActivity) this.second, menuItem);
        }
    }

    /**
     * Ignores kind and returns the result of NavigationUI.a for the NavController in first and the
     * NavigationView in second.
     */
    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.a((NavController) this.first, (NavigationView) this.second, menuItem);
    }

    /**
     * kind 10 matches against the CaptureRequestOptions builder and any other kind against the
     * RequestOptionConfig builder. In both, second supplies the Config and the matcher's boolean
     * is returned unchanged.
     */
    @Override // androidx.camera.core.impl.Config.OptionMatcher
    public final boolean onOptionMatched(Config.Option option) {
        switch (this.kind) {
            case 10:
                return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.first, (Config) this.second, option);
            default:
                return RequestOptionConfig.Builder.a((RequestOptionConfig.Builder) this.first, (Config) this.second, option);
        }
    }

    /**
     * kinds 5, 6 and 7 share one pattern for app-open, interstitial and rewarded ads. A fresh
     * Session(10, 0) takes the ad's response info along with first's e field, the AdValue becomes
     * an AdPrice, and that price goes to first's e method. Any other kind is the banner path,
     * where first is a String and second the n0_2.
     */
    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            case 5:
                AtomicBoolean atomicBoolean = AdMobHelper.initialized;
                // A new session is built per paid event, so nothing carries over between events.
                Session session = new Session(10, (byte) 0);
                session.applyResponseInfo("", ((P_2) obj).e, ((AppOpenAd) obj2).getResponseInfo());
                Unit unit = Unit.INSTANCE;
                ((P_2) obj).e(AdMobHelper.toAdPrice(adValue, session));
                return;
            case 6:
                AtomicBoolean atomicBoolean2 = AdMobHelper.initialized;
                Session session2 = new Session(10, (byte) 0);
                session2.applyResponseInfo("", ((V_2) obj).e, ((InterstitialAd) obj2).getResponseInfo());
                Unit unit2 = Unit.INSTANCE;
                ((V_2) obj).e(AdMobHelper.toAdPrice(adValue, session2));
                return;
            case 7:
                AtomicBoolean atomicBoolean3 = AdMobHelper.initialized;
                Session session3 = new Session(10, (byte) 0);
                session3.applyResponseInfo("", ((RewardedAdapter) obj).e, ((RewardedAd) obj2).getResponseInfo());
                Unit unit3 = Unit.INSTANCE;
                ((RewardedAdapter) obj).e(AdMobHelper.toAdPrice(adValue, session3));
                return;
            default:
                // The e field is filled only while it is empty, so once an ad source id is stored
                // it is not looked up again.
                n0_2 bannerAdAdapter = (n0_2) obj2;
                String str = bannerAdAdapter.e;
                if (str.length() == 0) {
                    // Each missing step, whether a null ad view, response info, loaded adapter
                    // info or source id, leaves the stored value as "". For example, with no
                    // response info yet, e stays "" and the lookup runs again on the next paid
                    // event.
                    String str2 = "";
                    BaseAdView baseAdView = bannerAdAdapter.d;
                    if (baseAdView != null) {
                        ResponseInfo responseInfo = baseAdView.getResponseInfo();
                        if (responseInfo != null) {
                            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                            if (loadedAdapterResponseInfo != null) {
                                String adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                                if (adSourceId == null) {
                                    adSourceId = "";
                                }
                                str2 = adSourceId;
                            }
                        }
                    }
                    bannerAdAdapter.e = str2;
                }
                AtomicBoolean atomicBoolean4 = AdMobHelper.initialized;
                // Unlike the other branches, the price here uses the n field instead of a new
                // Session.
                AdPrice adPrice = AdMobHelper.toAdPrice(adValue, bannerAdAdapter.n);
                // Revenue goes to StatsCache only when f is above 1e-9 and c.c of the price
                // differs from h. With f at 0, nothing is recorded, though e is still called
                // below.
                if (bannerAdAdapter.f > 1.0E-9d && com.bumptech.glide.c.c(adPrice.price) != bannerAdAdapter.h) {
                    HashMap hashMap = StatsCache.cache;
                    // first supplies the key string in this branch, so it must be a String here.
                    StatsCache.addRevenue(adPrice.price, (String) obj);
                }
                bannerAdAdapter.e(adPrice);
                return;
        }
    }

    /**
     * kind 23 refreshes the currency fragment and any other kind the food fragment. Both expect
     * the FragmentCurrencyInfoItemBinding type in second.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 23:
                CurrencyInfoItemFragment.handleRefresh((CurrencyInfoItemFragment) this.first, (FragmentCurrencyInfoItemBinding) this.second);
                return;
            default:
                FoodInfoItemFragment.handleRefresh((FoodInfoItemFragment) this.first, (FragmentCurrencyInfoItemBinding) this.second);
                return;
        }
    }

    /**
     * Ignores kind and forwards the scroll view with its new and old x and y offsets, in the
     * listener's argument order.
     */
    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        CreateFragment.handleScrollChange((CreateFragment) this.first, (FragmentCreateBinding) this.second, nestedScrollView, i, i2, i3, i4);
    }

    /**
     * first must be a RoomDatabase and second a String[]. Both are passed with the emitter into
     * the companion's a method.
     */
    @Override // reactive.OnSubscribe
    public final void subscribe(Emitter emitter) {
        ((RxRoom.Companion) null).a((RoomDatabase) this.first, (String[]) this.second, emitter);
    }

    /**
     * Removes the entry keyed by the string in first from the b map of the object in second. It
     * then returns the incoming task unchanged, so the next step in the chain sees the original
     * task.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        com.google.firebase.messaging.j_2 requestStore = (com.google.firebase.messaging.j_2) this.second;
        String str = (String) this.first;
        // The removal locks on the same object as the map's owner, so it is serialized with other
        // code that synchronizes on that object.
        synchronized (requestStore) {
            ((ArrayMap) requestStore.b).remove(str);
        }
        return task;
    }

    /**
     * Arguments arrive in a different order than the fields: obj is stored in second and the
     * string in first, with kind taken last.
     */
    public ListenerAdapter(Object obj, String str, int i) {
        this.kind = i;
        this.second = obj;
        this.first = str;
    }
}
