/*
 * Forwards a value to one of two static BusinessCardEditFragment methods for the held fragment.
 * Kind 0 passes a ContentType to editType, and any other kind passes an ArrayMap to applyEdit.
 */
package com.evdanor.scanner.ui.businesscard.edit;

import androidx.collection.ArrayMap;

import com.evdanor.scanner.network.entity.resp.ContentType;

import kotlin.jvm.functions.Function1;

public final class BusinessCardEditFragmentHandler implements Function1 {
    // Selects which fragment method invoke() forwards to.
    public final int kind;
    public final BusinessCardEditFragment fragment;

    public BusinessCardEditFragmentHandler(BusinessCardEditFragment businessCardEditFragment, int i) {
        this.kind = i;
        this.fragment = businessCardEditFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return BusinessCardEditFragment.editType(fragment, (ContentType) obj);
            default:
                return BusinessCardEditFragment.applyEdit(fragment, (ArrayMap) obj);
        }
    }
}
