/*
 * Maps five content kinds to integer codes 1 through 5.
 */
package com.evdanor.scanner.network.entity.resp

enum class TemplateType(val value: Int) {
    Contact(1),
    Wifi(2),
    WebUrl(3),
    Content(4),
    Email(5)
}
