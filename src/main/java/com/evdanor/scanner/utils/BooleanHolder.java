/*
 * Immutable holder for one boolean, fixed when the object is constructed.
 */
package com.evdanor.scanner.utils;

final public class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
