/*
 * Declares five constants whose ordinals follow declaration order, from V to E.
 */
package com.evdanor.scanner.utils

enum class LEVEL {
    V, D, I, W, E
}
