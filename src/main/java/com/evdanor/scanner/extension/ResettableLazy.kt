/*
 * Property delegate that computes its value on first read, and anew on the first read after each
 * reset.
 */
package com.evdanor.scanner.extension

import kotlin.reflect.KProperty

class ResettableLazy<PROPTYPE>(val init: () -> PROPTYPE) {
    var lazyHolder = makeInitBlock()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): PROPTYPE {
        return lazyHolder.value
    }

    fun isInitialized(): Boolean {
        return lazyHolder.isInitialized()
    }

    /**
     * Synchronized lazy, so init runs once per holder.
     */
    fun makeInitBlock() = lazy {
        init()
    }

    fun reset() {
        lazyHolder = makeInitBlock()
    }
}
