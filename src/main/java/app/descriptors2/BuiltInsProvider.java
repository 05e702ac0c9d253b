/*
 * Stateless Function0 singleton whose invoke returns the instance from e.f.getInstance(), after
 * reading ErrorModuleDescriptor.INSTANCE so that class is initialized first.
 */
package app.descriptors2;

import kotlin.jvm.functions.Function0;

public final class BuiltInsProvider implements Function0 {
    public static final BuiltInsProvider INSTANCE = new BuiltInsProvider();

    @Override
    public final Object invoke() {
        ErrorModuleDescriptor module = ErrorModuleDescriptor.INSTANCE;
        return kotlin.reflect.jvm.internal.impl.builtins.e.f.getInstance();
    }
}
