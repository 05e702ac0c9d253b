/*
 * Forwards a result to one of two static BusinessCardFragment methods for the held fragment. Kind
 * 0 passes a List, and any other kind passes a Boolean.
 */
package com.evdanor.scanner.ui.businesscard;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BusinessCardFragmentFunction implements Function1 {
    // Selects which fragment method invoke() forwards to.
    public final int kind;
    public final BusinessCardFragment fragment;

    public BusinessCardFragmentFunction(BusinessCardFragment businessCardFragment, int i) {
        this.kind = i;
        this.fragment = businessCardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return BusinessCardFragment.onTemplateListChanged(fragment, (List) obj);
            default:
                return BusinessCardFragment.onTemplateListFailed(fragment, (Boolean) obj);
        }
    }
}
