/*
 * Adapts two CreateNormalFragment callbacks to a single Kotlin Function1, and kind picks which one
 * each invocation forwards to. Kind 0 casts extra to FragmentCreateNormalBinding and the argument
 * to a List, while any other kind casts extra to CommonInputView and the argument to CharSequence.
 * The caller must pair kind with the matching extra, since a mismatch fails with
 * ClassCastException at invoke time.
 */
package com.evdanor.scanner.ui.create.internal;

import com.evdanor.scanner.databinding.FragmentCreateNormalBinding;
import com.evdanor.scanner.ui.widget.CommonInputView;

import java.util.List;

import kotlin.jvm.functions.Function1;

// kind 0 handles a list result, any other kind a text change of a CommonInputView.
public final class CreateNormalCallback implements Function1 {
    public final CreateNormalFragment fragment;
    public final Object extra;   // FragmentCreateNormalBinding or CommonInputView, depending on kind
    public final int kind;

    public CreateNormalCallback(CreateNormalFragment fragment, Object extra, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                FragmentCreateNormalBinding binding = (FragmentCreateNormalBinding) extra;
                List<?> offsets = (List) obj;
                return CreateNormalFragment$initView$1$1.onListResult(fragment, binding, offsets);
            }
            default: {
                CommonInputView commonInputView = (CommonInputView) extra;
                CharSequence sequence = (CharSequence) obj;
                return CreateNormalFragment.onEditTextChanged(fragment, commonInputView, sequence);
            }
        }
    }
}
