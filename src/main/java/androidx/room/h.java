/*
 * Turns thirty different no-argument static calls into a single Function0, with kind as the only
 * state. invoke() returns whatever the chosen method returns: Room tracker and framework database
 * helpers, ad counters and units, singletons, default configs and lists, a date formatter, or
 * placeholder values.
 */
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.evdanor.scanner.CTX;
import com.evdanor.scanner.ad.AdControl;
import com.evdanor.scanner.ad.act.NativeIntersActivity;
import com.evdanor.scanner.ad.act.NativeOpenActivity;
import com.evdanor.scanner.download.DownLoadManager;
import com.evdanor.scanner.notify.InPushControl;
import com.evdanor.scanner.notify.LockActResource;
import com.evdanor.scanner.scan.receipt.ReceiptParser;
import com.evdanor.scanner.ui.businesscard.BusinessCardFragment;
import com.evdanor.scanner.ui.coupons.CouponsItemFragment;
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoItemFragment;
import com.evdanor.scanner.ui.currencyinfo.CurrencyInfoRepository;
import com.evdanor.scanner.ui.foodinfo.FoodInfoItemFragment;
import com.evdanor.scanner.ui.foodinfo.FoodInfoRepository;
import com.evdanor.scanner.ui.history.HistoryFragment;
import com.evdanor.scanner.ui.history.HistoryItemFragment;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardStoreSearchOverlayView;
import com.evdanor.scanner.ui.news.HotNewsActivity$newHotAdapter$2$1$1;
import com.evdanor.scanner.ui.news.NewsRepository;
import com.evdanor.scanner.ui.pay.SubscribeActivity;

import kotlin.jvm.functions.Function0;

/**
 * Holds no captured objects, so each instance just selects one static call and can be invoked
 * again and again.
 */
public final class h implements Function0 {
    // Selects which static call invoke() forwards to.
    public final int kind;

    /**
     * Kind is stored as given without a range check, and out-of-range values are handled in
     * invoke().
     */
    public h(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases map one-to-one to fixed calls. For example, kind 4 returns CTX.createInstance(),
        // kind 15 returns ReceiptParser.getSharedRecognizer(), and kind 28 returns
        // NewsRepository.createLastRequestPagerList().
        switch (kind) {
            case 0:
                return TriggerBasedInvalidationTracker.f();
            case 1:
                return TriggerBasedInvalidationTracker.d();
            case 2:
                return FrameworkSQLiteDatabase.h();
            case 3:
                return FrameworkSQLiteDatabase.d();
            case 4:
                return CTX.createInstance();
            case 5:
                return AdControl.getShowCountInter();
            case 6:
                return AdControl.getShowCountOpen();
            case 7:
                return AdControl.runPreloadTasks();
            case 8:
                return AdControl.emptyUnit();
            case 9:
                return NativeIntersActivity.getUnit();
            case 10:
                return NativeOpenActivity.getUnit();
            case 11:
                return DownLoadManager.createInstance();
            case 12:
                return InPushControl.defaultPloyConfig();
            case 13:
                return InPushControl.defaultLastShowHangOrAct();
            case 14:
                return LockActResource.getCacheResp();
            case 15:
                return ReceiptParser.getSharedRecognizer();
            case 16:
                return BusinessCardFragment.RxAdapter.emptyUnit();
            case 17:
                return CouponsItemFragment.RvAdapter.onAttachedNoop();
            case 18:
                return CurrencyInfoItemFragment.emptyCallback();
            case 19:
                return CurrencyInfoRepository.newRecommendCurrencyList();
            case 20:
                return CurrencyInfoRepository.newPushCurrencyList();
            case 21:
                return FoodInfoItemFragment.returnUnit();
            case 22:
                return FoodInfoRepository.newRecommendList();
            case 23:
                return HistoryFragment.createDateFormatter();
            case 24:
                return HistoryItemFragment.RvAdapter.convertDone();
            case 25:
                return LoyaltyCardStoreSearchOverlayView.doNothing();
            case 26:
                return HotNewsActivity$newHotAdapter$2$1$1.onClickComplete();
            case 27:
                return NewsRepository.createLocalHotNewsList();
            case 28:
                return NewsRepository.createLastRequestPagerList();
            // Any kind other than 0 to 28, such as 29, 100 or -1, returns
            // SubscribeActivity.noOpResult().
            default:
                return SubscribeActivity.noOpResult();
        }
    }
}
