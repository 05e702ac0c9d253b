/*
 * Creates a proxy that implements the requested interface and sends every call to the ClickTask
 * handler.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import tasks.ClickTask;

public final class g {
    public final ClickTask b = new ClickTask(this, 1);
    public Method a;

    public final Object a(Class<?> cls) {
        // cls must be an interface, or newProxyInstance throws IllegalArgumentException.
        return cls.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{cls}, this.b));
    }
}
