/*
 * Bundles many unrelated roles into one class: the integer kind picks the role, and each role
 * keeps its state in the four untyped slots first to fourth, cast back to the needed type on use.
 * The roles shown include a serial task chain on an executor, a shared ad cache keyed by placement
 * id with group links, price-sorted lists and listener queues, a rounded-rectangle indicator
 * drawer, annotation argument visitors that collect constants and publish them at visitEnd, a
 * class proto lookup, an analytics event logger that waits for a callback, permission caches, a
 * reference map for cached resources and a provider that builds a DefaultScheduler. Each method
 * relies on the slot layout set by one particular constructor. Called on a holder built for
 * another role, it will fail with a ClassCastException or NullPointerException, or misread the
 * slots.
 */
package com.google.firebase.messaging

import analytics.EventLogger
import analytics.EventReceiver
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import backend.BackendRegistry
import base.AppHandle
import base.ShapeBase
import cache.BackgroundThreadFactory
import cache.CachedResource
import cache.HolderTask
import cache.LazyComponent
import cache.Resource
import cache.ResourceKey
import cache.ResourceReference
import callables.Block
import collections.ListFunctions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.mitavio.sdk.H_2
import common.AdRequest
import common.AdRequestRegistry
import common.MultiCallback
import components.InstanceProvider
import config.CacheClient
import config.FetchHandler
import config.MetadataStore
import config.StreamHandler
import constants.AnnotationConstant
import constants.ClassLiteral
import constants.ClassLiteralConstant
import constants.EnumConstant
import constants.TypedArrayConstant
import declarations.ClassDescriptor
import declarations.ClassLookup
import declarations.ClassRequest
import declarations.ModuleDescriptor
import declarations.ParameterDescriptor
import declarations.SourceElement
import drawing.ShapeDrawer
import factory.Factory
import filters.RequestFilter
import freemarker.template.MalformedTemplateNameException
import freemarker.template.Template
import functions.IndexedFunction
import indicator.IndicatorStyle
import indicator.RoundedRectShape
import indicator.RoundedRectSize
import inject.Provider
import installations.InstallationService
import java.io.Closeable
import java.lang.ref.ReferenceQueue
import java.lang.ref.SoftReference
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.reflect.jvm.internal.impl.descriptors.impl.S_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.g
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.h
import lambdas.IndexedLambda
import listeners.AdAvailabilityListener
import logging.Logger
import naming.ClassId
import naming.Name
import persistence.EventStore
import resolution.NameResolver
import resolvers.SourceResolver
import scheduling.DefaultScheduler
import scheduling.WorkScheduler
import sizing.ItemSize
import sync.Symbols
import tasks.ChainedContinuation
import typing.TypeParameterResolver
import util.ListUtils
import versioning.MetadataVersion
import visitors.AnnotationLoader
import visitors.AnnotationVisitor
import app.config2.ArgumentVisitor
import visitors.ArrayArgumentVisitor

class MultiHolder : EventReceiver, EventLogger, ArgumentVisitor, ArrayArgumentVisitor, h, Factory, ShapeDrawer {

    // Selects which role this holder plays; the meaning of the four slots depends on it.
    val kind : Int

    /**
     * Several methods treat null in a slot as "not computed yet" (permission caches, isRepeated)
     * or "no wait in progress" (onEvent), so these start out null.
     */
    var first : Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth:Any? = null

    /**
     * Stores the four values verbatim; get() expects a holder built this way with Provider objects
     * in first, second and fourth and an InstanceProvider in third.
     */
    constructor(kind : Int, one: Any?, two: Any?, three:Any?, four:Any?){
        this.kind = kind
        this.first = one
        this.second = two
        this.third = three
        this.fourth =four
    }

    /**
     * The Boolean argument is ignored and all four slots stay null, the starting state the lazily
     * filled methods such as the permission checks and isRepeated need.
     */
    constructor(kind : Int, one: Boolean){
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                // Kind 1 keeps a single background thread, a key-to-reference map and a
                // ReferenceQueue; activate and cleanupReference work on the map and queue.
                val executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory())
                first = executor
                second =  HashMap<Any?, Any?>()
                third = ReferenceQueue<Any?>()
                // Runs last so that HolderTask sees the map and queue already stored in second and
                // third.
                executor.execute(HolderTask(this,0))

            }
            3 -> {
                // Kind 3 is the ad cache: first maps a key to listener deques, second maps a
                // placement id to a handler, third maps a group id to its placement ids, and
                // fourth maps a placement id to its ad list; the fourth map doubles as the lock
                // for the list work.
                first = HashMap<String, LinkedBlockingDeque<SoftReference<AdAvailabilityListener>>>()
                second = HashMap<String, com.mitavio.sdk.e>()
                third =  HashMap<String, MutableList<String>>()
                fourth =  HashMap<String, MutableList<H_2>>()

            }
            else->{
                // Every other kind, including the kind 0 built by getInstance, gets only an empty
                // deque in fourth.
                fourth =  ArrayDeque<String>()

            }
        }
    }



    /**
     * Kind 2 holds either a template, a template-name exception or a message with a stack trace,
     * each in its own slot, leaving the others null.
     */
    constructor(template: Template){
        this.kind = 2
        second = template
    }
    constructor(exception: MalformedTemplateNameException){
        this.kind = 2
        fourth = exception
    }
    constructor(message: String?, javaStackAsString: String?){
        this.kind = 2
        first  =  message
        third  =  javaStackAsString
    }

    /**
     * Kind 19 draws indicator items: second is the fill paint (Paint defaults to FILL), third the
     * stroke paint, and fourth a RectF reused by every drawItem call so drawing allocates nothing
     * per item.
     */
    constructor(style: IndicatorStyle) {
        this.kind = 19
        first = style
        second = Paint()
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        third = paint
        fourth = RectF()
    }

    /**
     * Kind 5 builds two memoized functions from the storage manager; the one in fourth, built from
     * ClassLookup index 1, is what findClass invokes. The storage manager must be an m_2, or the
     * cast throws.
     */
    constructor(storageManager: kotlin.reflect.jvm.internal.impl.storage.o_2, module: ModuleDescriptor) {
        this.kind = 5
        first = storageManager
        second = module
        val lookup = ClassLookup(this, 0)
        val manager = storageManager as kotlin.reflect.jvm.internal.impl.storage.m_2
        third = manager.c(lookup)
        fourth = manager.c(ClassLookup(this, 1))
    }

    /**
     * Kind 18 serves l(): first, second and third give what each result needs, and fourth maps
     * class ids to class protos.
     */
    constructor(fragment: ProtoBuf.PackageFragment, nameResolver: NameResolver, version: MetadataVersion, sourceResolver: SourceResolver) {
        this.kind = 18
        first = nameResolver
        second = version
        third = sourceResolver
        // Class protos of the fragment keyed by their class id.
        fourth = (fragment.z as Iterable<*>).associateBy {
            // When two protos resolve to the same class id, associateBy keeps the later one.
            com.google.android.play.core.appupdate.c.A(first as NameResolver, (it as ProtoBuf.Class).x)
        }
    }

    /**
     * Kind 12 only keeps the Closeable in second.
     */
    constructor(closeable: Closeable) {
        this.kind = 12
        second = closeable
    }

    /**
     * Kind 9 drives logEvent: first is the callback that sends the event, second the unit for the
     * 500 wait, third a lock object; fourth holds a latch only while a logEvent call is waiting.
     */
    constructor(callback: MultiCallback, unit: TimeUnit) {
        this.kind = 9
        third = Any()
        first = callback
        second = unit
    }

    /**
     * Kind 13 is a serial queue: second is the tail of the task chain, and it starts as an already
     * completed Task so the first enqueued callable can run at once. Third is the lock guarding
     * the tail, and fourth is a ThreadLocal. HolderTask index 5 is handed to the executor only
     * after all slots are set.
     */
    constructor(executor: ExecutorService) {
        this.kind = 13
        second = Tasks.forResult<Any?>(null)
        third = Any()
        fourth = ThreadLocal<Any?>()
        first = executor
        executor.execute(HolderTask(this, 5))
    }

    constructor(
        app: AppHandle,
        installations: InstallationService,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        metadataStore: MetadataStore,
        scheduledExecutor: ScheduledExecutorService,
    ) {
        this.kind = 24
        // The same set object is kept in first and passed to StreamHandler, so both see any later
        // change to it.
        val listeners = LinkedHashSet<Any?>()
        first = listeners
        second = StreamHandler(app, installations, fetchHandler, cacheClient, context, listeners, metadataStore, scheduledExecutor)
        third = context
        fourth = scheduledExecutor
    }

    /**
     * Kind 20 only keeps the context, view and parent in the first three slots.
     */
    constructor(context: Context, parent: ViewGroup, view: View) {
        this.kind = 20
        first = context
        second = view
        third = parent
    }

    constructor(
        components: kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2,
        context: kotlin.reflect.jvm.internal.impl.load.java.lazy.e,
        resolver: TypeParameterResolver,
    ) {
        this.kind = 17
        first = components
        second = context
        third = resolver
        // Kind 17 builds a LazyComponent from this holder and the context, so first, second and
        // third must be set before it.
        fourth = LazyComponent(this, context)
    }

    /**
     * Kind 11 is an array argument visitor: visit, visitEnum, visitClassLiteral and nested
     * annotations append constants to the list in first, and visitEnd turns that list into a typed
     * array argument named third on the visitor in fourth.
     */
    constructor(loader: AnnotationLoader, name: Name, visitor: AnnotationVisitor) {
        this.kind = 11
        second = loader
        third = name
        fourth = visitor
        first = ArrayList<Any?>()
    }

    /**
     * Kind 6 starts with no value in third and the Symbols.EMPTY marker in fourth.
     */
    constructor(scope: kotlinx.coroutines.c, block: Block) {
        this.kind = 6
        first = scope
        second = block
        third = null
        fourth = Symbols.EMPTY
    }

    /**
     * Kind 7 keeps two blocks, in second and third, and leaves fourth null.
     */
    constructor(scope: kotlinx.coroutines.c, block: Block, otherBlock: Block) {
        this.kind = 7
        first = scope
        second = block
        third = otherBlock
        fourth = null
    }

    /**
     * Kind 10 wraps one nested annotation inside an array. first and second both hold the visitor,
     * so the delegating overrides and visitEnd reach the same object. Third is the parent array
     * holder, and fourth is the list the visitor fills with the finished annotation.
     */
    constructor(visitor: AnnotationVisitor, parent: MultiHolder, elements: ArrayList<Any?>) {
        this.kind = 10
        second = visitor
        third = parent
        fourth = elements
        first = visitor
    }

    /**
     * Kind 21 maps enum entry names to their protos in first, keeps a memoized function in second
     * and a lazily computed value in third, both taken from the class's storage manager.
     */
    constructor(deserializedClass: kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b_2) {
        this.kind = 21
        fourth = deserializedClass
        // Enum entry protos keyed by their entry name.
        first = (deserializedClass.y.M as Iterable<*>).associateBy {
            com.google.android.play.core.appupdate.c.F(deserializedClass.F.b, (it as ProtoBuf.EnumEntry).w)
        }
        val owner = fourth as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b_2
        val storageManager: kotlin.reflect.jvm.internal.impl.storage.o_2 = owner.F.a.a
        val function = IndexedFunction(6, this, owner)
        second = (storageManager as kotlin.reflect.jvm.internal.impl.storage.m_2).d(function)
        val storageManager2: kotlin.reflect.jvm.internal.impl.storage.o_2 =
            (fourth as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b_2).F.a.a
        val lambda = IndexedLambda(this, 26)
        val manager2 = storageManager2 as kotlin.reflect.jvm.internal.impl.storage.m_2
        third = kotlin.reflect.jvm.internal.impl.storage.k_2(manager2, lambda)
    }

    /**
     * The result is cached in third after the first call, so only that call needs a non-null
     * context (null throws there); later calls ignore the argument. 0 is
     * PackageManager.PERMISSION_GRANTED, and level 3 is Log.DEBUG. The debug message repeats on
     * every call while the permission is missing.
     */
    fun hasNetworkStatePermission(context: Context?): Boolean {
        if (this.third == null) {
            this.third = (context!!.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0)
        }
        if (!(this.third as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return this.third as Boolean
    }

    /**
     * Same caching scheme as hasNetworkStatePermission, but the cache lives in second, so both
     * checks can share one holder.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (this.second == null) {
            this.second = (context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0)
        }
        if (!(this.second as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return (this.second as Boolean)
    }

    // Returns true when the string was seen before; otherwise records it.
    fun isRepeated(str: String): Boolean {
        // The first two distinct strings live in first and third without a set; only a third
        // distinct string creates a HashSet seeded with both. Example: "a" gives false, "a" gives
        // true, "b" gives false, "c" builds {a, b}, adds c and gives false, then "c" gives true
        // because add returns false.
        if (first as String? == null) {
            first = str
            return false
        } else if (str == first as String?) {
            return true
        } else {
            if (third as String? == null) {
                third = str
                return false
            } else if (str == third as String?) {
                return true
            } else {
                if (fourth == null) {
                    this.fourth = HashSet<String>(16)
                    (fourth as HashSet<String>).add((first as String))
                    (fourth as HashSet<String>).add((third as String))
                }
                return !(fourth as HashSet<String>).add(str)
            }
        }
    }

    /**
     * The callable is wrapped in MultiCallback and runs as a continuation of the current tail, so
     * it starts only after every earlier callable. The tail then moves to a continuation of the
     * returned task. The lock on third makes reading and replacing second atomic, so two callers
     * cannot chain onto the same tail.
     */
    fun enqueue(callable: Callable<*>): Task<*> {
        val task: Task<Any?>
        synchronized((third as Any)) {
            task = (second as Task<Any?>).continueWith(first as ExecutorService, MultiCallback(callable, 19))
            second = task.continueWith(first as ExecutorService, ChainedContinuation(20))
        }
        return task
    }

    /**
     * Same as enqueue, but continueWithTask waits on the Task the callable returns, so the next
     * queued callable waits until that inner task has finished, not just until it was started.
     */
    fun enqueueTask(callable: Callable<*>): Task<*> {
        val continueWithTask: Task<Any?>
        synchronized(third as Any) {
            continueWithTask = (second as Task<Any?>).continueWithTask(first as ExecutorService, MultiCallback(callable, 19))
            second = continueWithTask.continueWith(first as ExecutorService, ChainedContinuation(20))
        }
        return continueWithTask
    }

    /**
     * Array visitor role: the class literal becomes one element of the collected list.
     */
    override fun visitClassLiteral(value: ClassLiteral) {
        (first as ArrayList<Any>).add(ClassLiteralConstant(value))
    }

    /**
     * Nested annotation role: delegates to the visitor held in first.
     */
    override fun visitEnum(name: Name, classId: ClassId, entryName: Name) {
        (first as AnnotationVisitor).visitEnum(name, classId, entryName)
    }

    /**
     * Builds a box centered on (centerX, centerY), rounding each edge up with ceil. Example:
     * centerX 10 and width 5 give left ceil(7.5) = 8 and right ceil(12.5) = 13, so the width stays
     * 5. A positive strokeWidth shrinks the box by half the width on each side, so the stroke
     * stays inside the item's bounds. The fill is drawn first and the outline over it. itemSize
     * must be a RoundedRectSize.
     */
    override fun drawItem(canvas: Canvas, centerX: Float, centerY: Float, itemSize: ItemSize, color: Int, strokeWidth: Float, strokeColor: Int) {
        val size: RoundedRectSize = itemSize as RoundedRectSize
        val paint: Paint = second as Paint
        paint.color=(color)
        val rectF: RectF = this.fourth as RectF
        rectF.left=(Math.ceil((centerX - size.width / 2.0f).toDouble()).toFloat())
        rectF.top=(Math.ceil((centerY - size.height / 2.0f).toDouble()).toFloat())
        rectF.right=(Math.ceil((centerX + size.width / 2.0f).toDouble()).toFloat())
        rectF.bottom=(Math.ceil((centerY + size.height / 2.0f).toDouble()).toFloat())
        if (strokeWidth > 0.0f) {
            // The inset applies whenever strokeWidth is positive, even if no outline is drawn
            // because strokeColor is 0.
            rectF.left+=(strokeWidth / 2.0f)
            rectF.top+=(strokeWidth / 2.0f)
            rectF.right-=(strokeWidth / 2.0f)
            rectF.bottom-=(strokeWidth / 2.0f)
        }
        val radius = size.cornerRadius
        canvas.drawRoundRect(rectF, radius, radius, paint)
        if (!(strokeColor == 0 || strokeWidth == 0.0f)) {
            val paint2: Paint = this.third as Paint
            paint2.color=(strokeColor)
            paint2.strokeWidth=(strokeWidth)
            val radius2 = size.cornerRadius
            canvas.drawRoundRect(rectF, radius2, radius2, paint2)
        }
    }

    override fun visitClassLiteral(name: Name, value: ClassLiteral) {
        (first as AnnotationVisitor).visitClassLiteral(name, value)
    }

    /**
     * Unlike drawItem, draws into the given rectangle unchanged, taking its colors and stroke from
     * the style's shape; that shape must be a RoundedRectShape.
     */
    override fun drawSelectedItem(canvas: Canvas, rectF: RectF) {
        val currentInstance: IndicatorStyle = first as IndicatorStyle
        val shape = currentInstance.shape as RoundedRectShape
        val itemSize = shape.itemSize
        val paint: Paint = second as Paint
        paint.color=(currentInstance.shape.color())
        val radius = itemSize.cornerRadius
        canvas.drawRoundRect(rectF, radius, radius, paint)
        if (shape.strokeColor != 0 && shape.strokeWidth != 0.0f) {
            val paint2: Paint = third as Paint
            paint2.color=(shape.strokeColor)
            paint2.strokeWidth=(shape.strokeWidth)
            val radius2 = itemSize.cornerRadius
            canvas.drawRoundRect(rectF, radius2, radius2, paint2)
        }
    }

    /**
     * Array visitor role: records the enum entry as one element of the collected list.
     */
    override fun visitEnum(classId: ClassId, entryName: Name) {
        (first as ArrayList<Any>).add(EnumConstant(classId, entryName))
    }

    /**
     * The value is converted with the array's own name from third, so the constant is built for
     * that parameter.
     */
    override fun visit(value: Any?) {
        (first as ArrayList<Any>).add(AnnotationLoader.createConstant((second as AnnotationLoader), (third as Name), value))
    }

    /**
     * Each call resolves all four providers again, in slot order, and returns a new
     * DefaultScheduler.
     */
    override fun get(): Any {
        val executor = (first as Provider).get() as Executor
        val registry = (second as Provider).get() as BackendRegistry
        val workScheduler = (third as InstanceProvider).get() as WorkScheduler
        val eventStore = (fourth as Provider).get() as EventStore
        return DefaultScheduler(executor, registry, workScheduler, eventStore)
    }

    companion object {
        @JvmField
        var instance: MultiHolder? = null

        /**
         * Creates the shared kind 0 holder on first use. The method is synchronized, but instance
         * is a public mutable field, so code that assigns it directly skips this check.
         */
        @JvmStatic
        @Synchronized
        fun getInstance() : MultiHolder{
            if (instance == null){
                instance = MultiHolder(0)
            }
            return instance!!
        }
    }

    override fun visit(name: Name, value: Any?) {
        (first as AnnotationVisitor).visit(name, value)
    }

    override fun visitAnnotation(classId: ClassId, name: Name): ArgumentVisitor? {
        return (first as AnnotationVisitor).visitAnnotation(classId, name)
    }

    override fun visitArray(name: Name): ArrayArgumentVisitor? {
        return (first as AnnotationVisitor).visitArray(name)
    }

    /**
     * Starts a nested annotation inside an array. The fresh list is shared by the new
     * AnnotationVisitor, which fills it, and the kind 10 holder, which reads it. When that
     * holder's visitEnd runs, the annotation is appended to this holder's first list.
     */
    override fun visitAnnotation(classId: ClassId): ArgumentVisitor? {
        val arrayList: ArrayList<Any?> = ArrayList<Any?>()
        return MultiHolder(
            AnnotationVisitor(
                (second as AnnotationLoader),
                kotlin.reflect.jvm.internal.impl.descriptors.a_2.c((second as AnnotationLoader).module, classId, (second as AnnotationLoader).fallbackClasses),
                classId,
                arrayList,
                SourceElement.NONE,
            ),
            this,
            arrayList,
        )
    }

    /**
     * Returns null when the fragment has no proto for the id; otherwise pairs the proto with the
     * resolver, the version and the source element resolved for that class id.
     */
    override fun l(classId: ClassId): g? {
        val classProto = (fourth as Map<*, *>).get(classId) as ProtoBuf.Class? ?: return null
        return g(
            (first as NameResolver),
            classProto,
            (second as MetadataVersion),
            (third as SourceResolver).invoke(classId) as SourceElement,
        )
    }

    override fun logEvent(bundle: Bundle?) {

        // The lock on third lets only one logEvent wait at a time, so fourth never holds two
        // latches at once.
        synchronized(third as Any) {
            val logger = Logger.DEFAULT
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle)
            // The latch is created before the event is sent, so an onEvent callback that fires
            // during the send still finds it and counts it down.
            fourth = CountDownLatch(1)
            ((first as MultiCallback).logEvent(bundle))
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                // Waits at most 500 of the unit in second, for example half a second with
                // TimeUnit.MILLISECONDS; the call returns either way.
                if ((fourth as CountDownLatch).await(500, second as TimeUnit )) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null,
                    )
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null,
                )
            }
            // Clearing the latch makes onEvent ignore any late callback once the wait is over.
            fourth =  null
        }
    }

    /**
     * Only the "_ae" event releases a waiting logEvent; with no latch pending every event is
     * ignored.
     */
    override fun onEvent(str: String, bundle: Bundle?) {
        if (fourth == null) return
        if ("_ae" == str) {
            (fourth as CountDownLatch?)?.countDown()
        }
    }
    /**
     * Looks only at entries from index 2 on, so a list needs at least three ads. For a list of 5,
     * indices 2, 3 and 4 are tested against the filter. Matches are removed from every placement
     * list, since addAd puts one ad into all lists of its group, and a() is then called on each.
     * The result is null when the list is missing or too short and may be empty when nothing
     * matches.
     */
    @Synchronized
    fun takeMatchingAds(type: String?, isAbove: RequestFilter): ArrayList<H_2>? {
        synchronized((fourth as Any)) {
            val list: List<H_2?>? =
                (fourth as HashMap<String?, MutableList<H_2?>?>).get(type)
            if (list != null && list.size > 2) {
                val arrayList: java.util.ArrayList<H_2> = java.util.ArrayList<H_2>()
                for (i in 2..<list.size) {
                    val ad: H_2? = list.get(i)
                    if (((isAbove.invoke(ad!!.a_5.requestId)) as Boolean)) {
                        arrayList.add(ad)
                    }
                }
                for (matched:H_2 in arrayList) {
                    for (list2 in (fourth as HashMap<String?, MutableList<H_2?>>).values) {
                        if (!list2.isEmpty()) {
                            list2.remove(matched)
                        }
                    }
                    matched.a()
                }
                return arrayList
            }
            return null
        }
    }
    /**
     * Drops every ad for which k() is true, and every ad whose request is no longer found or no
     * longer valid, from all placement lists.
     */
    @Synchronized
    fun removeInvalidAds(){
        synchronized(fourth as Any) {
            for (list in (fourth as HashMap<String?, MutableList<H_2>>).values) {
                val it = list.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if (next.k()) {
                        it.remove()
                    }else{
                        val request: AdRequest? = AdRequestRegistry.shared.find(next.a_5.requestId)
                        if (!(request != null && request.isValid())) {
                            it.remove()
                        }
                    }
                }
            }
        }
    }
    @Synchronized
    fun checkLoaded(ad: H_2) {
        val adInfo = ad.a_5
        val placementId: String = adInfo.placementId
        val handler = (second as HashMap<String?, com.mitavio.sdk.e?>).get(placementId)
        if (handler != null) {
            if (!handler.a(adInfo.requestId)) {
                val list = (third as HashMap<String?, MutableList<String>?>).get(adInfo.groupId)
                if (list != null) {
                    for (otherId:String? in list) {
                        if (otherId != placementId) {
                            val otherHandler = (second as HashMap<String?, com.mitavio.sdk.e?>).get(otherId)
                            if (otherHandler != null && otherHandler.a(adInfo.requestId)) {
                                return
                            }
                        }
                    }
                    return
                }
                return
            }
        } else {
            val list2 = (third as HashMap<String?, MutableList<String>?>).get(ad.a_5.groupId)
            if (list2 != null) {
                for (otherId in list2) {
                    if (otherId != placementId) {
                        val otherHandler = (second as HashMap<String?, com.mitavio.sdk.e?>).get(otherId)
                        if (otherHandler != null && otherHandler.a(ad.a_5.requestId)) {
                            return
                        }
                    }
                }
            }
        }
    }
    /**
     * Each key keeps at most 30 listeners, newest first. When the deque is full the oldest, at the
     * tail, is dropped to make room. Listeners are held softly, so one may be collected before
     * addAd gets to it.
     */
    @Synchronized
    fun addListener(key: String?,adDataReference:AdAvailabilityListener) {
        var linkedBlockingDeque = (first as HashMap<String?, LinkedBlockingDeque<SoftReference<AdAvailabilityListener>>?>).get(key)
        if (linkedBlockingDeque == null) {
            linkedBlockingDeque = LinkedBlockingDeque<SoftReference<AdAvailabilityListener>>(30)
            (first as HashMap<String?, LinkedBlockingDeque<SoftReference<AdAvailabilityListener>>>).set(key,linkedBlockingDeque)
        }
        if (linkedBlockingDeque.remainingCapacity() <= 0) {
            linkedBlockingDeque.pollLast()
        }
        linkedBlockingDeque.offerFirst(SoftReference(adDataReference))
    }
    /**
     * Links unique_key to the ad's group, then inserts the ad into the list of every placement in
     * that group. Afterwards it notifies one waiting listener per placement whose list is not
     * empty. Any Throwable is printed and swallowed, so the caller never sees a failure.
     */
    @Synchronized
    fun addAd(unique_key: String?, ad: H_2){
        try{
            var list:MutableList<String?>
            synchronized(fourth as Any){
                val access:String?=ad.a_5.groupId
                // A group seen for the first time gets a new empty list, which is stored back into
                // the map.
                list=(third as HashMap<String?, MutableList<String?>?>).get(access) ?: MutableList<String?>(0){""}
                (third as HashMap<String?, MutableList<String?>>).set(access,list)
                if(list.isEmpty() || !list.contains(unique_key)){
                    list.add(unique_key)
                }

                for (key:String? in list){
                    val result:MutableList<H_2> = (fourth as HashMap<String?, MutableList<H_2>?>).get(key) ?: ArrayList()
                    (fourth as HashMap<String?, MutableList<H_2>>).set(key,result)
                    // Locking the same map again is allowed because JVM monitors are reentrant.
                    synchronized(fourth as Any){
                        if(result.isNotEmpty()){
                            // Keeps each list ordered by price, highest first.
                            val  getCPMF: (() -> Double) = if (ad.a_5.isBidding()) {
                                {ad.a_5.bidCpm()}
                            } else {
                                {ad.a_5.cpm}
                            }
                            // Keeps each list sorted by price, highest first, using bidCpm for
                            // bidding ads and cpm otherwise. Example: with [5, 3], a 4 is not
                            // above 5, then is above 3, so it goes in at index 1 and gives [5, 4,
                            // 3]. A 2 beats neither and is appended when the last index is
                            // reached. Ties go after the existing equal entries.
                            var  index = 0
                            for(item:H_2 in result){
                                val  item_getCPMF:(() -> Double) = if (item.a_5.isBidding()) {
                                    {item.a_5.bidCpm()}
                                } else {
                                    {item.a_5.cpm}
                                }
                                if(getCPMF()>item_getCPMF()){
                                    result.add(index,ad)
                                    break
                                }else if(index==result.size-1){
                                    result.add(ad)
                                    break
                                }
                                index++
                            }
                        }else{
                            result.add(ad)
                        }

                    }
                }
            }
            // Takes the newest listener per placement; if the soft reference was already cleared,
            // that entry is still used up and nobody is notified for that placement.
            for (pid:String? in list) {
                val adList: MutableList<H_2>? = (fourth as HashMap<String?, MutableList<H_2>?>).get(pid)
                if ((adList?.size ?: 0) > 0) {
                    val ref: LinkedBlockingDeque<SoftReference<AdAvailabilityListener>>? = (first as HashMap<String?, LinkedBlockingDeque<SoftReference<AdAvailabilityListener>>?>).get(pid)
                    if (ref != null) {
                        val softReference: SoftReference<AdAvailabilityListener>? = ref.pollFirst()
                        if (softReference != null) {
                            val adDataReference:AdAvailabilityListener? = softReference.get()
                            adDataReference?.onAdAvailable()
                        }
                    }
                }
            }
        }catch (t:Throwable){
            t.printStackTrace()
        }
    }
    /**
     * The new reference is registered with the queue in third. A previous reference for the same
     * key has its resource dropped and is cleared, so it no longer holds the old resource.
     */
    @Synchronized
    fun activate(imageKey: ResourceKey, image:CachedResource) {
        val reference = ResourceReference(imageKey, image, (third as ReferenceQueue<CachedResource?>))
        val formerRef = (second as HashMap<ResourceKey, ResourceReference?>).put(imageKey, reference)
        formerRef?.resource = null
        formerRef?.clear()
    }
    /**
     * Counts ads for which k() is false and removes the others as it goes; unlike findAvailableAd
     * it does not check request validity. An unknown pid gives 0.
     */
    @Synchronized
    fun countValidAds(pid: String?): Int {
        val list:MutableList<H_2>? = (fourth as HashMap<String?, MutableList<H_2>?>).get(pid)
        if (list == null) return 0
        var count = 0
        synchronized(fourth as Any){
            val it = list.iterator()
            while (it.hasNext()) {
                if(it.next().k()) {
                    it.remove()
                    continue
                }
                count++
            }
        }
        return count
    }

    override fun toString(): String {
        return when(kind){
            // Kind 4 prints as an empty string; every other kind uses the default Object form.
            4->""
            else->   super.toString()
        }


    }

    /**
     * Walks the list, removing ads for which k() is true, and returns the first ad whose request
     * id matches and whose request is still valid. Entries after the match are not pruned. A
     * missing list gives null.
     */
    @Synchronized
    fun findAdForRequest(requestId: Int, pid: String?): H_2? {
        synchronized(fourth as Any){
            val adList = (fourth as HashMap<String?, MutableList<H_2>?>).get(pid) ?: return null
            val it = adList.iterator()
            while (it.hasNext()) {
                val next = it.next()
                if (next.k()) {
                    it.remove()
                    continue
                }
                val requestIdOfAd = next.a_5.requestId
                if (requestId == requestIdOfAd) {
                    val request: AdRequest? = AdRequestRegistry.shared.find(requestIdOfAd)
                    if (request != null && request.isValid()) {
                        return next
                    }
                }
            }
            return null
        }
    }


    /**
     * Returns the first ad for which k() is false and whose request is still valid. Ads whose
     * requests are invalid are skipped but kept in the list, unlike in removeInvalidAds.
     */
    @Synchronized
    fun findAvailableAd(pid: String?): H_2? {
        val adList = (fourth as HashMap<String?, MutableList<H_2>?>).get(pid)
        if (adList != null) {
            val it = adList.iterator()
            synchronized(fourth as Any){
                while (it.hasNext()) {
                    val next = it.next()
                    if (next.k()) {
                        it.remove()
                        continue
                    }
                    val requestId = next.a_5.requestId
                    val request: AdRequest? = AdRequestRegistry.shared.find(requestId)
                    if (request != null && request.isValid()) {
                        return next
                    }
                }
            }
        }
        return null
    }

    /**
     * Removes the ad from every placement list, since one ad can appear under several placements
     * of its group.
     */
    @Synchronized
    fun removeAd(ad: H_2){
        synchronized(fourth as Any){
            for (list in (fourth as HashMap<String?, MutableList<H_2>>).values){
                if (!list.isEmpty()) {
                    list.remove(ad)
                }
            }
        }
    }

    /**
     * The map entry is removed under the holder's lock, and a reference that is not cacheable ends
     * the call there; the return inside the inline synchronized block leaves the whole method. A
     * cacheable resource is read under the lock, wrapped in a new CachedResource and handed to
     * fourth outside it.
     */
    fun cleanupReference(emptyRequest:ResourceReference){
        val t: Resource? = synchronized(this){
            (second as HashMap<ResourceKey?, ResourceReference?>).remove(emptyRequest.key)
            if (!emptyRequest.isCacheable) return
            emptyRequest.resource
        }
        if (t != null) {
            val res =
                CachedResource(t, true, false, emptyRequest.key, (fourth as com.bumptech.glide.load.engine.b_2))
            (fourth as com.bumptech.glide.load.engine.b_2).e(emptyRequest.key, res)
        }
    }
    /**
     * Creates and stores an empty list for an unknown pid. It returns the live list, so callers
     * that change it later are not covered by this method's locks.
     */
    @Synchronized
    fun getAdList(pid: String?): MutableList<H_2>? {
        var adList = (fourth as HashMap<String?, MutableList<H_2>?>).get(pid)
        if (adList == null) {
            adList = java.util.ArrayList<H_2>()
            (fourth as HashMap<String?, MutableList<H_2>>).set(pid,adList)
        }
        return adList
    }

    /**
     * Invokes the memoized function that the kind 5 constructor stored in fourth, so repeated
     * requests for the same class id and arguments can be served from its cache.
     */
    fun findClass(classId: ClassId, arguments: List<*>): ClassDescriptor {
        val request = ClassRequest(classId, arguments)
        return (fourth as kotlin.reflect.jvm.internal.impl.storage.g<ClassRequest, ClassDescriptor>).invoke(request) as ClassDescriptor
    }

    override fun visitEnd() {
        when(kind){
            // Kind 10: once the nested visitor finishes, the single annotation in fourth is
            // wrapped and appended to the parent array holder's list.
            10->{(second as AnnotationVisitor).visitEnd()
                ((third as MultiHolder).first as ArrayList<Any?>).add(AnnotationConstant(
                    ListFunctions.singleItem((fourth as ArrayList<*>)) as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b_2))
            }
            else->{
                // Kind 11: the collected constants become the argument named third on the outer
                // annotation visitor.
                val annotations: ArrayList<Any?> = (first as ArrayList<Any?>)
                val annotationArgumentVisitor: AnnotationVisitor =(fourth as AnnotationVisitor)
                val name = third as Name?
                if (name != null) {
                    // When the annotation class declares a parameter with this name, the array is
                    // stored under that name, typed with the parameter's type, after
                    // ListUtils.compact has processed the collected constants.
                    val parameter: ParameterDescriptor? = ShapeBase.findAnnotationParameter(
                        name,annotationArgumentVisitor.annotationClass as ClassDescriptor)
                    if (parameter != null) {
                        val hashMap: HashMap<Name, TypedArrayConstant> = (annotationArgumentVisitor.arguments as HashMap<Name, TypedArrayConstant>)
                        hashMap.set(name, TypedArrayConstant(
                            ListUtils.compact(annotations),
                        (parameter as S_2).getType()
                        ))
                    } else if ((annotationArgumentVisitor.loader as AnnotationLoader).isContainerAnnotation((annotationArgumentVisitor.classId as ClassId)) && name.asString() == "value") {
                        // With no such parameter, a container annotation's "value" array is
                        // unpacked: each nested annotation is added to the visitor's result
                        // directly, and non-annotation constants are dropped.
                        val arrayList =
                            java.util.ArrayList<AnnotationConstant>()
                        for (next in annotations) {
                            if (next is AnnotationConstant) {
                                arrayList.add(next)
                            }
                        }
                        val result = annotationArgumentVisitor.result as MutableCollection<kotlin.reflect.jvm.internal.impl.descriptors.annotations.b_2>
                        for (item in arrayList) {
                            result.add(item.annotation as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b_2)
                        }
                    }
                }
            }
        }
    }
}
