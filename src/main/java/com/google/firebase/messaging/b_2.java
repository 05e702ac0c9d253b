/*
 * Encodes a messaging client event by writing its single payload field under descriptor b, named
 * messagingClientEvent, whose property map is built once at class load.
 */
package com.google.firebase.messaging;

import java.io.IOException;
import java.util.HashMap;

public final class b_2 implements f2.d_2 {
    public static final b_2 a = new b_2();
    public static final f2.c b;

    static {
        HashMap i = com.tradplus.ads.mgr.banner.b_2.i(i2.d_2.class, new i2.a_2(1));
        b = new f2.c("messagingClientEvent", com.tradplus.ads.mgr.banner.b_2.j(i));
    }

    @Override // f2.d_2
    public final void encode(Object obj, Object obj2) throws IOException {
        u2.b_2 messagingClientEvent = (u2.b_2) obj;
        f2.e eventTriggered = (f2.e) obj2;
        u2.a_2 payload = messagingClientEvent.a;
        // Only the payload is written, as a nested value under that one descriptor.
        eventTriggered.add(b, payload);
    }
}
