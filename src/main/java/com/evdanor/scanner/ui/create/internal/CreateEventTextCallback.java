package com.evdanor.scanner.ui.create.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards text changes to CreateEventFragment; kind 0 is the title field, any other kind the
// organizer field.
public final class CreateEventTextCallback implements Function1 {
    public final CreateEventFragment fragment;
    public final int kind;

    public CreateEventTextCallback(CreateEventFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Title and organizer changes run the same handler, which re-evaluates whether the create
        // button is enabled; the new text itself is not used. A new handler needs its own case
        // before default.
        switch (kind) {
            case 0:
            default:
                fragment.changeCreateBtnEnable(fragment.curEnableCreate());
                return Unit.INSTANCE;
        }
    }
}
