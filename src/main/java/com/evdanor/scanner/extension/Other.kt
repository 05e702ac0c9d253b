/*
 * Shorthands for building a resettable lazy and an unsynchronized lazy.
 */
package com.evdanor.scanner.extension

fun <PROPTYPE> resettableLazy(init: () -> PROPTYPE): ResettableLazy<PROPTYPE> =
    ResettableLazy(init)

fun <T> unsafeLazy(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)
