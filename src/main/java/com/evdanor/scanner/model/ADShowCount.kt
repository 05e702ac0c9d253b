/*
 * A mutable pair of a date string and a count, with a readable toString.
 */
package com.evdanor.scanner.model

data class ADShowCount(
    var date: String,
    var count: Int
) {
    override fun toString(): String {
        return "ADShowCount(date=$date, count=$count)"
    }
}
