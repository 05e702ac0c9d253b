/*
 * Packs many zero-argument callbacks into one Function0. The constructor stores a target and an
 * integer kind, and invoke switches on kind, casts target to the class that kind expects and runs
 * one action on it. Kinds 0 and 2 to 7 call an instance method and return Unit. The rest return
 * whatever a helper on the target's class returns. NativeAdEventListener builds kind 5 around a
 * NativeAdLoader, so invoking that one removes the loader's cached ad.
 */
package app.ads;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.evdanor.scanner.ad.act.NativeIntersActivity;
import com.evdanor.scanner.ad.act.NativeOpenActivity;
import com.evdanor.scanner.databinding.ActivityCouponsDetailBinding;
import com.evdanor.scanner.databinding.FragmentCreateBinding;
import com.evdanor.scanner.extension.ResettableLazy;
import com.evdanor.scanner.model.schema.App;
import com.evdanor.scanner.ui.businesscard.BusinessCardFragment;
import com.evdanor.scanner.ui.businesscard.BusinessCardResultActivity;
import com.evdanor.scanner.ui.businesscard.edit.BusinessCardEditFragment;
import com.evdanor.scanner.ui.coupons.CouponsDetailActivity;
import com.evdanor.scanner.ui.coupons.CouponsItemFragment;
import com.evdanor.scanner.ui.create.CreateBarcodeActivity;
import com.evdanor.scanner.ui.create.CreateFragment;
import com.evdanor.scanner.ui.create.internal.BaseCreateFragment;
import com.evdanor.scanner.ui.guide.GuideCameraActivity;
import com.evdanor.scanner.ui.guide.GuideCreateActivity;
import com.evdanor.scanner.ui.guide.GuideCreateAndScanActivity;
import com.evdanor.scanner.ui.guide.GuideScanActivity;
import com.evdanor.scanner.ui.loyaltycard.LoyaltyCardEditActivity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared Function0 implementation; {@code kind} selects which lambda body runs.
 */
public final class LambdaDispatcher implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have a case, and every other value,
     * negatives included, falls to the LoyaltyCardEditActivity branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing here checks that target suits kind; a mismatch only appears as a ClassCastException
     * when invoke runs.
     */
    public LambdaDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        com.mitavio.sdk.L_2 auctionManager;
        switch (this.kind) {
            // Cases 0 and 2 through 7 run only for their effect on the target and return
            // Unit.INSTANCE.
            case 0:
                ((com.mitavio.sdk.z_2) this.target).z();
                return Unit.INSTANCE;
            case 1:
                // Field c of the target's field b goes to ReportManager.instance.resolve, whose
                // result is returned directly rather than Unit.
                auctionManager = (com.mitavio.sdk.L_2) this.target;
                auctionManager.getClass();
                return ReportManager.instance.resolve(auctionManager.b.c);
            case 2:
                ((SplashAdAdapter) this.target).clearPendingLoad();
                return Unit.INSTANCE;
            case 3:
                ((BannerAd) this.target).clearLoadingTag();
                return Unit.INSTANCE;
            case 4:
                ((InterstitialAdapter2) this.target).removeFromCache();
                return Unit.INSTANCE;
            case 5:
                ((NativeAdLoader) this.target).removeCachedAd();
                return Unit.INSTANCE;
            case 6:
                ((RewardAdLoader) this.target).removeFromCache();
                return Unit.INSTANCE;
            // Kinds 6 and 7 are identical, so either works for a RewardAdLoader.
            case 7:
                ((RewardAdLoader) this.target).removeFromCache();
                return Unit.INSTANCE;
            // From here on, each case passes target, cast to the named class, to a static helper
            // on an app, Room or UI class and returns that helper's result unchanged.
            case 8:
                return App.computeLazyValue((App) this.target);
            case 9:
                return RoomDatabase.d((Runnable) this.target);
            case 10:
                return RoomDatabase.b((Callable) this.target);
            case 11:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) this.target);
            case 12:
                return AndroidSQLiteDriverConnectionPool.a((AndroidSQLiteDriverConnectionPool) this.target);
            case 13:
                return FrameworkSQLiteOpenHelper.a((FrameworkSQLiteOpenHelper) this.target);
            case 14:
                return NativeIntersActivity.readPlaceId((NativeIntersActivity) this.target);
            case 15:
                return NativeOpenActivity.readPlaceId((NativeOpenActivity) this.target);
            case 16:
                return ResettableLazy.invokeInitBlock((ResettableLazy) this.target);
            case 17:
                return BusinessCardFragment.createAdapter((BusinessCardFragment) this.target);
            case 18:
                return BusinessCardResultActivity.hideAdLoading((BusinessCardResultActivity) this.target);
            case 19:
                return BusinessCardEditFragment.isFrontOf((BusinessCardEditFragment) this.target);
            case 20:
                // Kinds 20 and 23 expect a view-binding object as target, not an instance of the
                // activity or fragment whose helper they call.
                return CouponsDetailActivity.hideAdView((ActivityCouponsDetailBinding) this.target);
            case 21:
                return CouponsItemFragment.createAdapter((CouponsItemFragment) this.target);
            case 22:
                return CreateBarcodeActivity.resolveItemType((CreateBarcodeActivity) this.target);
            case 23:
                return CreateFragment.hideNativeAd((FragmentCreateBinding) this.target);
            case 24:
                return BaseCreateFragment.getTypeFromArguments((BaseCreateFragment) this.target);
            case 25:
                return GuideCameraActivity.hideAdView((GuideCameraActivity) this.target);
            case 26:
                return GuideCreateActivity.hideAdBanner((GuideCreateActivity) this.target);
            case 27:
                return GuideCreateAndScanActivity.hideAd((GuideCreateAndScanActivity) this.target);
            case 28:
                return GuideScanActivity.hideAd((GuideScanActivity) this.target);
            // Reached by any kind outside 0 to 28.
            default:
                LoyaltyCardEditActivity activity2 = (LoyaltyCardEditActivity) this.target;
                return LoyaltyCardEditActivity.onStoreSearchOverlayHidden(activity2);
        }
    }
}
