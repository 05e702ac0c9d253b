/*
 * A Runnable that performs one of three food-info UI steps chosen by kind. Kinds 0 and 1 act on a
 * FoodInfoItemFragment, and the default branch acts on the detail activity's view binding.
 */
package com.evdanor.scanner.ui.foodinfo;

import com.evdanor.scanner.databinding.ActivityFoodInfoDetailBinding;

public final class FoodInfoRefreshRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public FoodInfoRefreshRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Kind 0 runs the native-ad check and kind 1 hides the empty state. Any other value checks
        // the recommended ad from the scroll state, using the binding as its target.
        switch (this.kind) {
            case 0:
                FoodInfoItemFragment$refreshData$1$1.runCheckNativeAd((FoodInfoItemFragment) this.target);
                return;
            case 1:
                FoodInfoItemFragment$refreshData$1$2.hideEmptyState((FoodInfoItemFragment) this.target);
                return;
            default:
                FoodInfoDetailActivity.checkRecommendAdFromScroll((ActivityFoodInfoDetailBinding) this.target);
                return;
        }
    }
}
