/*
 * Implements many unrelated callback interfaces in one class, and each override casts target and
 * arg to the types that its callback expects. A caller must therefore build an instance with the
 * right pair for the interface it will be invoked through, or a ClassCastException follows. Where
 * one interface has several uses, kind picks the branch: 13, 14 or any other value for the task
 * continuation, 7 or any other value for execute, and 1 or any other value for onConfirm. The
 * overrides read SQLite rows into an event batch, record remote config fetch outcomes, drive a
 * real-time connection attempt, or forward to static helpers on screens.
 */
package com.evdanor.scanner.ui.me

import Q1.e
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.evdanor.scanner.databinding.ActivityScanReceiptResultBinding
import com.evdanor.scanner.databinding.FragmentMeBinding
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.pdf.PdfDoc
import com.evdanor.scanner.ui.result.BaseResultActivity
import com.evdanor.scanner.ui.scannerpdf.ScanPdfResultActivity
import com.evdanor.scanner.ui.scanreceipt.ScanReceiptResultActivity
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.x9
import io.appmetrica.analytics.impl.xe
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import n1.i
import u1.f
import u1.g
import u1.h
import x2.k_2
import x2.m_2
import com.lxj.xpopup.interfaces.OnConfirmListener as ConfirmDialogListener

/**
 * Shared callback implementation; [kind] selects the behaviour of callbacks that have several uses.
 */
class MultiTaskRunner(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConfirmDialogListener,
    OnApplyWindowInsetsListener, NestedScrollView.OnScrollChangeListener, h6.a_2,
    ActivationBarrierCallback, v1.a_2<Any?>, f<SQLiteDatabase, Any>,
    e<Any>,
    SuccessContinuation<Void, x2.e>, Continuation<Any?, Any?> {

    /**
     * Invokes arg as a function on target and casts the result to a nullable Cursor, so a
     * non-Cursor result throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? {
        return (arg as Function1<v5.b_2, *>).invoke(target as v5.b_2) as Cursor?
    }

    /**
     * Builds one batch starting with the priority in context.c and returns it with each event's
     * metadata merged in. The first call to store.g passes config.b. Each later call, one per
     * other Priority, passes the shortfall: with config.b at 100 and 70 events so far, the next
     * call gets 30, and the loop stops once the shortfall reaches zero.
     */
    override fun apply(db: SQLiteDatabase): Any {
        val store = target as h
        val config = store.w
        val context = arg as i
        val events = store.g(db, context, config.b)
        // Fill the batch with events of the other priorities until the batch size is reached
        for (priority in Priority.values()) {
            if (priority != context.c) {
                val remaining = config.b - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.g(db, context.a(priority), remaining))
            }
        }
        // Event ids that have no metadata rows get no entry, and the loop below uses this to leave
        // those events unchanged.
        val metadataByEventId = HashMap<Long, MutableSet<g>>()
        // Joins the batch ids with commas, so ids 4, 9 and 12 give event_id IN (4,9,12), and all
        // metadata is read in a single query.
        val selection = StringBuilder("event_id IN (")
        for (index in 0 until events.size) {
            selection.append((events[index] as u1.b_2).a)
            if (index < events.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            selection.toString(),
            null,
            null,
            null,
            null
        )
        // The finally block closes the cursor even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var metadata = metadataByEventId[eventId]
                if (metadata == null) {
                    metadata = HashSet()
                    metadataByEventId[eventId] = metadata
                }
                metadata.add(g(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // A list iterator lets each event be swapped through set, which keeps the batch order
        // without rebuilding the list.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as u1.b_2
            if (!metadataByEventId.containsKey(event.a)) {
                continue
            }
            val builder = event.c.c()
            val eventId = event.a
            for (entry in metadataByEventId[eventId]!!) {
                builder.h(entry.a, entry.b)
            }
            // The copy keeps the id and event.b, and its payload comes from the builder after
            // every name and value pair for that id was added.
            iterator.set(u1.b_2(eventId, event.b, builder.i()))
        }
        return events
    }

    /**
     * Resolves a Context from the container and returns a v2.a_2 that pairs target, as a String,
     * with a value chosen by arg's n.
     */
    override fun create(container: Q1.c): Any {

        val context = (container as Z1.b_2).a(Context::class.java) as Context

        // An n of 5 gives the target SDK as decimal text, 6 gives the minimum SDK, 7 gives a
        // device form label, and any other value gives the installer name passed through
        // FirebaseCommonRegistrar.a. Each case falls back to an empty string.
        val value: String = when ((arg as F0.b_2).n) {
            5 -> {
                context.applicationInfo?.targetSdkVersion?.toString() ?: ""
            }

            6 -> {
                context.applicationInfo?.minSdkVersion?.toString() ?: ""
            }

            7 -> {
                val packageManager = context.packageManager
                // The checks run in order and the first feature found wins, so a device that
                // reports both television and watch yields "tv". The embedded check is made only
                // on API 26 and above.
                when {
                    packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
                    packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(
                        PackageManager.FEATURE_EMBEDDED
                    ) -> "embedded"

                    else -> ""
                }
            }

            else -> {
                val installerPackageName =
                    context.packageManager.getInstallerPackageName(context.packageName)
                // With no installer recorded, for example after a sideloaded install, the value is
                // empty.
                if (installerPackageName != null) {
                    FirebaseCommonRegistrar.a(installerPackageName)
                } else ""
            }
        }
        return v2.a_2(
            target as String,
            value
        )
    }

    /**
     * Stores a completed task holding arg in target.c under the lock of target, so readers that
     * synchronize on the same object see it. It then returns another completed task with the same
     * value.
     */
    override fun then(l: Void?): Task<x2.e> {
        synchronized(target as x2.c) {
            target.c =
                Tasks.forResult(arg as x2.e)
        }
        return Tasks.forResult(arg as x2.e)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Records the fetch outcome under the lock of metadataClient.b: success writes status
            // -1 and the fetch time in milliseconds, throttling writes 2, and any other exception
            // writes 1. A failed task with no exception writes nothing, and the task itself is
            // returned.
            13 -> {
                val fetchHandler = target as x2.h
                val fetchTime = arg as Date
                if (task.isSuccessful) {
                    val metadataClient = fetchHandler.h
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val metadataClient = fetchHandler.h
                            synchronized(metadataClient.b) {
                                metadataClient.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadataClient = fetchHandler.h
                            synchronized(metadataClient.b) {
                                metadataClient.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }

            14 -> {
                // Passes the task, 0L and the string map from arg to the b method of target and
                // returns its result.
                return (target as x2.h).b(task as Task<x2.e>, 0L, arg as HashMap<String, String>)
            }

            else -> {
                // Handles one connection attempt from the task in arg. A failed task becomes an
                // IOException, and any IOException is logged rather than thrown. A 200 response
                // sets client.c to 8 and then calls client.o.d and client.j(connection).l(). This
                // branch always returns a completed null task.
                val client = target as m_2
                val connectionTask = arg as Task<*>
                var responseCode: Int? = null
                var connection: HttpURLConnection? = null
                try {
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    // client.b is true only while an attempt is running and is cleared in finally,
                    // with both writes made under the client's lock.
                    synchronized(client) {
                        client.b = true
                    }
                    connection = connectionTask.result as HttpURLConnection
                    responseCode = connection.responseCode
                    if (responseCode == 200) {
                        synchronized(client) {
                            client.c = 8
                        }
                        client.o.d(0, k_2.f)
                        client.j(connection).l()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                } finally {
                    m_2.b(connection)
                    synchronized(client) {
                        client.b = false
                    }
                    // responseCode stays null when the task failed or reading the code threw, so
                    // that case counts as failed, as do codes for which m_2.d returns true. Only
                    // then is client.k called with the current time from client.n.
                    val connectionFailed = responseCode == null || m_2.d(responseCode)
                    if (connectionFailed) {
                        client.k(Date(client.n.currentTimeMillis()))
                    }
                    // A code that is neither failed nor 200, for example 404, builds a message
                    // that includes the code and then calls client.g. Every other outcome,
                    // including 200 and failures, calls client.h.
                    if (!connectionFailed && responseCode != 200) {
                        var message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        if (responseCode == 403) {
                            // connection is non-null here, because responseCode could only be set
                            // by reading it from connection.
                            message = m_2.f(connection!!.errorStream)
                        }
                        FirebaseRemoteConfigServerException(responseCode!!, message, 0)
                        client.g()
                    } else {
                        client.h()
                    }
                }
                return Tasks.forResult<Any?>(null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {

        when (kind) {
            7 -> {
                val store = (target as t1.f).c_3 as h
                // Skips the statement when arg is empty, so no DELETE is compiled with an empty id
                // list.
                if ((arg as Iterable<*>).iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in ${h.k(arg as Iterable<u1.b_2>)}"
                    store.d().compileStatement(sql)
                        .execute()
                }
                return null
            }

            else -> {
                // Passes each map entry to the h method of uploader.i, with the Int value widened
                // to Long, the reason INVALID_PAYLOD and the key as a String. A value that is not
                // an Int throws ClassCastException.
                val map = arg as HashMap<*, *>
                val uploader = target as t1.f
                for ((key, value) in map) {
                    (uploader.i as h).h(
                        (value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        key as String
                    )
                }
                return null
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Delegates the insets to the activity and binding held in target and arg and returns what
        // that helper returns.
        return ScanReceiptResultActivity.onApplyInsets(
            this.target as ScanReceiptResultActivity,
            this.arg as ActivityScanReceiptResultBinding, view, windowInsets
        )
    }

    override fun onScrollChange(
        nestedScrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Each scroll change passes the same FloatRef from arg, so a value written on one call is
        // still there on the next.
        WeatherParticularsActivity.handleScrollChange(
            this.target as WeatherParticularsActivity,
            this.arg as Ref.FloatRef,
            nestedScrollView,
            scrollX,
            scrollY,
            oldScrollX,
            oldScrollY
        )
    }

    override fun onWaitFinished() {
        // Runs once the activation barrier wait finishes and passes target and arg to the static
        // xe.a.
        xe.a(target as xe, arg as x9)
    }

    override fun onConsentInfoUpdateSuccess() {
        // Refreshes the consent entry's visibility from the binding and ConsentInformation
        // supplied when this instance was built.
        BaseMeFragment.updateUmpVisibility(
            this.target as FragmentMeBinding,
            this.arg as ConsentInformation
        )
    }

    override fun onConfirm() {
        // A kind of 1 forwards the Barcode to BaseResultActivity.doDeleteAction, and any other
        // kind forwards the PdfDoc to ScanPdfResultActivity.onConfirmPdfDoc.
        when (kind) {
            1 -> BaseResultActivity.doDeleteAction(this.target as BaseResultActivity, this.arg as Barcode)
            else ->
                ScanPdfResultActivity.onConfirmPdfDoc(
                    this.target as ScanPdfResultActivity,
                    this.arg as PdfDoc
                )
        }
    }
}
