package com.mitavio.sdk.api.bean

/**
 * Result of one ad load or show step.
 */
enum class OMStatus {
    OM_SUCCESS,
    OM_FAILED;
}
