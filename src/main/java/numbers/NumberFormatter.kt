package numbers

import java.text.DecimalFormat

/** Nutrition values for display: at most one decimal, no trailing ".0" (12.0 -> "12", 12.46 -> "12.5"). */
object NumberFormatter {
    @JvmStatic
    fun formatNumber(value: Double): String = DecimalFormat("0.#").format(value)
}
