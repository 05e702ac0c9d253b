/*
 * Encoder for a messaging client event extension; its static block builds a descriptor named
 * messagingClientEventExtension without storing it.
 */
package com.google.firebase.messaging;

public final class c implements f2.d_2 {
    public static final c a = new c();

    static {
        f2.c.c("messagingClientEventExtension");
    }

    @Override // f2.d_2
    public final void encode(Object obj, Object obj2) {
        androidx.core.app.c.y(obj);
        f2.e eventTriggered = (f2.e) obj2;
        // Always throws a NullPointerException.
        throw null;
    }
}
