/*
 * Supplies a value through Function0 by forwarding to one of three static factories chosen by
 * kind. The factory's result is returned unchanged.
 */
package com.evdanor.scanner.ui.foodinfo;

import kotlin.jvm.functions.Function0;

public final class FoodInfoSupplier implements Function0 {

    public final int kind;
    public final Object target;

    public FoodInfoSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 need a FoodInfoDetailActivity target, for the loading view and the native
        // ad view. Any other kind needs a FoodInfoItemFragment and builds its food adapter.
        switch (this.kind) {
            case 0:
                return FoodInfoDetailActivity$onCreate$1.showLoadingView((FoodInfoDetailActivity) this.target);
            case 1:
                return FoodInfoDetailActivity.hideNativeAdView((FoodInfoDetailActivity) this.target);
            default:
                return FoodInfoItemFragment.createFoodAdapter((FoodInfoItemFragment) this.target);
        }
    }
}
