/*
 * Holds seven untyped fields that each group of methods casts to different types, so which methods
 * work depends on how the fields were filled. With the five-argument constructor, the put methods
 * collect annotation arguments into the cache map and visitEnd appends the finished annotation to
 * a caller-owned list. With the canvas constructor, it prepares a stroke Paint that drawBackground
 * uses to fill and outline a rectangle. After the no-argument constructor, fields set elsewhere
 * let it build an InstallationEntry, supply an Uploader, read a realtime update stream and notify
 * listeners, or filter permissions and open settings or an image viewer.
 */
@file:Suppress("UNCHECKED_CAST")

package app.config2

import app.backend.BackendRegistry
import app.constants.ClassLiteral
import app.constants.ClassLiteralValue
import app.constants.EnumEntryValue
import app.constants.NormalClassValue
import app.context.ValueHolder
import app.declarations.ClassDeclaration
import app.declarations.SourceElement
import app.di.Provider
import app.divext.StrokeSizes
import app.inject.InstanceProvider
import app.installations.InstallationEntry
import app.jvm.AnnotationIds
import app.names.ClassRef
import app.names.Identifier
import app.providers.WorkSchedulerProvider
import app.remoteconfig.FetchHandler
import app.remoteconfig.RetryTask
import app.remoteconfig.UpdateListener
import app.store.ClientHealthStore
import app.store.EventStore
import app.sync.SynchronizationGuard
import app.tasks.DispatchTask
import app.upload.Uploader
import app.upload.WorkScheduler
import app.visitors.NestedAnnotationVisitor

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log

import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.lxj.xpopup.core.ImageViewerPopupView
import com.yandex.div.json.expressions.h
import com.yandex.div2.ni
import com.yandex.div2.sg_2
import com.yandex.div2.ui

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared holder whose fields mean different things depending on the constructor or setup used:
 * annotation argument visitor, uploader provider, installation entry builder, realtime config
 * stream reader, permission helper and border painter.
 */
class ConfigFetcher : AnnotationArgumentVisitor, Provider {

    /**
     * A null here makes readConnection and openImageViewer return at once, and makes build report
     * registrationStatus as missing.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var listeners: Any? = null
    @JvmField
    var executor: Any? = null
    @JvmField
    var options: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var cache: Any? = null

    /**
     * The loader is stored twice: primary is read by visitEnd, and context is read by putConstant,
     * createVisitor and createFieldVisitor.
     */
    constructor(
        loader: AnnotationLoader,
        declaration: ClassDeclaration,
        annotationClass: ClassRef,
        annotations: MutableList<Any?>,
        source: SourceElement
    ) {
        this.primary = loader
        this.secondary = declaration
        this.listeners = annotationClass
        this.executor = annotations
        this.options = source
        this.context = loader
        this.cache = HashMap<Any?, Any?>()
    }

    /**
     * The Paint goes in executor. A non-null border puts an eight-entry array repeating one value
     * in options, the per-corner x/y layout that Path.addRoundRect takes. A null border leaves
     * options null and the Paint at its defaults.
     */
    constructor(metrics: DisplayMetrics, border: ui?, background: ni?, canvas: Canvas, resolver: h) {
        this.context = metrics
        this.primary = border
        this.cache = background
        this.secondary = canvas
        this.listeners = resolver
        val paint = Paint()
        this.executor = paint
        if (border != null) {
            val cornerRadius = border.a
            val radius = com.yandex.div.core.view2.divs.e.t(
                if (cornerRadius != null) cornerRadius.a(resolver) as Long? else null,
                metrics
            )
            options = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            paint.strokeWidth = StrokeSizes.strokeWidth(border.b, resolver, metrics)
            // The color is set only when both border.b and its a are non-null; otherwise the Paint
            // keeps its default color.
            val stroke = border.b
            if (stroke != null) {
                val color = stroke.a
                if (color != null) {
                    paint.color = (color.a(resolver) as Number).toInt()
                }
            }
        } else {
            options = null
        }
    }

    constructor()

    /**
     * Seed 0 notifies listeners instead of scheduling. Any other seed schedules a RetryTask with
     * the same seed and attempt number after 0 to 3 seconds, because nextInt(4) excludes 4.
     */
    fun scheduleFetch(seed: Int, fetchAttemptNumber: Long) {
        if (seed == 0) {
            FirebaseRemoteConfigServerException("Unable to fetch the latest version of the template.")
            notifyListeners()
            return
        }
        val randomSeconds = (options as Random).nextInt(4)
        val fetchRunnable = RetryTask(this, seed, fetchAttemptNumber)
        (executor as ScheduledExecutorService).schedule(fetchRunnable, randomSeconds.toLong(), TimeUnit.SECONDS)
    }

    /**
     * A repeated name c replaces the earlier value, and a null name is a valid HashMap key;
     * putValue and putConstant store the same way.
     */
    override fun putPropertyRef(c: Identifier?, e: ClassRef, r: Identifier) {
        val prop = EnumEntryValue(e, r)
        (cache as HashMap<Any?, Any?>)[c] = prop
    }

    /**
     * Every missing required field is named. For example, null primary and executor give "Missing
     * required properties: registrationStatus tokenCreationEpochInSecs"; the other four fields may
     * stay null.
     */
    fun build(): InstallationEntry {
        var missing = if (primary == null) " registrationStatus" else ""
        if (listeners == null) {
            missing = missing + " expiresInSecs"
        }
        if (executor == null) {
            missing = missing + " tokenCreationEpochInSecs"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return InstallationEntry(
            context as String?,
            primary as PersistedInstallation.RegistrationStatus?,
            cache as String?,
            secondary as String?,
            listeners as Long?,
            executor as Long?,
            options as String?
        )
    }

    override fun putValue(c: Identifier?, e: ClassLiteral) {
        val prop = ClassLiteralValue(e)
        (cache as HashMap<Any?, Any?>)[c] = prop
    }

    /**
     * Draws within left f1, top f2, right f3 and bottom f4. It fills when the background's a() is
     * an sg_2, then strokes when the border has b. A null fs gives square corners.
     */
    fun drawBackground(fs: FloatArray?, f1: Float, f2: Float, f3: Float, f4: Float) {
        val rect = RectF()
        rect.set(f1, f2, f3, f4)
        var strokeRadii: FloatArray? = null
        val v = this.cache as ni?
        val namedJsonElement = v?.a()
        val canvas = secondary as Canvas
        val resolver = listeners as h
        if (namedJsonElement is sg_2) {
            val paintFill = Paint()
            paintFill.style = Paint.Style.FILL
            paintFill.color = (namedJsonElement.a.a(resolver) as Number).toInt()
            val path = Path()
            path.reset()
            if (fs == null) {
                path.addRect(rect, Path.Direction.CW)
            } else {
                path.addRoundRect(rect, fs, Path.Direction.CW)
            }
            path.close()
            canvas.drawPath(path, paintFill)
        }
        val border = primary as ui?
        if (border?.b != null) {
            val strokeRect = RectF()
            val stroke = border.b!!
            // inset by half the stroke width so the stroke stays inside the bounds
            val halfWidth = StrokeSizes.strokeWidth(stroke, resolver, context as DisplayMetrics) / 2.0f
            // Example: stroke width 4 with bounds 0, 0, 100, 50 gives halfWidth 2 and strokeRect
            // 2, 2, 98, 48, with each edge clamped at 0.
            strokeRect.set(
                Math.max(0.0f, f1 + halfWidth),
                Math.max(0.0f, f2 + halfWidth),
                Math.max(0.0f, f3 - halfWidth),
                Math.max(0.0f, f4 - halfWidth)
            )
            if (fs != null) {
                // Cloning leaves the caller's fs unchanged while the radii shrink.
                strokeRadii = fs.clone()
            }
            if (strokeRadii != null) {
                val length = strokeRadii.size
                var i = 0
                while (i < length) {
                    // With halfWidth 2, a radius of 8 becomes 6 and a radius of 1 is clamped to 0,
                    // so the outline follows the inset rectangle.
                    strokeRadii[i] = Math.max(0.0f, fs!![i] - halfWidth)
                    i++
                }
            }
            val path = Path()
            path.reset()
            if (strokeRadii == null) {
                path.addRect(strokeRect, Path.Direction.CW)
            } else {
                path.addRoundRect(strokeRect, strokeRadii, Path.Direction.CW)
            }
            path.close()
            canvas.drawPath(path, executor as Paint)
        }
    }

    /**
     * Parses and acts on a set of realtime updates, essentially JSON broken by newlines.
     *
     * Each set of chunks we receive should be a complete message, i.e. we catch any
     * JSONExceptions and throw away the update.
     */
    @Throws(IOException::class)
    fun parseUpdateStream(inputStream: InputStream) {
        // Lines are buffered until one contains '}', and then the text from the buffer's first '{'
        // to its last '}' is parsed. For example, the lines 'data: {' and
        // '"latestTemplateVersionNumber": 5}' yield the braced part only.
        val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
        var jsonChunk = ""
        while (true) {
            // Finished processing the entire stream.
            val line = reader.readLine() ?: break
            jsonChunk += line
            if (line.contains("}")) {
                val startIndex = jsonChunk.indexOf('{')
                val endIndex = jsonChunk.lastIndexOf('}')
                jsonChunk = if (startIndex >= 0 && endIndex >= 0 && startIndex < endIndex) {
                    jsonChunk.substring(startIndex, endIndex + 1)
                } else {
                    ""
                }
                // A buffer with no well-formed brace pair is dropped, and reading continues.
                if (jsonChunk.isEmpty()) {
                    continue
                }
                try {
                    val jsonObject = JSONObject(jsonChunk)
                    // A disabled-feature message reports an error to the listener held in
                    // listeners and stops reading.
                    if (jsonObject.has("featureDisabled") && jsonObject.getBoolean("featureDisabled")) {
                        val listener = this.listeners as UpdateListener
                        FirebaseRemoteConfigServerException("The server is temporarily unavailable. Try again in a few minutes.")
                        listener.onError()
                        break
                    }
                    // This takes the same lock as notifyListeners, so the check never overlaps its
                    // loop.
                    val isUnlisted = synchronized(this) {
                        (context as LinkedHashSet<*>).isEmpty()
                    }
                    if (isUnlisted) {
                        // Don't use a realtime update client when we have no real listeners.
                        break
                    }
                    // A fetch happens only when the announced version is newer than the stored
                    // last_template_version, which counts as 0 when absent. For example, stored 4
                    // and message 5 call scheduleFetch(3, 5).
                    if (jsonObject.has("latestTemplateVersionNumber")) {
                        val latestTemplateVersion =
                            (cache as FetchHandler).metadata.preferences.getLong("last_template_version", 0L)
                        val targetFetchTime = jsonObject.getLong("latestTemplateVersionNumber")
                        if (targetFetchTime > latestTemplateVersion) {
                            scheduleFetch(3, targetFetchTime)
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed message notifies every listener and is logged, and reading then
                    // goes on.
                    FirebaseRemoteConfigClientException("Unable to parse config update message.", e.cause)
                    notifyListeners()
                    Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", e)
                }
                jsonChunk = ""
            }
        }
        // This is reached on end of stream or a break; an IOException from readLine propagates to
        // readConnection instead.
        reader.close()
        inputStream.close()
    }

    /**
     * Checks if the given activity can handle the intent
     *
     * @return whether can handle
     */
    fun canHandleIntent(it: Intent): Boolean {
        // Returns true when at least one activity resolves the intent under MATCH_DEFAULT_ONLY.
        return (context as Context).packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }

    /**
     * Builds a new Uploader on every call from the instances that the stored providers return.
     */
    override fun get(): Any? {
        val appContext = (this.context as ValueHolder).value as Context
        val bidResponse = (this.primary as InstanceProvider).get() as BackendRegistry
        val contextHolder = (this.cache as InstanceProvider).get() as EventStore
        val valueCenter = (this.secondary as WorkSchedulerProvider).get() as WorkScheduler
        val variableUpdater = (this.listeners as InstanceProvider).get() as Executor
        val javaExecutor = (this.executor as InstanceProvider).get() as SynchronizationGuard
        val nativeMethodResolver = com.google.firebase.messaging.q_2(17)
        val expressionVariables = com.yandex.div.core.expression.variables.j_2(16)
        val url = (this.options as InstanceProvider).get() as ClientHealthStore
        return Uploader(
            appContext,
            bidResponse,
            contextHolder,
            valueCenter,
            variableUpdater,
            javaExecutor,
            nativeMethodResolver,
            expressionVariables,
            url
        )
    }

    override fun putConstant(c: Identifier?, e: Any?) {
        val o = AnnotationLoader.createConstant(context as AnnotationLoader, c, e)
        (cache as HashMap<Any?, Any?>)[c] = o
    }

    /**
     * The child ConfigFetcher gets a fresh list p and no source element. Its visitEnd appends its
     * annotation to p, the same list given to the NestedAnnotationVisitor as its arguments, with
     * this as the parent.
     */
    override fun createVisitor(e: ClassRef, name: Identifier?): AnnotationArgumentVisitor {
        val p = ArrayList<Any?>()
        val b = SourceElement.NONE
        val loader = this.context as AnnotationLoader
        val declaration = kotlin.reflect.jvm.internal.impl.descriptors.a_2.c(loader.module, e, loader.classResolver)
        val visitor = ConfigFetcher(loader, declaration, e, p, b)
        val n = NestedAnnotationVisitor(0)
        n.delegate = visitor
        n.parent = this
        n.name = name
        n.arguments = p
        n.visitor = visitor
        return n
    }

    override fun createFieldVisitor(e: Identifier?): ArrayArgumentVisitor {
        return com.google.firebase.messaging.r_2(context as AnnotationLoader, e, this)
    }

    /**
     * Opens the app settings
     */
    fun openAppSettings() {
        // If no activity accepts the intent, nothing happens. FLAG_ACTIVITY_NEW_TASK is required
        // when starting an activity from a non-Activity context.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:" + (context as Context).packageName)
        if (!canHandleIntent(intent)) {
            return
        }
        (context as Context).startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Reads the realtime update stream of the open connection. */
    fun readConnection() {
        // The catch covers both opening the stream and parsing it, and the finally block
        // disconnects in every case.
        val urlConnection = primary as HttpURLConnection? ?: return
        try {
            val stream = urlConnection.inputStream
            parseUpdateStream(stream)
            stream.close()
        } catch (e: IOException) {
            Log.d(
                "FirebaseRemoteConfig",
                "Stream was cancelled due to an exception. Retrying the connection...",
                e
            )
        } finally {
            urlConnection.disconnect()
        }
    }

    /**
     * Keeps those of the given permissions that are requested in AndroidManifest.xml
     *
     * @param permissions permission keys to be loaded
     */
    fun loadGrantedPermissions(vararg permissions: String?) {
        // Each call starts a new result set. The requested list goes to the companion permissions,
        // which all instances share.
        cache = LinkedHashSet<String>()
        val myPackageName = (context as Context).packageName
        val pm = (context as Context).packageManager
        // If the lookup fails, no permission counts as requested, so cache stays empty.
        val keys: List<String> = try {
            val requested = pm.getPackageInfo(myPackageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            if (requested == null) {
                Collections.emptyList()
            } else {
                Arrays.asList(*requested)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Collections.emptyList()
        }
        ConfigFetcher.permissions = keys
        for (permissionKey in permissions) {
            // Null keys are skipped, "STORAGE" expands to a_2.v, and other keys are used as they
            // are. For example, with only android.permission.CAMERA in the manifest, the arguments
            // CAMERA and RECORD_AUDIO keep just CAMERA.
            val mappedPermissions: Array<out String> = if (permissionKey == null) {
                arrayOf()
            } else if (permissionKey != "STORAGE") {
                arrayOf(permissionKey)
            } else {
                com.lxj.xpopup.util.a_2.v
            }
            for (mappedPermission in mappedPermissions) {
                // The LinkedHashSet keeps first-seen order and drops duplicates.
                if (ConfigFetcher.permissions!!.contains(mappedPermission)) {
                    (cache as LinkedHashSet<String>).add(mappedPermission)
                }
            }
        }
    }

    /** Notifies listeners that a config update error has occurred. */
    @Synchronized
    fun notifyListeners() {
        // Holds the lock on this for the whole loop.
        val iterator = (context as LinkedHashSet<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as UpdateListener).onError()
        }
    }

    /**
     * Acts only while primary is set. When secondary is empty or cache and listeners have equal
     * sizes, the image at viewer.realPosition is dispatched on a new single-thread executor.
     * primary is cleared either way, so later calls do nothing until it is set again.
     */
    fun openImageViewer() {
        if (primary != null) {
            // every requested permission was granted
            if ((secondary as ArrayList<*>).size == 0 ||
                (cache as LinkedHashSet<*>).size == (listeners as ArrayList<*>).size
            ) {
                val viewer = (primary as com.google.firebase.messaging.o_2).u_3 as ImageViewerPopupView
                val viewerContext = viewer.context
                val url = viewer.C.get(viewer.realPosition)
                Executors.newSingleThreadExecutor().execute(DispatchTask(12, viewerContext, url))
            }
            primary = null
        }
    }

    /**
     * When loader.d returns true for the class named in the wrapper annotation's value argument,
     * or for annotationClass itself, nothing is added. Otherwise an annotation built from the
     * declaration's default type, the arguments and the source goes into the executor list.
     */
    override fun visitEnd() {
        val arguments = this.cache as HashMap<Any?, Any?>
        val loader: kotlin.reflect.jvm.internal.impl.load.kotlin.a_2 = this.primary as AnnotationLoader
        val annotationClass = this.listeners as ClassRef
        var isHandled = false
        if (annotationClass == AnnotationIds.wrapperAnnotation) {
            val prop = arguments[Identifier.of("value")]
            val classValue = prop as? ClassLiteralValue
            if (classValue != null) {
                val normalClass = classValue.value as? NormalClassValue
                if (normalClass != null) {
                    isHandled = loader.d(normalClass.literal.classRef)
                }
            }
        }
        if (isHandled) {
            return
        }
        if (loader.d(annotationClass)) {
            return
        }
        val annotation = kotlin.reflect.jvm.internal.impl.descriptors.annotations.c(
            (secondary as ClassDeclaration).defaultType(),
            arguments,
            options as SourceElement
        )
        (executor as MutableList<Any?>).add(annotation)
    }

    companion object {
        /**
         * Holds the requested-permission list from the most recent loadGrantedPermissions call,
         * shared by every instance.
         */
        @JvmField
        var permissions: List<String>? = null

        @JvmField
        var instance: ConfigFetcher? = null
    }
}
