package listener

import android.os.Process
import com.evdanor.scanner.lifecycle.CtxActivityManger
import kotlin.system.exitProcess

/**
 * Leaves the app after a crash that must not be survived (UncaughtExceptionHandler: dead system
 * server, out of memory): every tracked activity is finished, then the process ends if asked.
 */
object ActivityClickListener {
    @JvmStatic
    fun exitApp(killProcess: Boolean) {
        CtxActivityManger.finishAllActivity()
        if (killProcess) {
            Process.killProcess(Process.myPid())
            exitProcess(10)
        }
    }
}
