package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application-wide coroutine scope: lives as long as the process, runs on the IO dispatcher
 * (callers use it to keep database and network work off the main thread and post back to views
 * themselves), and one failed job does not cancel the others.
 */
object AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    val scope: CoroutineScope get() = this
    val applicationScope: CoroutineScope get() = this
}

/** The same scope, for callers that name it `io`. */
val io: CoroutineScope get() = AppScope
