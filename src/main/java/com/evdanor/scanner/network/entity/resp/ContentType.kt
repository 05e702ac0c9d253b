/*
 * Fixed integer codes for kinds of content; toString renders, for example, "PHONE (4)".
 */
package com.evdanor.scanner.network.entity.resp

enum class ContentType(val value: Int) {
    LOGO(0), NAME(1), ADDRESS(2), COMPANY_WEBSITE(3), PHONE(4), EMAIL(5), PERSONAL_HOMEPAGE(6), SSID(7);
    override fun toString(): String {
        return "$name ($value)"
    }
}
