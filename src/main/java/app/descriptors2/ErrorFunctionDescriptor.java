/*
 * Function descriptor for an unresolved function that never changes: each copy or re-owning method
 * returns this same instance, a0 gives null for any key, overridden descriptors passed in are
 * dropped, and it is never suspend.
 */
package app.descriptors2;

import I6.P_2;
import I6.l_2;
import I6.p;
import I6.t_2;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.K_2;

import p8.u;

public final class ErrorFunctionDescriptor extends K_2 {
    public ErrorFunctionDescriptor(l_2 containingDeclaration, K_2 original, kotlin.reflect.jvm.internal.impl.descriptors.annotations.f annotations, c7.e name, CallableMemberDescriptor$Kind kind, P_2 source) {
        super(containingDeclaration, original, annotations, name, kind, source);
    }

    @Override
    public final Object a0(I6.a_2 key) {
        return null;
    }

    /**
     * The collection is ignored, so this descriptor never records any overridden descriptors.
     */
    @Override
    public final void M0(Collection collection) {
    }

    @Override
    public final K_2 v1_3(I6.f newOwner, Modality newModality, p newVisibility) {
        return this;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.descriptors.impl.u w1(l_2 newOwner, I6.u original, P_2 source, c7.e newName, CallableMemberDescriptor$Kind kind, kotlin.reflect.jvm.internal.impl.descriptors.annotations.f annotations) {
        return this;
    }

    /**
     * Each call creates a new u around this descriptor, with 1 as its second argument; nothing is
     * cached between calls.
     */
    @Override
    public final t_2 O0() {
        return new u(this, 1);
    }

    @Override
    public final I6.c I(I6.f newOwner, Modality newModality, p newVisibility) {
        return this;
    }
}
