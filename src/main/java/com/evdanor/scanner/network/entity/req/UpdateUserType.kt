/*
 * Request body with a single user_type integer, defaulting to 0 when not passed.
 */
package com.evdanor.scanner.network.entity.req

data class UpdateUserType(
    val user_type: Int = 0
)
