/*
 * Case-insensitive name substring filter; a blank query returns the list unchanged.
 */
package com.evdanor.scanner.loyaltycard

fun List<StoreDefinition>.filteredByStoreNameQuery(query: String): List<StoreDefinition> {
    val q = query.trim()
    if (q.isEmpty()) return this

    return filter { it.name.contains(q, ignoreCase = true) }
}
