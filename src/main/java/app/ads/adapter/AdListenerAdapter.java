/*
 * Adapts many unrelated callback interfaces onto one stored target object: Pangle and MBridge ad
 * listeners, Google UMP consent form callbacks, an image-header byte reader over an InputStream, a
 * Kotlin reflection descriptor visitor that builds accessors, expression function lookups and a
 * scale gesture. Each callback casts target to the type it expects and forwards to it, so an
 * instance works only for the callbacks that match its target, and a mismatch throws
 * ClassCastException at call time. Callbacks whose names are shared by several SDK interfaces
 * (clicks, shows, dismissals, closes, bid win and loss) switch on the final kind field to choose
 * the target type. The MBridge load, show and failure callbacks also keep the mediation manager's
 * c_3 collection in step with each unit id. The bid methods report auction outcomes either through
 * the Pangle ads' win and loss calls or by requesting the win, billing and loss URLs of a
 * BidResponse.
 */
package app.ads.adapter;

import ad.bridge.AdCallbackBridge;
import ad.bridge.NativeAdHolder;

import adaptive.AdaptiveAdapter;

import ads.AdEventListener;
import app.ads.AdServiceHelper;
import ads.BidResponse;
import ads.ConsentManager;
import app.ads.HttpRequestHelper;
import ads.NativeAdCallback;
import ads.NativeAdData;
import ads.NativeAdWrapper;
import app.ads.PagInterstitialAdapter;
import app.ads.PangleAppOpenAdapter;
import ads.PangleRewardedAdapter;
import app.ads.SdkInitializer;

import bidding.BidItem;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.FunctionDescriptor;
import descriptors.NeighborProvider;

import listener.ListenerTag;

import mediation.Mediation;

import reader.ByteReader;

import reflect.DeclarationContainer;
import reflect.FunctionAccessor;
import reflect.MutablePropertyAccessor0;
import reflect.MutablePropertyAccessor1;
import reflect.MutablePropertyAccessor2;
import reflect.PropertyAccessor0;
import reflect.PropertyAccessor1;
import reflect.PropertyAccessor2;

import templates.TemplateEvent;

import types.KotlinType;

import visitors.DescriptorVisitor;

import zoom.ZoomController;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mitavio.sdk.E_2;
import com.mitavio.sdk.G_2;
import com.mitavio.sdk.g0;
import com.mitavio.sdk.h;
import com.mitavio.sdk.i0;
import com.mitavio.sdk.w_2;
import com.mitavio.sdk.z2_2;
import com.yandex.div.evaluable.t_2;
import com.yandex.div.evaluable.v;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.random.Random;
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.H_2;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.I;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.i;

/**
 * One instance serves one role: the constructor pairs a target with a kind, and only the callbacks
 * that fit that target's type may be invoked on it; any other callback fails on its cast, or with
 * a NullPointerException when target is null.
 */
public class AdListenerAdapter
      implements NeighborProvider,
      ByteReader,
      v,
      DescriptorVisitor,
      PAGRewardedAdInteractionListener,
      NewInterstitialListener,
      AdEventListener,
      NativeListener.NativeAdListener,
      UserMessagingPlatform.OnConsentFormLoadSuccessListener,
      PAGAppOpenAdInteractionListener,
      UserMessagingPlatform.OnConsentFormLoadFailureListener,
      RewardVideoListener,
      PAGBannerAdInteractionListener,
      PAGInterstitialAdInteractionListener,
      PAGNativeAdInteractionListener {

    // Selects which kind of target this instance wraps and how the shared callbacks behave.
    public final int kind;

    /**
     * The object every callback casts and forwards to. Its runtime type must match the callback
     * used, for example an InputStream for readBytes, readUInt8 and skip, or a
     * DeclarationContainer for the visitor methods. It is public and not final, so it can be
     * replaced after construction, and the int-only constructor leaves it null for every kind but
     * 4.
     */
    public Object target;

    /**
     * Stores the pair without checking that target fits kind; a mismatch only surfaces when a
     * callback casts it.
     */
    public AdListenerAdapter(Object target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    private final void clearState() {
    }

    private final void handleAdLoaded(MBridgeIds ids) {
    }

    private final void handleAdShown(MBridgeIds ids) {
    }

    private final void handleAdFailed(MBridgeIds ids) {
    }

    private final void handleAdClosed(MBridgeIds ids) {
    }

    /**
     * The NativeAdWrapper callbacks each forward their arguments to one method of the wrapper, or
     * of its c field, without adding logic, so they need target to be a NativeAdWrapper whatever
     * kind holds.
     */
    @Override
    public void onLoadFailed(int n, String s) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).c(n, s);
    }

    @Override
    public void onVideoFinished() {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).p();
    }

    @Override
    public void onClosed(int n) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).j(n);
    }

    @Override
    public void onRendered(int n) {
        // The rendered value n is not forwarded; b always receives 0.
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).b(0);
    }

    @Override
    public void onDataLoaded(NativeAdData nativeAdData) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).d(nativeAdData);
    }

    @Override
    public Object visitConstructor(I descriptor, Object object) {
        // Constructors, getters and setters all go through createAccessor, so each yields a
        // FunctionAccessor over the same container.
        return this.createAccessor(descriptor, object);
    }

    /**
     * Chooses one of six accessor classes from two facts: whether the property is mutable (y), and
     * how many receivers it has, counting M and N as one each when non-null. Example: a read-only
     * property with both M and N set gives receiverCount 2 and a PropertyAccessor2.
     */
    @Override
    public Object visitProperty(H_2 h_2, Object object) {
        // The data argument must be Unit or null for this cast to succeed, although its value is
        // not used afterwards.
        Unit unit = (Unit) object;
        int receiverCount = (h_2.M != null ? 1 : 0) + (h_2.N != null ? 1 : 0);
        boolean mutable = h_2.y;
        // Every accessor built here shares the target as its container, so target must be a
        // DeclarationContainer for this visitor.
        DeclarationContainer container = (DeclarationContainer) this.target;
        if (mutable) {
            if (receiverCount == 0) {
                return new MutablePropertyAccessor0(container, h_2);
            }
            if (receiverCount == 1) {
                return new MutablePropertyAccessor1(container, h_2);
            }
            if (receiverCount == 2) {
                return new MutablePropertyAccessor2(container, h_2);
            }
        } else {
            if (receiverCount == 0) {
                return new PropertyAccessor0(container, h_2);
            }
            if (receiverCount == 1) {
                return new PropertyAccessor1(container, h_2);
            }
            if (receiverCount == 2) {
                return new PropertyAccessor2(container, h_2);
            }
        }
        throw new KotlinReflectionInternalError("Unsupported property: " + h_2);
    }

    @Override
    public void onDownloadStateChanged(int n, String s, String s2, boolean bl) {
    }

    @Override
    public void onDownloadFinished(int n, String s, String s2, boolean bl) {
    }

    /**
     * Loops because a single InputStream.read may return fewer bytes than asked. The result is the
     * count read, less than n only when the stream ends; reaching the end before any byte throws
     * EndOfFileException. Example: n = 10 with reads returning 6 and then -1 gives 6 and no
     * exception.
     */
    @Override
    public int readBytes(int n, byte[] byArray) throws IOException {
        // n2 counts bytes read so far and n3 holds the last read result; n3 starts at 0 so n = 0
        // returns 0 without touching the stream.
        int n2 = 0;
        int n3 = 0;
        do {
            // Each read asks only for the remaining n - n2 bytes, so nothing is written at or
            // beyond index n of the array.
            if (n2 >= n || (n3 = ((InputStream) this.target).read(byArray, n2, n - n2)) == -1) break;
            n2 += n3;
        } while (true);
        // Both checks are needed: n2 == 0 alone would also match n = 0, which must return 0 rather
        // than throw.
        if (n2 == 0 && n3 == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return n2;
    }

    /**
     * Maps a class's direct supertypes to class descriptors: each supertype's classifier is taken
     * to its original, kept only if that is a ClassDescriptor, then passed to the target's f, and
     * a null from f falls back to the descriptor itself. Supertypes whose classifier is null or is
     * not a ClassDescriptor are dropped, so the list can be shorter than the supertype list.
     */
    @Override
    public Iterable getNeighbors(Object object) {
        Iterable supertypes = (Iterable) ((ClassDescriptor) object).getTypeConstructor().getSupertypes();
        ArrayList arrayList = new ArrayList<>();
        for (KotlinType type : (Iterable<KotlinType>) supertypes) {
            ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
            ClassDescriptor result = null;
            ClassifierDescriptor original;
            if (classifier != null) {
                original = classifier.getOriginal();
            } else {
                original = null;
            }
            ClassDescriptor classDescriptor;
            if (original instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                result = ((kotlin.reflect.jvm.internal.impl.builtins.jvm.b_2) this.target).f(classDescriptor);
                if (result == null) {
                    result = classDescriptor;
                }
            }
            if (result != null) {
                arrayList.add(result);
            }
        }
        return arrayList;
    }

    /**
     * Only the price d2 and the first string s reach the wrapper; s2 and n are dropped.
     */
    @Override
    public void onBidReceived(String s, String s2, double d2, int n) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).c.l(d2, s);
    }

    /**
     * Reports the price together with the wrapper's o value through the BidItem held in a_5, the
     * same item onAdReady reads.
     */
    @Override
    public void onPriceReceived(double d2) {
        com.mitavio.sdk.H_2 adInstance = (NativeAdWrapper) target;
        adInstance.a_5.reportPrice(d2, adInstance.o);
    }

    /**
     * Forwards n unchanged to the target, which must itself implement v; q below does the same.
     */
    @Override
    public t_2 n(String string, ArrayList arrayList) {
        v v2;
        return ((v) (v2 = (v) target)).n(string, arrayList);
    }

    @Override
    public Object visitGetter(i descriptor, Object object) {
        return this.createAccessor(descriptor, object);
    }

    /**
     * MBridge native click; the campaign is not passed on, and target must be a w_2.
     */
    @Override
    public void onAdClick(Campaign campaign) {
        w_2 nativeAdapter;
        ((w_2) (nativeAdapter = (w_2) target)).a();
    }

    /**
     * Several SDK listener interfaces share this no-argument method, so kind picks the target
     * type: kinds 13, 16, 19, 23 and 25 each expect a different adapter, and any other kind treats
     * target as a NativeAdHolder.
     */
    @Override
    public void onAdClicked() {
        switch (kind) {
            case 13: {
                PangleRewardedAdapter pangleRewardedAdapter;
                ((PangleRewardedAdapter) (pangleRewardedAdapter = (PangleRewardedAdapter) target)).a();
                return;
            }
            case 16: {
                NativeAdWrapper nativeAdWrapper;
                ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).o();
                return;
            }
            case 19: {
                PangleAppOpenAdapter pangleAppOpenAdapter;
                ((PangleAppOpenAdapter) (pangleAppOpenAdapter = (PangleAppOpenAdapter) target)).a();
                return;
            }
            case 23: {
                G_2 bannerAdapter;
                ((G_2) (bannerAdapter = (G_2) target)).a();
                return;
            }
            case 25: {
                PagInterstitialAdapter pagInterstitialAdapter;
                ((PagInterstitialAdapter) (pagInterstitialAdapter = (PagInterstitialAdapter) target)).a();
                return;
            }
            default: {
                // When the holder's callback is null the click is dropped without error.
                NativeAdHolder nativeAdHolder = (NativeAdHolder) target;
                i0 callback = (NativeAdCallback) nativeAdHolder.callback;
                if (callback != null) {
                    callback.a();
                }
                nativeAdHolder.getClass();
                return;
            }
        }
    }

    /**
     * Kind 15 only calls j(0). Every other kind treats target as E_2 and first reports the
     * completion state, m(1) for a completed view and m(0) when rewardInfo is null or not
     * complete, before calling j(0).
     */
    @Override
    public void onAdClose(MBridgeIds unused, RewardInfo rewardInfo) {
        switch (kind) {
            case 15: {
                ((h) target).j(0);
                return;
            }
            default: {
                i0 rewardVideoAdapter = (E_2) target;
                if (rewardInfo != null && rewardInfo.isCompleteView()) {
                    rewardVideoAdapter.m(1);
                } else {
                    rewardVideoAdapter.m(0);
                }
                rewardVideoAdapter.j(0);
                return;
            }
        }
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
    }

    /**
     * Kinds other than 13, 19, 23 and 25 ignore the dismissal, including 16 and the NativeAdHolder
     * default that onAdClicked does handle.
     */
    @Override
    public void onAdDismissed() {
        switch (kind) {
            case 13: {
                PangleRewardedAdapter pangleRewardedAdapter;
                ((PangleRewardedAdapter) (pangleRewardedAdapter = (PangleRewardedAdapter) target)).j(0);
                return;
            }
            case 19: {
                PangleAppOpenAdapter pangleAppOpenAdapter;
                ((PangleAppOpenAdapter) (pangleAppOpenAdapter = (PangleAppOpenAdapter) target)).j(0);
                return;
            }
            case 23: {
                G_2 bannerAdapter;
                ((G_2) (bannerAdapter = (G_2) target)).j(0);
                return;
            }
            case 25: {
                PagInterstitialAdapter pagInterstitialAdapter;
                ((PagInterstitialAdapter) (pagInterstitialAdapter = (PagInterstitialAdapter) target)).j(0);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdFramesLoaded(List list) {
    }

    /**
     * A load error carries no code from the SDK, so -1 is passed with the message.
     */
    @Override
    public void onAdLoadError(String message) {
        w_2 nativeAdapter;
        ((w_2) (nativeAdapter = (w_2) target)).d(-1, message);
    }

    /**
     * h() runs before e is set, so during that call e still holds the previous list.
     */
    @Override
    public void onAdLoaded(List list, int n) {
        w_2 nativeAdapter;
        ((w_2) (nativeAdapter = (w_2) target)).h();
        nativeAdapter.e = list;
    }

    /**
     * Both branches remove the adapter's unit id from the manager's c_3 collection before calling
     * l(); a null id or a null manager from Mediation.getManager skips only the removal, never the
     * l() call.
     */
    @Override
    public void onAdShow(MBridgeIds adData) {
        switch (kind) {
            case 15: {
                h interstitialAdapter = (h) target;
                String string = interstitialAdapter.d;
                if (string != null) {
                    g0 manager = Mediation.getManager();
                    if (manager != null) {
                        manager.c_3.remove(string);
                    }
                }
                interstitialAdapter.l();
                return;
            }
            default: {
                E_2 rewardVideoAdapter = (E_2) target;
                String string = rewardVideoAdapter.d;
                if (string != null) {
                    g0 manager = Mediation.getManager();
                    if (manager != null) {
                        manager.c_3.remove(string);
                    }
                }
                rewardVideoAdapter.l();
                return;
            }
        }
    }

    /**
     * For kinds 13, 23 and 25 and the default, a flag on the target (e, or impressionPending)
     * gates l() and is cleared before it, so a repeated show calls nothing; kind 19 calls l() on
     * every show.
     */
    @Override
    public void onAdShowed() {
        switch (kind) {
            case 13: {
                PangleRewardedAdapter pangleRewardedAdapter = (PangleRewardedAdapter) target;
                if (pangleRewardedAdapter.e) {
                    pangleRewardedAdapter.e = false;
                    pangleRewardedAdapter.l();
                }
                return;
            }
            case 19: {
                PangleAppOpenAdapter pangleAppOpenAdapter;
                ((PangleAppOpenAdapter) (pangleAppOpenAdapter = (PangleAppOpenAdapter) target)).l();
                return;
            }
            case 23: {
                G_2 bannerAdapter = (G_2) target;
                if (bannerAdapter.e) {
                    bannerAdapter.e = false;
                    bannerAdapter.l();
                }
                return;
            }
            case 25: {
                PagInterstitialAdapter pagInterstitialAdapter = (PagInterstitialAdapter) target;
                if (pagInterstitialAdapter.e) {
                    pagInterstitialAdapter.e = false;
                    pagInterstitialAdapter.l();
                }
                return;
            }
            default: {
                NativeAdHolder nativeAdHolder = (NativeAdHolder) target;
                // Only the first show is reported.
                if (nativeAdHolder.impressionPending) {
                    nativeAdHolder.impressionPending = false;
                    i0 callback = (NativeAdCallback) nativeAdHolder.callback;
                    if (callback != null) {
                        callback.l();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // Consent form load errors go straight to the ConsentManager target.
        ConsentManager consentManager;
        ((ConsentManager) (consentManager = (ConsentManager) target)).handleFormError(formError);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        throw null;
    }

    @Override
    public void onEndcardShow(MBridgeIds unused) {
        int currentKind = kind;
    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds unused) {
    }

    @Override
    public void onLoadSuccess(MBridgeIds unused) {
    }

    @Override
    public void onLoggingImpression(int n) {
        // The value n is not forwarded; only l() is called.
        w_2 nativeAdapter;
        ((w_2) (nativeAdapter = (w_2) target)).l();
    }

    /**
     * Within this class the unit id is added to c_3 only on a successful load and removed on show
     * or on any failure; this failure path removes it, then reports code -1 with the SDK message
     * through d.
     */
    @Override
    public void onResourceLoadFail(MBridgeIds unused, String string) {
        h interstitialAdapter;
        interstitialAdapter = (h) target;
        String unitId = interstitialAdapter.d;
        if (unitId != null) {
            g0 manager = Mediation.getManager();
            if (manager != null) {
                manager.c_3.remove(unitId);
            }
        }
        interstitialAdapter.d(-1, string);
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds unused) {
        // The id is added before h() runs, so code reached from h already finds it in c_3.
        h interstitialAdapter;
        interstitialAdapter = (h) target;
        String unitId = interstitialAdapter.d;
        if (unitId != null) {
            g0 manager = Mediation.getManager();
            if (manager != null) {
                manager.c_3.add(unitId);
            }
        }
        interstitialAdapter.h();
    }

    /**
     * Kind 15 reports -1 with the message prefixed by the unit id, so unit "123" and message
     * "timeout" give "adId = 123 | timeout"; ids must then be non-null. Other kinds report code 0
     * with the bare message.
     */
    @Override
    public void onShowFail(MBridgeIds ids, String string) {
        switch (kind) {
            case 15: {
                h interstitialAdapter = (h) target;
                String unitId = interstitialAdapter.d;
                if (unitId != null) {
                    g0 manager = Mediation.getManager();
                    if (manager != null) {
                        manager.c_3.remove(unitId);
                    }
                }
                interstitialAdapter.k(-1, new StringBuilder("adId = ").append(ids.getUnitId()).append(" | ").append(string).toString());
                return;
            }
            default: {
                E_2 rewardVideoAdapter = (E_2) target;
                String unitId = rewardVideoAdapter.d;
                if (unitId != null) {
                    g0 manager = Mediation.getManager();
                    if (manager != null) {
                        manager.c_3.remove(unitId);
                    }
                }
                rewardVideoAdapter.k(0, string);
                return;
            }
        }
    }

    /**
     * Only the reward amount is passed on; pAGRewardItem must be non-null.
     */
    @Override
    public void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
        PangleRewardedAdapter pangleRewardedAdapter;
        ((PangleRewardedAdapter) (pangleRewardedAdapter = (PangleRewardedAdapter) target)).m(pAGRewardItem.getRewardAmount());
    }

    @Override
    public void onUserEarnedRewardFail(int n, String string) {
    }

    @Override
    public void onVideoAdClicked(MBridgeIds unused) {
        // MBridge reward video click; kind is not consulted, so target must be an E_2.
        E_2 rewardVideoAdapter;
        ((E_2) (rewardVideoAdapter = (E_2) target)).a();
    }

    @Override
    public void onVideoComplete(MBridgeIds unused) {
        int currentKind = kind;
    }

    /**
     * Mirrors onResourceLoadFail for the E_2 target: the id leaves c_3, then d reports -1 with the
     * message.
     */
    @Override
    public void onVideoLoadFail(MBridgeIds unused, String string) {
        E_2 rewardVideoAdapter;
        rewardVideoAdapter = (E_2) target;
        String unitId = rewardVideoAdapter.d;
        if (unitId != null) {
            g0 manager = Mediation.getManager();
            if (manager != null) {
                manager.c_3.remove(unitId);
            }
        }
        rewardVideoAdapter.d(-1, string);
    }

    /**
     * Mirrors onResourceLoadSuccess for the E_2 target: the id joins c_3 before h() runs.
     */
    @Override
    public void onVideoLoadSuccess(MBridgeIds unused) {
        E_2 rewardVideoAdapter;
        rewardVideoAdapter = (E_2) target;
        String unitId = rewardVideoAdapter.d;
        if (unitId != null) {
            g0 manager = Mediation.getManager();
            if (manager != null) {
                manager.c_3.add(unitId);
            }
        }
        rewardVideoAdapter.h();
    }

    /**
     * InputStream.read already yields 0 to 255, so the short holds an unsigned byte; the end
     * marker -1 is turned into EndOfFileException instead of being returned.
     */
    @Override
    public short readUInt8() throws IOException {
        int n = ((InputStream) this.target).read();
        if (n == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return (short) n;
    }

    @Override
    public t_2 q(String string, ArrayList arrayList) {
        v v2;
        return ((v) (v2 = (v) target)).q(string, arrayList);
    }

    /**
     * Kinds 14, 22, 24, 26 and 27 notify the Pangle ad object through win with a fixed 0.0 price;
     * every other kind treats target as a BidResponse and requests its win notice and billing URLs
     * over HTTP.
     */
    public void onBidWin(BidItem bidItem) {
        switch (kind) {
            case 27: {
                ((PAGNativeAd) this.target).win((Double) 0.0);
                return;
            }
            case 26: {
                ((PAGInterstitialAd) this.target).win((Double) 0.0);
                return;
            }
            case 24: {
                ((PAGBannerAd) this.target).win((Double) 0.0);
                return;
            }
            case 22: {
                ((PAGAppOpenAd) this.target).win((Double) 0.0);
                return;
            }
            case 14: {
                ((PAGRewardedAd) this.target).win((Double) 0.0);
                return;
            }
            default: {
                BidResponse bidResponse = (BidResponse) this.target;
                String string = bidResponse.getWinNoticeUrl();
                // Null URLs become empty strings, so the length checks below skip them without
                // separate null checks.
                String string2 = "";
                if (string == null) {
                    string = "";
                }
                String billingUrl = bidResponse.getBillingUrl();
                if (billingUrl != null) {
                    string2 = billingUrl;
                }
                // Without a bid item, or when no helper exists for its network, both URLs are
                // requested exactly as given.
                if (bidItem == null) {
                    if (string.length() > 0) {
                        HttpRequestHelper.request(string);
                    }
                    if (string2.length() > 0) {
                        HttpRequestHelper.request(string2);
                    }
                } else {
                    SdkInitializer sdkInitializer = AdServiceHelper.Companion.forNetwork(bidItem.networkId);
                    if (sdkInitializer == null) {
                        if (string.length() > 0) {
                            HttpRequestHelper.request(string);
                        }
                        if (string2.length() > 0) {
                            HttpRequestHelper.request(string2);
                        }
                    } else {
                        double price = bidItem.price;
                        // One value is drawn and shared by both URLs: the bid price times a random
                        // factor in [0.5, 1.0). For a price of 2.0 it falls between 1.0 and just
                        // under 2.0.
                        double d2 = Random.Default.nextDouble(0.5, 1.0) * price;
                        if (string.length() > 0) {
                            String string3 = sdkInitializer.formatWinUrl(d2, string);
                            // The helper may return an empty string, which suppresses that
                            // request.
                            if (string3.length() > 0) {
                                HttpRequestHelper.request(string3);
                            }
                        }
                        if (string2.length() > 0) {
                            String string3 = sdkInitializer.formatBillingUrl(d2, string2);
                            if (string3.length() > 0) {
                                HttpRequestHelper.request(string3);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Same kind split as onBidWin: Pangle kinds call loss with a reason code string, the winner's
     * price and a winner name, while the default requests the BidResponse loss URL.
     */
    public void onBidLoss(BidItem bidItem, BidItem winnerBid, z2_2 lossReason) {
        // Network ids 4 and 11 are reported under fixed names.
        String winnerName = "admob";
        // Reason mapping: BID_WIN_NOT_SHOW gives "2", INTERNAL and TIMEOUT keep "1", and any other
        // reason, null included, gives "102".
        String string = "1";
        switch (kind) {
            case 27: {
                if (lossReason == z2_2.BID_WIN_NOT_SHOW) {
                    string = "2";
                } else if (lossReason != z2_2.INTERNAL && lossReason != z2_2.TIMEOUT) {
                    string = "102";
                }
                PAGClientBidding bidding = (PAGNativeAd) this.target;
                // With no winner bid, loss reports price 0.0 and an empty winner name, whatever
                // the network.
                if (winnerBid != null) {
                    Double price = winnerBid.price;
                    int networkId = winnerBid.networkId;
                    String networkName = com.yandex.div.internal.util.b_2.E(networkId);
                    if (networkId != 4) {
                        if (networkId != 11) {
                            winnerName = networkName;
                        } else {
                            winnerName = "fan";
                        }
                    }
                    bidding.loss(price, string, winnerName);
                } else {
                    bidding.loss(0.0, string, "");
                }
                return;
            }
            // Kinds 26, 24, 22 and 14 repeat the kind 27 logic for a different ad type, so a
            // change to the reason mapping or winner naming must be made in all five cases.
            case 26: {
                if (lossReason == z2_2.BID_WIN_NOT_SHOW) {
                    string = "2";
                } else if (lossReason != z2_2.INTERNAL && lossReason != z2_2.TIMEOUT) {
                    string = "102";
                }
                PAGClientBidding bidding = (PAGInterstitialAd) this.target;
                if (winnerBid != null) {
                    Double price = winnerBid.price;
                    int networkId = winnerBid.networkId;
                    String networkName = com.yandex.div.internal.util.b_2.E(networkId);
                    if (networkId != 4) {
                        if (networkId != 11) {
                            winnerName = networkName;
                        } else {
                            winnerName = "fan";
                        }
                    }
                    bidding.loss(price, string, winnerName);
                } else {
                    bidding.loss(0.0, string, "");
                }
                return;
            }
            case 24: {
                if (lossReason == z2_2.BID_WIN_NOT_SHOW) {
                    string = "2";
                } else if (lossReason != z2_2.INTERNAL && lossReason != z2_2.TIMEOUT) {
                    string = "102";
                }
                PAGClientBidding bidding = (PAGBannerAd) this.target;
                if (winnerBid != null) {
                    Double price = winnerBid.price;
                    int networkId = winnerBid.networkId;
                    String networkName = com.yandex.div.internal.util.b_2.E(networkId);
                    if (networkId != 4) {
                        if (networkId != 11) {
                            winnerName = networkName;
                        } else {
                            winnerName = "fan";
                        }
                    }
                    bidding.loss(price, string, winnerName);
                } else {
                    bidding.loss(0.0, string, "");
                }
                return;
            }
            case 22: {
                if (lossReason == z2_2.BID_WIN_NOT_SHOW) {
                    string = "2";
                } else if (lossReason != z2_2.INTERNAL && lossReason != z2_2.TIMEOUT) {
                    string = "102";
                }
                PAGClientBidding bidding = (PAGAppOpenAd) this.target;
                if (winnerBid != null) {
                    Double price = winnerBid.price;
                    int networkId = winnerBid.networkId;
                    String networkName = com.yandex.div.internal.util.b_2.E(networkId);
                    if (networkId != 4) {
                        if (networkId != 11) {
                            winnerName = networkName;
                        } else {
                            winnerName = "fan";
                        }
                    }
                    bidding.loss(price, string, winnerName);
                } else {
                    bidding.loss(0.0, string, "");
                }
                return;
            }
            case 14: {
                if (lossReason == z2_2.BID_WIN_NOT_SHOW) {
                    string = "2";
                } else if (lossReason != z2_2.INTERNAL && lossReason != z2_2.TIMEOUT) {
                    string = "102";
                }
                PAGClientBidding bidding = (PAGRewardedAd) this.target;
                if (winnerBid != null) {
                    Double price = winnerBid.price;
                    int networkId = winnerBid.networkId;
                    String networkName = com.yandex.div.internal.util.b_2.E(networkId);
                    if (networkId != 4) {
                        if (networkId != 11) {
                            winnerName = networkName;
                        } else {
                            winnerName = "fan";
                        }
                    }
                    bidding.loss(price, string, winnerName);
                } else {
                    bidding.loss(0.0, string, "");
                }
                return;
            }
            default: {
                BidResponse bidResponse = (BidResponse) this.target;
                // Nothing is sent when the loss URL is null or empty, whatever bidItem holds.
                if (!TextUtils.isEmpty(bidResponse.getLossNoticeUrl())) {
                    if (bidItem == null) {
                        Object instance = HttpRequestHelper.INSTANCE;
                        HttpRequestHelper.request(bidResponse.getLossNoticeUrl());
                    } else {
                        SdkInitializer sdkInitializer = AdServiceHelper.Companion.forNetwork(bidItem.networkId);
                        if (sdkInitializer == null) {
                            Object instance = HttpRequestHelper.INSTANCE;
                            HttpRequestHelper.request(bidResponse.getLossNoticeUrl());
                        } else {
                            double d2;
                            // The reported price is the winner's price when one is known;
                            // otherwise it is the own bid price times a random factor in [1.0,
                            // 1.8), so 1.0 becomes a value between 1.0 and just under 1.8.
                            if (winnerBid != null) {
                                d2 = winnerBid.price;
                            } else {
                                double ownPrice = bidItem.price;
                                d2 = ownPrice * Random.Default.nextDouble(1.0, 1.8);
                            }
                            String lossUrl = sdkInitializer.formatLossUrl(bidResponse.getLossNoticeUrl(), d2, lossReason);
                            // An empty formatted URL from the helper suppresses the request.
                            if (lossUrl.length() > 0) {
                                HttpRequestHelper.request(lossUrl);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the bytes actually skipped, which is less than l only when the stream ends; a
     * negative l returns 0 without touching the stream. Example: l = 5 with skip returning 3, then
     * 0 with one byte read, then 1 gives l2 values 5, 2, 1, 0 and a result of 5.
     */
    @Override
    public long skip(long l) throws IOException {
        if (l < 0L) {
            return 0L;
        }
        long l2 = l;
        do {
            // l2 holds the bytes still to skip, so l - l2 is the progress so far.
            if (l2 <= 0L) return l - l2;
            long skipped = ((InputStream) this.target).skip(l2);
            if (skipped <= 0L) {
                // Fall back to reading a single byte when skip makes no progress.
                if (((InputStream) this.target).read() == -1) {
                    return l - l2;
                }
                // The byte consumed by read counts as one byte skipped.
                --l2;
                continue;
            }
            l2 -= skipped;
        } while (true);
    }

    /**
     * Applies a pinch step around the focus point (f3, f4) only while the scale is below maxScale,
     * or whenever f2 < 1, so zooming out stays possible at the limit. The check uses the scale
     * before this step, so one accepted step can carry it past maxScale.
     */
    public void onScale(float f2, float f3, float f4) {
        ZoomController zoomController;
        zoomController = (ZoomController) this.target;
        if (zoomController.getScale() < zoomController.maxScale || f2 < 1.0f) {
            zoomController.getClass();
            zoomController.matrix.postScale(f2, f2, f3, f4);
            zoomController.applyMatrix();
        }
    }

    public void onTemplateEvent(TemplateEvent templateEvent) {
        ((freemarker.ext.beans.a_2) this.target).getClass();
    }

    /**
     * After q(), networks 11, 6, 14 and 60 also pass the bid item's price to g; other network ids
     * skip that call.
     */
    @Override
    public void onAdReady() {
        com.mitavio.sdk.H_2 adInstance = (NativeAdWrapper) target;
        adInstance.q();
        BidItem bidItem = adInstance.a_5;
        int networkId = bidItem.networkId;
        if (networkId == 11 || networkId == 6 || networkId == 14 || networkId == 60) {
            adInstance.g(bidItem.price);
        }
    }

    @Override
    public void onShowFailed(int n, String s) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).i(n, s);
    }

    /**
     * The tracking callbacks from here on forward only part of their arguments to the wrapper's c
     * field: onTrackCode keeps only n, and onTrackTagged keeps only its first string.
     */
    @Override
    public void onTrackCode(int n, String s, String s2) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).c.c(n);
    }

    /**
     * Every function descriptor, constructor, getter and setter ones included, becomes a
     * FunctionAccessor over the target container; the data argument must be Unit or null for its
     * cast.
     */
    @Override
    public Object createAccessor(FunctionDescriptor descriptor, Object object) {
        Unit unit = (Unit) object;
        return new FunctionAccessor((DeclarationContainer) this.target, descriptor);
    }

    /**
     * Big-endian: Java evaluates the left operand first, so the first byte becomes the high one,
     * and bytes 0x12 then 0x34 give 0x1234. The end of the stream on either byte throws.
     */
    @Override
    public int readUInt16() throws IOException {
        return this.readUInt8() << 8 | this.readUInt8();
    }

    @Override
    public void onProgress(int n) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).h(n);
    }

    @Override
    public void onTrackPair(int n, String s, String s2) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).c.b(s, s2);
    }

    @Override
    public void onTrackMessage(String string) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).c.b(string);
    }

    @Override
    public void onTrackCount(int n) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).c.a(n);
    }

    @Override
    public Object visitSetter(kotlin.reflect.jvm.internal.impl.descriptors.impl.J_2 descriptor, Object object) {
        return this.createAccessor(descriptor, object);
    }

    @Override
    public void onTrackValue(double d2) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).c.a(d2);
    }

    /**
     * MBridge interstitial click; unlike the no-argument onAdClicked it ignores kind and always
     * expects an h target.
     */
    @Override
    public void onAdClicked(MBridgeIds unused) {
        h interstitialAdapter;
        ((h) (interstitialAdapter = (h) target)).a();
    }

    @Override
    public void onTrackTagged(String string, int n, String tag) {
        NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) target;
        nativeAdWrapper.c.c(string);
    }

    @Override
    public void onTrackValueWithCode(double d2, int n) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).c.a(d2, n);
    }

    @Override
    public void onTrackEvent(String string) {
        NativeAdWrapper nativeAdWrapper;
        ((NativeAdWrapper) (nativeAdWrapper = (NativeAdWrapper) target)).c.a(string);
    }

    /**
     * Kind 10. Makes the field accessible at once, so reflective reads and writes through this
     * adapter skip Java access checks.
     */
    public AdListenerAdapter(Field field) {
        this.kind = 10;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * Kind 5 wraps another adapter; the tag is not stored.
     */
    public AdListenerAdapter(AdListenerAdapter adListenerAdapter, ListenerTag tag) {
        this.kind = 5;
        this.target = adListenerAdapter;
    }

    /**
     * Kind 1 always builds a fresh AdaptiveAdapter from the context rather than taking one in.
     */
    public AdListenerAdapter(Context context) {
        this.kind = 1;
        AdaptiveAdapter adaptiveAdapter = new AdaptiveAdapter(context);
        this.target = adaptiveAdapter;
    }

    /**
     * Kind 18 keeps only the activity; the bridge and consent manager are not stored.
     */
    public AdListenerAdapter(AdCallbackBridge adCallbackBridge, Activity activity, ConsentManager consentManager) {
        this.kind = 18;
        this.target = activity;
    }

    /**
     * Only kind 4 gets a target, a new empty ArrayMap. For any other value target stays null until
     * assigned, and callbacks that use it then throw NullPointerException.
     */
    public AdListenerAdapter(int n) {
        this.kind = n;
        switch (n) {
            default: {
                return;
            }
            case 4: {
                this.target = new ArrayMap<>();
                return;
            }
        }
    }
}
