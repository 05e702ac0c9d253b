/*
 * Source-retained IntDef that limits annotated Ints to three slide-direction constants: none,
 * horizontal or vertical. Lint flags other literals, while at runtime the values stay plain Ints.
 */
package com.evdanor.scanner.ui.weather.widget

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [SlideState.NONE, SlideState.LEFT_AND_RIGHT, SlideState.UP_AND_DOWN])
@Target(
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.PROPERTY_GETTER
)
annotation class SlideState {
    companion object {
        const val NONE: Int = 0
        const val LEFT_AND_RIGHT: Int = 1
        const val UP_AND_DOWN: Int = 2
    }
}
