package com.evdanor.scanner.ui.foodinfo;

import android.view.View;

import com.evdanor.scanner.event.GoThroughSplashPageEvent;
import com.evdanor.scanner.event.VipChange;

import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 to 2 expect a FoodInfoItemFragment target, with a VipChange, a GoThroughSplashPageEvent
 * or a View argument, in that order.
 */
public final class FoodInfoEventHandler implements Function1 {

    public final int kind;
    public final Object target;

    public FoodInfoEventHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return FoodInfoItemFragment.observeVipChange((FoodInfoItemFragment) this.target, (VipChange) obj);
            case 1:
                return FoodInfoItemFragment.observeSplashPageEvent((FoodInfoItemFragment) this.target, (GoThroughSplashPageEvent) obj);
            case 2:
                return FoodInfoItemFragment.onRetryClick((FoodInfoItemFragment) this.target, (View) obj);
            // Any other kind treats target as a FoodInfoDetailActivity and the argument as a View.
            default:
                return FoodInfoDetailActivity.onBackButtonClicked((FoodInfoDetailActivity) this.target, (View) obj);
        }
    }
}
