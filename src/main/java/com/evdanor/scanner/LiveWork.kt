/*
 * WorkManager worker that refreshes the floating window's visibility and then sends an in-app push
 * tagged Source.Work. It returns success unconditionally, so WorkManager never retries it.
 */
package com.evdanor.scanner

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evdanor.scanner.notify.FloatWindowControl
import com.evdanor.scanner.notify.InPushControl
import com.evdanor.scanner.notify.model.Source

class LiveWork constructor(val context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {
    override fun doWork(): Result {
        FloatWindowControl.checkAndUpdateVisibility(context)
        InPushControl.notify(Source.Work)
        return Result.success()
    }
}
