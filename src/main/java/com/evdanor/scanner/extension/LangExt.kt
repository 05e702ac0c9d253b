package com.evdanor.scanner.extension

import android.view.View
import com.evdanor.scanner.CTX

/**
 * The receiver is ignored; reads the app context's layout direction.
 */
fun Any.isRTL() =
    CTX.appContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * The same check read as a property (`binding.isRTL`), as most callers do.
 */
val Any.isRTL: Boolean
    @JvmName("isRTLValue") get() = isRTL()
