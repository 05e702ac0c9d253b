package com.evdanor.scanner.ui.create.internal;

import kotlin.jvm.functions.Function1;

// Forwards text changes to CreateEventFragment; kind selects the handler.
public final class CreateEventTextCallback implements Function1 {
    public final CreateEventFragment fragment;
    public final int kind;

    public CreateEventTextCallback(CreateEventFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 reaches the organizer handler, so a new handler needs its own case
        // before default.
        switch (kind) {
            case 0:
                return CreateEventFragment.onTitleChanged(fragment, (CharSequence) obj);
            default:
                return CreateEventFragment.onOrganizerChanged(fragment, (CharSequence) obj);
        }
    }
}
