/*
 * When invoked, takes the value from w.b() (null if that returns null), passes it and x.d()
 * through two a_2.a calls that start from v, and hands the result with u to the T_2 held in n.w.
 */
package R6;

import I6.U_2;
import I6.h;

import M6.k_2;

import kotlin.jvm.functions.Function0;

import p7.B_2;
import p7.O_2;
import p7.T_2;

public final class b_2 implements Function0 {
    public final A.g n;
    public final U_2 u;
    public final a_2 v;
    public final O_2 w;
    public final k_2 x;

    public b_2(A.g n, U_2 u, a_2 v, O_2 w, k_2 x) {
        this.n = n;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }

    @Override
    public final Object invoke() {
        T_2 target = (T_2) n.w;
        h current = this.w.b();
        B_2 value = current != null ? current.g() : null;
        a_2 copy = a_2.a(a_2.a(v, null, false, null, value, 31), null, x.d(), null, null, 59);
        return target.b(u, copy);
    }
}
