/*
 * Property descriptor for an unresolved property, built as a thin wrapper over one H_2 created in
 * the constructor. That H_2 belongs to ErrorUtils.errorClass, is named "<Error property>" and gets
 * ErrorUtils.errorPropertyType as its type. The wrapper then answers each query either by calling
 * a delegate method or by reading one of the delegate's fields directly. Methods that return
 * related descriptors, such as a(), b() and the visitor call, hand back what the delegate
 * produces, so callers of those receive objects from the delegate rather than this wrapper.
 */
package app.descriptors2;

import I6.M;
import I6.P_2;
import I6.l_2;
import I6.n_2;
import I6.p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.H_2;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.I;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.J_2;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.s;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.v;

import p7.w_2;

public final class ErrorPropertyDescriptor implements M {
    public final H_2 delegate;

    public ErrorPropertyDescriptor() {
        ErrorUtils utils = ErrorUtils.INSTANCE;
        H_2 descriptor = H_2.v1(ErrorUtils.errorClass, kotlin.reflect.jvm.internal.impl.descriptors.annotations.f.w8.getEMPTY(), Modality.OPEN, true, c7.e.g("<Error property>"), CallableMemberDescriptor$Kind.DECLARATION, P_2.a);
        // Sets the property type from ErrorUtils.errorPropertyType, with empty lists and null for
        // the other two arguments, before the delegate is stored and any forwarding method can
        // read it.
        descriptor.B1(ErrorUtils.errorPropertyType, EmptyList.INSTANCE, null, null, EmptyList.INSTANCE);
        this.delegate = descriptor;
    }

    @Override
    public final M a() {
        return this.delegate.a();
    }

    /**
     * Returns the same value as a(), only typed as l_2.
     */
    @Override
    public final l_2 a_6() {
        return this.delegate.a();
    }

    @Override
    public final Object a0(I6.a_2 key) {
        // Every call throws NullPointerException, whatever key is passed.
        throw null;
    }

    @Override
    public final M b(kotlin.reflect.jvm.internal.impl.types.a_2 substitutor) {
        return this.delegate.b(substitutor);
    }

    @Override
    public final List B() {
        return this.delegate.B();
    }

    /**
     * Fields R, M, N, S, P and Q are read straight off the delegate rather than through its
     * methods, so each call reflects the delegate's state at that moment.
     */
    @Override
    public final s F0() {
        return this.delegate.R;
    }

    @Override
    public final v G() {
        return this.delegate.M;
    }

    @Override
    public final List G0() {
        return this.delegate.G0();
    }

    @Override
    public final I6.c I(I6.f newOwner, Modality newModality, p newVisibility) {
        return this.delegate.I(newOwner, newModality, newVisibility);
    }

    @Override
    public final boolean I0() {
        return this.delegate.G;
    }

    @Override
    public final boolean K() {
        return this.delegate.y;
    }

    @Override
    public final v M() {
        return this.delegate.N;
    }

    @Override
    public final void M0(Collection overriddenDescriptors) {
        this.delegate.M0(overriddenDescriptors);
    }

    @Override
    public final s N() {
        return this.delegate.S;
    }

    @Override
    public final Object Q0(n_2 visitor, Object data) {
        // The visitor receives the delegate, not this wrapper, so visitor code that checks
        // identity or type sees an H_2.
        H_2 property = this.delegate;
        property.getClass();
        return visitor.g(property, data);
    }

    @Override
    public final boolean X() {
        // Always false, whatever the delegate holds.
        this.delegate.getClass();
        return false;
    }

    @Override
    public final l_2 e_4() {
        return this.delegate.e_4();
    }

    @Override
    public final Collection f() {
        return this.delegate.f();
    }

    @Override
    public final kotlin.reflect.jvm.internal.impl.descriptors.annotations.f getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final I getGetter() {
        return this.delegate.P;
    }

    @Override
    public final CallableMemberDescriptor$Kind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final c7.e getName() {
        return this.delegate.getName();
    }

    @Override
    public final w_2 getReturnType() {
        return this.delegate.getReturnType();
    }

    @Override
    public final J_2 getSetter() {
        return this.delegate.Q;
    }

    @Override
    public final P_2 getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final w_2 getType() {
        return this.delegate.getType();
    }

    @Override
    public final List getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override
    public final p getVisibility() {
        return this.delegate.getVisibility();
    }

    @Override
    public final Modality i() {
        return this.delegate.i();
    }

    @Override
    public final boolean i0() {
        // Always false, the same as X().
        this.delegate.getClass();
        return false;
    }

    @Override
    public final boolean isConst() {
        return this.delegate.isConst();
    }

    @Override
    public final boolean isExternal() {
        return this.delegate.isExternal();
    }

    @Override
    public final ArrayList j() {
        return this.delegate.j();
    }

    @Override
    public final boolean l0() {
        return this.delegate.I;
    }

    @Override
    public final h7.g q0() {
        return this.delegate.q0();
    }

    @Override
    public final boolean r() {
        return this.delegate.K;
    }
}
