/*
 * Singleton function that prefixes a string with "(raw) ", turning abc into "(raw) abc".
 */
package R6;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    public static final f n = new f();

    @Override
    public final Object invoke(Object text) {
        return "(raw) " + (String) text;
    }
}
