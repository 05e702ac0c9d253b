/*
 * Returns true from isAllowed only when the flag's n bits are all clear in the mask that lookup
 * supplies.
 */
package app.ads;

import com.mitavio.sdk.id;

import kotlin.jvm.functions.Function0;

public final class AdFlagGate {

    public static final AdFlagGate instance = new AdFlagGate();

    public static Function0<Long> lookup = new DependencyProvider(5);

    public final boolean isAllowed(id flag) {
        long mask = ((Number)lookup.invoke()).longValue();
        // Example: mask 0b0110 with n 0b0010 gives false, and with n 0b1000 gives true.
        return (mask & flag.n) == 0L;
    }
}
