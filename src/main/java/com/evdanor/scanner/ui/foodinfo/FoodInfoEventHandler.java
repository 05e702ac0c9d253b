package com.evdanor.scanner.ui.foodinfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 to 2 expect a FoodInfoItemFragment target; its VIP change, splash-page and retry
 * handlers each reload the page.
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
            case 1:
            case 2:
                ((FoodInfoItemFragment) this.target).refreshData();
                return Unit.INSTANCE;
            // Any other kind treats target as a FoodInfoDetailActivity and runs its back button.
            default:
                ((FoodInfoDetailActivity) this.target).onBackPressedCheckShowInter();
                return Unit.INSTANCE;
        }
    }
}
