/*
 * Maps Left, Center and Right to integer codes 1, 2 and 3.
 */
package com.evdanor.scanner.network.entity.resp

enum class TemplateGravity(val value: Int) {
    Left(1),
    Center(2),
    Right(3)
}
