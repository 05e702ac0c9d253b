/*
 * Shared a_2 instance built from five d_2.c() results.
 */
package R7;

import kotlin.collections.d_2;

public abstract class b_2 {
    public static final a_2 a = new a_2(d_2.c(), d_2.c(), d_2.c(), d_2.c(), d_2.c());
}
