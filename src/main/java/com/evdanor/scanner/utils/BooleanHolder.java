package com.evdanor.scanner.utils;

import com.blankj.utilcode.util.w_2;

/**
 * Immutable wrapper, since the value is fixed when constructed.
 */
final public class BooleanHolder implements w_2 {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
