/*
 * Class descriptor standing in for a class that could not be resolved. The constructor places it
 * under ErrorUtils.errorModule as an open class, builds one constructor whose return type is an
 * error type of kind ERROR_CLASS, and hands the member scope and that constructor to the inherited
 * u. Both substitution methods return this same descriptor whatever substitutor is given, and each
 * member-scope request through m builds a fresh error scope.
 */
package app.descriptors2;

import I6.P_2;
import I6.q_2;

import java.util.Collections;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.k_2;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.o_2;
import kotlin.reflect.jvm.internal.impl.storage.m_2;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import p7.X_2;

public final class ErrorClassDescriptor extends k_2 {
    public ErrorClassDescriptor(c7.e name) {
        super(ErrorUtils.errorModule, name, Modality.OPEN, ClassKind.CLASS, EmptyList.INSTANCE, m_2.e);
        ErrorUtils utils = ErrorUtils.INSTANCE;
        kotlin.reflect.jvm.internal.impl.descriptors.impl.i constructor = new kotlin.reflect.jvm.internal.impl.descriptors.impl.i(this, null, kotlin.reflect.jvm.internal.impl.descriptors.annotations.f.w8.getEMPTY(), true, CallableMemberDescriptor$Kind.DECLARATION, P_2.a);
        constructor.I1(EmptyList.INSTANCE, q_2.d);
        // The scope is labelled with the constructor's name and an empty second part; m labels
        // later scopes with the type arguments' text instead.
        ErrorScope memberScope = ErrorUtils.createErrorScope(ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, new String[]{constructor.getName().n, ""});
        constructor.z = new ErrorType(ErrorUtils.createErrorTypeConstructor(ErrorTypeKind.ERROR_CLASS), memberScope, ErrorTypeKind.ERROR_CLASS, EmptyList.INSTANCE, false);
        // Runs after the constructor's return type is set, so the constructor registered here
        // already has its error type.
        u(memberScope, Collections.singleton(constructor), constructor);
    }

    @Override
    public I6.m_2 b(kotlin.reflect.jvm.internal.impl.types.a_2 substitutor) {
        return this;
    }

    @Override
    public o_2 m(X_2 arguments, kotlin.reflect.jvm.internal.impl.types.checker.h typeChecker) {
        return ErrorUtils.createErrorScope(ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, new String[]{this.getName().n, arguments.toString()});
    }

    @Override
    public String toString() {
        return this.getName().b();
    }

    @Override
    public I6.f t_3(kotlin.reflect.jvm.internal.impl.types.a_2 substitutor) {
        return this;
    }
}
