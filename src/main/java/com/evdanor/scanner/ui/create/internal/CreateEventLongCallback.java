package com.evdanor.scanner.ui.create.internal;

import com.evdanor.scanner.databinding.FragmentCreateEventBinding;

import kotlin.jvm.functions.Function1;

// Forwards a Long value to CreateEventFragment; kind selects the handler.
public final class CreateEventLongCallback implements Function1 {
    public final FragmentCreateEventBinding binding;
    public final int kind;

    public CreateEventLongCallback(FragmentCreateEventBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        // The cast throws ClassCastException for anything but a Long, and a null value throws
        // NullPointerException when unboxed below.
        Long l = (Long) obj;
        // Any kind other than 0 goes to clampFromDate.
        switch (i) {
            case 0:
                long longValue = l;
                return CreateEventFragment.clampToDate(binding, longValue);
            default:
                long longValue2 = l;
                return CreateEventFragment.clampFromDate(binding, longValue2);
        }
    }
}
