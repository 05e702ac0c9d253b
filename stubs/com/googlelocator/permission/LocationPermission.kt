// Stands in for the location library's permission levels (com.googlelocator.permission, not
// served). Declared from the weakest to the strongest, so levels compare with < / >=.
package com.googlelocator.permission

enum class LocationPermission {
    denied,
    deniedForever,
    whileInUse,
    always,
}
