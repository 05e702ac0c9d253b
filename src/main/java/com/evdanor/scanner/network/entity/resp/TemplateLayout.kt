/*
 * Maps Hor and Ver to integer codes 1 and 2.
 */
package com.evdanor.scanner.network.entity.resp

enum class TemplateLayout(val value: Int) {
    Hor(1),
    Ver(2)
}
