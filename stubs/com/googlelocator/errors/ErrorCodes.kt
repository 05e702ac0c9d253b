// Stands in for the location library's error codes (com.googlelocator.errors, not served):
// the reasons a position request fails, as the app's callbacks receive them.
package com.googlelocator.errors

enum class ErrorCodes {
    /** Location is switched off (or the position setting is unusable). */
    locationServicesDisabled,

    /** The app holds no location permission. */
    permissionDenied,
}
