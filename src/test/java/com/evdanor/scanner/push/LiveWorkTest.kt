/*
 * Checks that starting the app enqueues exactly one unique periodic work named ScannerWorker with
 * a 15-minute interval, then runs LiveWork once by hand. A push strategy allowing WakeUp all day
 * is set first, so the run can post the WakeUp notification, whose id is the type id times 100.
 * The worker is created through the configured worker factory, with WorkerParameters built from
 * the WorkManagerImpl's own executors, database and processor.
 */
package com.evdanor.scanner.push

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.evdanor.scanner.LiveWork
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.notify.model.PushType
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * ScanApp schedules LiveWork every 15 minutes; a run checks the float ball and notifies.
 * (androidx.work's testing artefact is not on the class path: the run goes through WorkManager's
 * own worker factory with the parameters its scheduler would hand over.)
 */
@RunWith(RobolectricTestRunner::class)
class LiveWorkTest : WithBackend() {

    @Test
    fun periodicWorkerNotifies() {
        val app = PushEnv.start()
        val wm = WorkManager.getInstance(app) as WorkManagerImpl
        val infos = wm.getWorkInfosForUniqueWork("ScannerWorker").get(10, TimeUnit.SECONDS)
        assertEquals(1, infos.size)
        assertTrue(infos[0].tags.contains("ScannerWorker"))
        assertEquals(TimeUnit.MINUTES.toMillis(15), infos[0].periodicityInfo!!.repeatIntervalMillis)
        // Either state passes, because the scheduler may already have picked the work up by the
        // time it is queried.
        assertTrue(infos[0].state == WorkInfo.State.ENQUEUED || infos[0].state == WorkInfo.State.RUNNING)

        PushEnv.strategy(PushEnv.allDay(PushType.WakeUp))
        val cfg = wm.configuration
        // Data.EMPTY gives the worker no input, and the tag list matches the tag the unique work
        // was checked for above.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, listOf("ScannerWorker"), WorkerParameters.RuntimeExtras(),
            0, 0, cfg.executor, Dispatchers.Default, wm.workTaskExecutor, cfg.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
        )
        val worker = cfg.workerFactory.createWorkerWithDefaultFallback(app, LiveWork::class.java.name, params) as LiveWork
        // doWork is called directly on the test thread and must return success before the
        // notification is awaited.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        PushEnv.waitNotification(app, PushType.WakeUp.id * 100)
    }
}
