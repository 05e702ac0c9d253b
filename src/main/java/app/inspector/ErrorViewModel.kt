/*
 * Holds inspector error and warning details and formats their counts.
 */
package app.inspector

// error view model
data class ErrorViewModel(
    val showDetails: Boolean,
    val errorCount: Int,
    val warningCount: Int,
    val errorDetails: String,
    val warningDetails: String
) {
    fun formatCounts(): String {
        // For example, 3 errors and 2 warnings give "3/2"; if either count is zero or negative,
        // only the other count shows, or an empty string.
        if (errorCount <= 0 || warningCount <= 0) {
            return when {
                // only warnings
                warningCount > 0 -> "$warningCount"
                // only errors
                errorCount > 0 -> "$errorCount"
                // no errors
                else -> ""
            }
        } else {
            // errors and warnings
            return "$errorCount/$warningCount"
        }
    }
}
