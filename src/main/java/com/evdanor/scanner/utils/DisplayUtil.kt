package com.evdanor.scanner.utils

import android.content.Context
import android.view.View
import com.evdanor.scanner.CTX

/**
 * dp/px and screen-size helpers on the application context. Results are whole pixels, rounded
 * the same way as [dp2px] in InBarUtilsKt (+0.5f). The Context forms are the ones other screens
 * import under other names (DensityHelper, DisplayUtils, dipToPixels).
 */
object DisplayUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * CTX.appContext.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = CTX.appContext.dp2px(dp)

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dp2px(dp)

    @JvmStatic
    fun dipToPixels(context: Context, dp: Int): Int = context.dp2px(dp)

    @JvmStatic
    fun dipToPixelsView(view: View, dp: Int): Int = view.dp2px(dp)

    @JvmStatic
    fun getScreenWidth(): Int = DimensUtil.getScreenWidth(CTX.appContext)

    @JvmStatic
    fun getScreenHeight(): Int = DimensUtil.getScreenHeight(CTX.appContext)
}

fun dipToPixels(context: Context, dp: Int): Int = context.dp2px(dp)

fun View.dipToPixelsView(dp: Int): Float = dp * resources.displayMetrics.density

/** The call form `dp2px(context, dp)` of [Context.dp2px]. */
fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)

/** The call form `dp2px(view, dp)` of [View.dp2px]. */
fun dp2px(view: View, dp: Int): Int = view.dp2px(dp)
