/*
 * Builds one shared Session at class load from an encoder table mapping p, ClientEvent and
 * ClientEventExtension to their encoders, an empty second table, the value 24 and the fallback
 * encoder.
 */
package com.google.firebase.messaging;

import defaults.EncoderDefaults;
import encoders.FallbackEncoder;
import ad.bridge.Session;
import events.ClientEvent;
import events.ClientEventExtension;

import java.util.HashMap;

public abstract class p {
    public static final Session a;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        FallbackEncoder fallback = EncoderDefaults.fallback;
        hashMap.put(p.class, c.a);
        hashMap2.remove(p.class);
        hashMap.put(ClientEvent.class, b_2.a);
        hashMap2.remove(ClientEvent.class);
        hashMap.put(ClientEventExtension.class, a_2.a);
        hashMap2.remove(ClientEventExtension.class);
        // Both tables are copied, so later changes to the local maps do not reach the Session.
        a = new Session(new HashMap(hashMap), new HashMap(hashMap2), 24, fallback);
    }
}
