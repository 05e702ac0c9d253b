/*
 * Turns crashes into saved reports of disabled features and uploads those reports later. After
 * enable has set the enabled flag, execute walks a throwable's stack frames, disables each known
 * feature that a frame's class name maps to, and saves a report naming them when
 * getAutoLogAppEventsEnabled allows it. enable posts every valid report that ReportFiles lists to
 * the app's instruments path in one batch. Each post gets a type 0 GraphCallbackHandler that
 * deletes its file once the server reports success.
 */
package app.fensatix

import androidx.annotation.VisibleForTesting

import com.facebook.A_2
import com.facebook.C_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.J_2
import com.facebook.internal.n_2
import com.facebook.r_2

import java.io.File
import java.util.ArrayList
import java.util.HashSet

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object FensaTix {
    /**
     * Only enable sets this, and nothing here clears it; until then execute ignores every
     * throwable.
     */
    @JvmField
    var enabled = false

	@JvmStatic
	@JvmName("isDebug\$facebook_core_release")
	@VisibleForTesting(
		otherwise = VisibleForTesting.PRIVATE
	)
    fun isDebug(): Boolean {
        return false
    }

    @JvmStatic
	fun enable() {
        enabled = true
        // When either check fails the flag is still set, so execute keeps disabling features while
        // nothing is uploaded.
        if (r_2.getAutoLogAppEventsEnabled() && !J_2.isDataProcessingRestricted()) {
            val list: MutableList<A_2?> = ArrayList()
            for (file: File in ReportFiles.listExceptionAnalysisReportFiles()) {
                val loaded: ReportData = ReportLoader.load(file)
                if (loaded.isValid()) {
                    val jSONObject = JSONObject()
                    try {
                        jSONObject.put("crash_shield", loaded.toString())
                        val newPostRequest: A_2 = A_2.j.newPostRequest(
                            null,
                            String.format("%s/instruments", r_2.getApplicationId()),
                            jSONObject,
                            GraphCallbackHandler(loaded, 0)
                        )
                        list.add(newPostRequest)
                    } catch (unused: JSONException) {
                    }
                }
            }
            if (!list.isEmpty()) {
                // All reports go out in one asynchronous batch; when no file yields a valid
                // report, no request is made.
                A_2.j.executeBatchAsync(C_2(list))
            }
        }
    }

    @JvmStatic
	fun execute(th: Throwable?) {
        if (enabled) {
            if (!isDebug()) {
                if (th != null) {
                    // A set, so a feature reached by several frames is named only once in the
                    // saved report.
                    val jSONArray: MutableSet<String> = HashSet()
                    for (stackTraceElement: StackTraceElement in th.stackTrace) {
                        val feature: FeatureManager.Feature = n_2.getFeature(stackTraceElement.className)
                        if (feature != FeatureManager.Feature.Unknown) {
                            n_2.disableFeature(feature)
                            jSONArray.add(feature.toString())
                        }
                    }
                    if (r_2.getAutoLogAppEventsEnabled() && !jSONArray.isEmpty()) {
                        ReportLoader.build(JSONArray(jSONArray)).save()
                    }
                }
            }
        }
    }
}
