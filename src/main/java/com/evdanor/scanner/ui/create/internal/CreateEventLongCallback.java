package com.evdanor.scanner.ui.create.internal;

import com.evdanor.scanner.databinding.FragmentCreateEventBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs CreateEventFragment's date-change handlers on a Long value; kind selects the handler.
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
        // Kind 0 is dpvFrom's handler (pulls To up); any other kind is dpvTo's (pulls From back).
        switch (i) {
            case 0:
                long longValue = l;
                if (binding.dpvTo.getDateTime() < longValue) {
                    binding.dpvTo.setDateTime(longValue);
                }
                return Unit.INSTANCE;
            default:
                long longValue2 = l;
                if (binding.dpvFrom.getDateTime() > longValue2) {
                    binding.dpvFrom.setDateTime(longValue2);
                }
                return Unit.INSTANCE;
        }
    }
}
