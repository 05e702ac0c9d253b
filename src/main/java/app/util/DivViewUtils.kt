package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import app.ads.AdConfigKeys
import app.ads.BidResponse2
import app.ads.EcpmInfo
import app.ads.PlatformAdInfo
import app.ads.ResponseData
import app.ads.ViewTreeVisitor
import app.collect.CompactList
import app.descriptors.ClassRef
import app.descriptors.DescriptorVisibilityRef
import app.descriptors.VisibilityMapping
import app.descriptors.VisibilityRef
import app.hashing.Hashing
import app.inject.ViewCreatorProvider
import app.items.DivChild
import app.jvmtypes.ReflectAdManager
import app.jvmtypes.TypeDescriptors
import app.lazyvalue.LazyValue
import app.properties.MutablePropertyRef
import app.reflection.ParameterDescriptorTransform
import app.reflection.PropertyImpl
import app.reflection.PropertyUtils
import app.rx.RxScheduler
import app.rxutil.RxPreconditions
import app.shapes.CircleShape
import app.shapes.RectShape
import app.types.ConstructorSubstitution
import app.types.EnhancedFlexibleType
import app.types.EnhancedSimpleType
import app.types.EnhancedType
import app.types.Endpoint
import app.types.FlexibleTypeRef
import app.types.TypeProjectionRef
import app.types.TypeRef
import app.types.UnwrappedTypeRef
import app.utils.CommonUtils
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATCustomContentInfo
import com.anythink.core.api.ATSDKGlobalSetting
import com.mitavio.sdk.S_2
import com.mitavio.sdk.g9
import com.mitavio.sdk.q0_2
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivCustomWrapper
import com.yandex.div.core.view2.divs.widgets.DivFrameLayout
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.DivLinearLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerIndicatorView
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div.core.view2.divs.widgets.DivSelectView
import com.yandex.div.core.view2.divs.widgets.DivSeparatorView
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivSwitchView
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.core.view2.divs.widgets.DivVideoView
import com.yandex.div.core.view2.divs.widgets.DivWrapLayout
import com.yandex.div.core.view2.t_2
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import kotlin.ranges.IntProgression
import kotlin.reflect.jvm.internal.impl.resolve.scopes.n_2

@Suppress("UNCHECKED_CAST", "unused", "DEPRECATION")
abstract class DivViewUtils {
    abstract fun reportMessage(message: String)

    open fun getOuterSize(): Float {
        return when (this) {
            is RectShape -> itemHeight
            is CircleShape -> 2 * radius
            else -> throw NoWhenBranchMatchedException()
        }
    }

    open fun getInnerSize(): Float {
        return when (this) {
            is RectShape -> itemWidth
            is CircleShape -> 2 * radius
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        @JvmField
        var reflectAdManager: ReflectAdManager? = null

        @JvmField
        var customContentCache: ArrayList<Any?>? = null

        @JvmStatic
        @Throws(IOException::class)
        fun readStream(input: InputStream): ByteArray {
            val out = ByteArrayOutputStream(maxOf(8192, input.available()))
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                out.write(buffer, 0, read)
                read = input.read(buffer)
            }
            return out.toByteArray()
        }

        // Unlinks the entry matching the key (and value, when values are given) from its bucket chain.
        @JvmStatic
        fun removeHashEntry(`object`: Any?, value: Any?, hashes: Int, indices: Any?, encodedArray: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
            val bitmask = hashes.inv()
            val seed = Hashing.smearedHash(`object`)
            val prefix = seed and hashes
            var maskedHash = readUnsignedElement(prefix, indices)
            if (maskedHash == 0) return -1
            val hash = seed and bitmask
            var lastEntryIndex = -1
            while (true) {
                val entryIndex = maskedHash - 1
                val distance = encodedArray[entryIndex]
                if ((distance and bitmask) == hash && com.bumptech.glide.c.q(`object`, keys[entryIndex]) && (values == null || com.bumptech.glide.c.q(value, values[entryIndex]))) {
                    val nextEntryIndex = distance and hashes
                    if (lastEntryIndex == -1) {
                        writeElement(prefix, nextEntryIndex, indices)
                    } else {
                        encodedArray[lastEntryIndex] = mergeBits(encodedArray[lastEntryIndex], nextEntryIndex, hashes)
                    }
                    return entryIndex
                }
                val nextEntryIndex = distance and hashes
                if (nextEntryIndex == 0) return -1
                lastEntryIndex = entryIndex
                maskedHash = nextEntryIndex
            }
        }

        @JvmStatic
        fun utf8ByteCount(string: String): Long {
            var count = 0L
            var i = 0
            val length = string.length
            if (length < 0) { throw IllegalArgumentException("endIndex < beginIndex: $length < 0") }
            if (length > string.length) { throw IllegalArgumentException("endIndex > string.length: $length > ${string.length}") }
            while (i < length) {
                val c = string[i]
                if (c < '\u0080') {
                    count += 1L
                    i++
                } else if (c < '\u0800') {
                    count += 2L
                    i++
                } else if (c < '\ud800' || c > '\udfff') {
                    count += 3L
                    i++
                } else {
                    val next = if (i + 1 < length) string[i + 1] else '\u0000'
                    if (c > '\udbff' || next < '\udc00' || next > '\udfff') {
                        // Unpaired surrogate
                        count += 1L
                        i += 1
                    } else {
                        count += 4L
                        i += 2
                    }
                }
            }
            return count
        }

        @JvmStatic
        fun buildEcpmInfo(loadedAdSlot: ATAdInfo): EcpmInfo {
            val platformNfId = mapNetworkFirmId(loadedAdSlot.networkFirmId)
            var ecpm = loadedAdSlot.ecpm
            val precision = loadedAdSlot.ecpmPrecision
            if (precision != null) {
                when (precision.hashCode()) {
                    -623607748 -> { if (precision == "estimated") { } }
                    96946943 -> { if (precision == "exact") { } }
                    655944390 -> { if (precision == "publisher_defined") { } }
                    908791542 -> { if (precision == "ecpm_api") { } }
                }
            }
            if (platformNfId == 4) {
                val extMax = loadedAdSlot.extInfoMap
                if (extMax != null) {
                    try {
                        val p_ = extMax["precision_type"]
                        val v_ = (extMax["value_micros"] as? Long)
                        val code = if (p_ == 1) { 0 } else if (p_ == 2) { 0 } else if (p_ == 3) { 0 } else 0
                        if (v_ != null) {
                            val micros = v_.toLong()
                            val value = java.math.BigDecimal(micros).divide(java.math.BigDecimal(1000), 6, java.math.RoundingMode.HALF_UP).toDouble()
                            ecpm = value
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
            val currency = loadedAdSlot.currency
            return EcpmInfo(ecpm, platformNfId)
        }

        @JvmStatic
        fun callSchedulerCallable(callable: Callable<*>): RxScheduler {
            try {
                val result = callable.call()
                RxPreconditions.requireNonNull(result, "Scheduler Callable result can't be null")
                return result as RxScheduler
            } catch (e: Throwable) {
                throw io.reactivex.internal.util.b_2.a(e)
            }
        }

        @JvmStatic
        fun mergeCollections(collection: Collection<Any?>?, elements: Collection<Any?>): Collection<Any?>? {
            if (elements.isEmpty()) return collection
            if (collection == null) return elements
            if (collection is LinkedHashSet) {
                collection.addAll(elements)
                return collection
            }
            val linked = LinkedHashSet(collection)
            linked.addAll(elements)
            return linked
        }

        @JvmStatic
        fun filterNonEmptyScopes(scopes: ArrayList<*>): CompactList {
            val result = CompactList()
            for (scope in scopes) {
                val holder = scope as kotlin.reflect.jvm.internal.impl.resolve.scopes.o_2?
                if (holder != null && holder !== n_2.b) result.add(scope)
            }
            return result
        }

        @JvmStatic
        fun findTypeDescriptor(visibility: VisibilityRef): DescriptorVisibilityRef {
            return kotlin.reflect.jvm.internal.impl.load.java.o_2.d.get(visibility) as DescriptorVisibilityRef?
                ?: VisibilityMapping.toDescriptorVisibility(visibility)
        }

        @JvmStatic
        fun reuseChildViews(container: ViewGroup, context: Div2View, children: List<DivChild>, childFactory: ViewCreatorProvider) {
            val reusableList = context.currentRebindReusableList ?: return
            container.removeAllViews()
            for (diChild in children) {
                val childView = reusableList.getView(diChild.div)
                val view = childView ?: (childFactory.get() as t_2).F0(diChild.div, diChild.resolver)
                container.addView(view)
            }
        }

        @JvmStatic
        fun isRtl(view: View): Boolean {
            return ViewCompat.getLayoutDirection(view) == 1
        }

        @JvmStatic
        fun hasSize(view: View): Boolean {
            return view.width > 0 || view.height > 0
        }

        // Returns the outermost ancestor (or the view itself) that has no size yet or still awaits layout.
        @JvmStatic
        fun findTopLayoutView(view: View?): View? {
            var result: View? = null
            var parent: View? = view
            while (parent != null) {
                if (!hasSize(parent) || parent.isLayoutRequested) {
                    result = parent
                }
                parent = parent.parent as? View
            }
            return result
        }

        @JvmStatic
        fun dispatchViewTree(perf: ViewTreeVisitor, view: View) {
            when (view) {
                is DivWrapLayout -> {
                    for (child in view.children) dispatchViewTree(perf, child)
                    perf.visit(view)
                }
                is DivFrameLayout -> {
                    for (child in view.children) dispatchViewTree(perf, child)
                    perf.visit(view)
                }
                is DivGridLayout -> {
                    for (child in view.children) dispatchViewTree(perf, child)
                    perf.visit(view)
                }
                is DivLinearLayout -> {
                    for (child in view.children) dispatchViewTree(perf, child)
                    perf.visit(view)
                }
                is DivPagerView -> {
                    for (child in view.children) dispatchViewTree(perf, child)
                    perf.visitPager(view)
                }
                is DivRecyclerView -> {
                    for (child in view.children) dispatchViewTree(perf, child)
                    perf.visitGallery(view)
                }
                is DivStateLayout -> {
                    for (child in view.children) dispatchViewTree(perf, child)
                    perf.visit(view)
                }
                is DivTabsLayout -> {
                    for (child in view.children) dispatchViewTree(perf, child)
                    perf.visit(view)
                }
                is DivCustomWrapper -> {
                    for (child in view.children) dispatchViewTree(perf, child)
                    perf.visitCustom(view)
                }
                is DivSeparatorView -> perf.visit(view)
                is DivGifImageView -> perf.visit(view)
                is DivImageView -> perf.visit(view)
                is DivLineHeightTextView -> perf.visit(view)
                is DivPagerIndicatorView -> perf.visit(view)
                is DivSliderView -> perf.visit(view)
                is DivSelectView -> perf.visit(view)
                is DivVideoView -> perf.visitVideo(view)
                is DivSwitchView -> perf.visit(view)
                else -> {
                    if (view is ViewGroup) {
                        for (child in view.children) dispatchViewTree(perf, child)
                    }
                    perf.visitDefault(view)
                }
            }
        }

        @JvmStatic
        fun getChildRange(parent: View, from: Int, to: Int): IntProgression {
            val end = to + from
            return if (isRtl(parent)) IntProgression.fromClosedRange(end - 1, from, -1) else from until end
        }

        @JvmStatic
        fun readUnsignedElement(index: Int, keyStore: Any?): Int {
            return when (keyStore) {
                is ByteArray -> (keyStore[index].toInt() and 255)
                is ShortArray -> (keyStore[index].toInt() and 65535)
                else -> (keyStore as IntArray)[index]
            }
        }

        @JvmStatic
        fun writeElement(index: Int, elem: Int, keyStore: Any?) {
            when (keyStore) {
                is ByteArray -> keyStore[index] = elem.toByte()
                is ShortArray -> keyStore[index] = elem.toShort()
                else -> (keyStore as IntArray)[index] = elem
            }
        }

        @JvmStatic
        fun newPowerOfTwoArray(intSize: Int): Any {
            require(intSize in 2..(1 shl 30) && Integer.highestOneBit(intSize) == intSize) { "must be power of 2 between 2^1 and 2^30: $intSize" }
            return when {
                intSize <= 256 -> ByteArray(intSize)
                intSize <= 65536 -> ShortArray(intSize)
                else -> IntArray(intSize)
            }
        }

        @JvmStatic
        fun createSubstitutor(source: ClassRef, other: ClassRef): ConstructorSubstitution {
            source.getDeclaredTypeParameters().size
            other.getDeclaredTypeParameters().size
            val companion = ConstructorSubstitution.COMPANION
            val keys = source.getDeclaredTypeParameters().map { it.getTypeConstructor() }
            val projections = other.getDeclaredTypeParameters().map {
                val defaultType: Endpoint = it.getDefaultType()
                TypeProjectionRef(defaultType)
            }
            return companion.createByConstructorsMap(keys.zip(projections).toMap())
        }

        @JvmStatic
        fun substituteType(type: UnwrappedTypeRef, with: TypeRef?): UnwrappedTypeRef {
            if (type is EnhancedType) {
                return substituteType(type.getOrigin(), with)
            }
            if (with != null && with != type) {
                return when (type) {
                    is Endpoint -> EnhancedSimpleType(type, with)
                    is FlexibleTypeRef -> EnhancedFlexibleType(type, with)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            return type
        }

        @JvmStatic
        fun getUnwrapped(type: TypeRef?): TypeRef? = (type as? EnhancedType)?.getEnhancement()

        @JvmStatic
        fun mapNetworkFirmId(firmId: Int): Int {
            return if (firmId > 100) firmId else when (firmId) {
                1 -> 11
                2 -> 4
                3 -> 13
                6 -> 14
                13 -> 12
                28 -> 30
                33 -> 29
                48 -> 28
                50 -> 6
                57 -> 32
                59 -> 19
                else -> 26
            }
        }

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                val requested = info?.requestedPermissions
                if (requested != null) {
                    for (granted in requested) {
                        if (granted == permission) return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED
                    }
                }
                return false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        @JvmStatic
        fun reportUndeliverable(error: Throwable?) {
            val treatNull = error ?: NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
            val e: Throwable = when (treatNull) {
                is OnErrorNotImplementedException, is IllegalStateException, is NullPointerException, is IllegalArgumentException, is CompositeException -> treatNull
                else -> UndeliverableException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $treatNull", treatNull)
            }
            e.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }

        @JvmStatic
        fun mergeBits(value: Int, b: Int, shift: Int): Int {
            return (value and shift.inv()) or (b and shift)
        }

        @JvmStatic
        fun copyLayoutParams(toLayoutParams: ViewGroup.LayoutParams, fromLayoutParams: ViewGroup.LayoutParams?) {
            fromLayoutParams ?: return
            toLayoutParams.width = fromLayoutParams.width
            toLayoutParams.height = fromLayoutParams.height
            if (toLayoutParams is ViewGroup.MarginLayoutParams && fromLayoutParams is ViewGroup.MarginLayoutParams) {
                toLayoutParams.leftMargin = fromLayoutParams.leftMargin
                toLayoutParams.topMargin = fromLayoutParams.topMargin
                toLayoutParams.rightMargin = fromLayoutParams.rightMargin
                toLayoutParams.bottomMargin = fromLayoutParams.bottomMargin
                if (fromLayoutParams.isMarginRelative) {
                    toLayoutParams.marginStart = fromLayoutParams.marginStart
                    toLayoutParams.marginEnd = fromLayoutParams.marginEnd
                }
            }
            if (toLayoutParams is com.yandex.div.internal.widget.c && fromLayoutParams is com.yandex.div.internal.widget.c) {
                toLayoutParams.h = fromLayoutParams.h
                toLayoutParams.g = fromLayoutParams.g
            }
        }

        @JvmStatic
        fun getMessagingPrefs(context: Context): SharedPreferences {
            val safe = context.applicationContext
            val resContext = safe ?: context
            val prefs = resContext.getSharedPreferences("com.google.firebase.messaging", 0)
            return prefs
        }

        @JvmStatic
        fun resolvePlatformAd(placementId: String, config: q0_2): PlatformAdInfo? {
            val holder = com.mitavio.sdk.b0.c_3 ?: return null
            val checked = holder.x as BidResponse2? ?: return null
            val listIds = checked.getAdUnitIds()
            if (listIds == null || !listIds.contains(config.n)) return null
            val resolved = runCatching {
                val settings = runCatching {
                    val manager = runCatching {
                        val m0 = Class.forName(AdConfigKeys.MANAGER_CLASS).getDeclaredMethod(AdConfigKeys.INSTANCE_METHOD)
                        m0.isAccessible = true
                        m0.invoke(null)
                    }.getOrNull()
                    val admobManager = if (manager != null) {
                        app.common.CommonUtils.invokeMethod(manager, AdConfigKeys.AD_LOOKUP_METHOD, placementId)
                    } else {
                        null
                    }
                    if (admobManager != null) {
                        app.common.CommonUtils.invokeMethod(admobManager, AdConfigKeys.RESPONSE_METHOD, null)
                    } else {
                        null
                    }
                }.getOrNull() ?: return null
                val adapterName = runCatching {
                    (app.common.CommonUtils.invokeMethod(settings, AdConfigKeys.ADAPTER_NAME_METHOD, null) as? String)?.toString()
                }.getOrNull()?.takeIf { !it.isBlank() } ?: return null
                val isAdmob = AdConfigKeys.ADMOB_ADAPTER.equals(adapterName, ignoreCase = true)
                val adnwId = config.n
                val nw: g9?
                val da: ResponseData?
                when {
                    isAdmob -> {
                        nw = g9.PLATFORM_ADMOB
                        da = checked.getAdmobMappings().firstOrNull { it.getAdUnitId() == adnwId }
                    }
                    AdConfigKeys.META_ADAPTER.equals(adapterName, ignoreCase = true) -> {
                        nw = g9.PLATFORM_META
                        da = checked.getMetaMappings().firstOrNull { it.getAdUnitId() == adnwId }
                    }
                    else -> {
                        nw = null
                        da = null
                    }
                }
                if (nw == null || da == null) return null
                val path = da.getFieldPath()
                val target = runCatching {
                    var obj: Any? = settings
                    for (elem in path) {
                        if (obj == null) break
                        obj = app.common.CommonUtils.getReflectiveValue(obj, elem)
                    }
                    obj
                }.getOrNull() ?: return null
                S_2.a.a(target, nw, config)
            }.getOrNull()
            return resolved as PlatformAdInfo?
        }

        @JvmStatic
        fun extractReflectedEcpm(obj: Any, loadedAdSlot: ATAdInfo, fieldName: String): Double {
            try {
                val managerField = obj.javaClass.getDeclaredField("mAdLoadManager")
                managerField.isAccessible = true
                val manager = managerField.get(obj)
                if (manager != null) {
                    val poolField = manager.javaClass.getDeclaredField(fieldName)
                    poolField.isAccessible = true
                    val loadMap = poolField.get(manager)
                    if (loadMap != null) {
                        val mapField = loadMap.javaClass.getDeclaredField("c")
                        mapField.isAccessible = true
                        val centralMap = mapField.get(loadMap) as? ConcurrentHashMap<*, *>
                        if (centralMap != null && !centralMap.isEmpty()) {
                            for (slot in centralMap.values) {
                                val adField = slot!!.javaClass.getDeclaredField("P")
                                adField.isAccessible = true
                                val ad = adField.get(slot)
                                if (ad != null) {
                                    val main = getMatchingEcpm(ad, loadedAdSlot)
                                    if (main != null) return main.toDouble()
                                }
                                try {
                                    val poolHolderField = slot.javaClass.getDeclaredField("I")
                                    poolHolderField.isAccessible = true
                                    val pool = poolHolderField.get(slot)
                                    if (pool != null) {
                                        val innerField = pool.javaClass.getDeclaredField("l")
                                        innerField.isAccessible = true
                                        val inner = innerField.get(pool)
                                        if (inner != null) {
                                            for (item in inner as List<*>) {
                                                val v = getMatchingEcpm(item!!, loadedAdSlot)
                                                if (v != null) return v.toDouble()
                                            }
                                        }
                                        val auxField = pool.javaClass.getDeclaredField("g")
                                        auxField.isAccessible = true
                                        val aux = auxField.get(pool)
                                        if (aux != null) {
                                            for (item in aux as List<*>) {
                                                val w = getMatchingEcpm(item!!, loadedAdSlot)
                                                if (w != null) return w.toDouble()
                                            }
                                        }
                                    }
                                } catch (t: Throwable) {
                                    t.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            return 0.0
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun getMatchingEcpm(firstFrom: Any, loadedAdSlot: ATAdInfo): Double? {
            val f = firstFrom.javaClass.getDeclaredField("W")
            f.isAccessible = true
            val id = f.get(firstFrom)
            if (id is String && id == loadedAdSlot.adsourceId) {
                val peField = firstFrom.javaClass.getDeclaredField("M")
                peField.isAccessible = true
                return peField.getDouble(firstFrom)
            }
            return null
        }

        // Probes the SDK's review result to narrow down the threshold value by bisection.
        @JvmStatic
        fun findCustomContentThreshold(adUnit: String, v1: Double, v4: Double): Double {
            return try {
                val anchor = ATCustomContentInfo(adUnit, null)
                val display = ArrayList<ATCustomContentInfo>()
                display.add(anchor)
                var high = -1.0
                var low = v1
                while (true) {
                    val ci = ATCustomContentInfo(low, null)
                    display.clear()
                    display.add(anchor)
                    display.add(ci)
                    if (ATSDKGlobalSetting.customContentReviewResult(display).customContentDouble != low) {
                        break
                    }
                    high = low
                    low /= 5.0
                }
                if (high == -1.0) {
                    var candidate = v4
                    while (true) {
                        val ci = ATCustomContentInfo(candidate, null)
                        display.clear()
                        display.add(anchor)
                        display.add(ci)
                        val res = ATSDKGlobalSetting.customContentReviewResult(display).customContentDouble
                        if (res != -1.0) {
                            break
                        }
                        if (candidate > low) {
                            low = candidate
                        }
                        candidate *= 2
                    }
                    high = candidate
                }
                if (low >= high) return low
                var step = if (high < 25.0) 0.3 else 1.0
                if (high < 7.0) {
                    step = 0.1
                }
                while (high - low >= step) {
                    val mid = (high + low) / 2
                    val ci = ATCustomContentInfo(mid, null)
                    display.clear()
                    display.add(anchor)
                    display.add(ci)
                    val res = ATSDKGlobalSetting.customContentReviewResult(display).customContentDouble
                    if (res == -1.0) {
                        low = mid
                    } else {
                        high = mid
                    }
                    if (high < 25.0) {
                        step = 0.3
                    }
                    if (high < 7.0) {
                        step = 0.1
                    }
                }
                if (low > 0.0 && high > 0.0) (low + high) / 2 else 0.0
            } catch (t: Throwable) { 0.0 }
        }

        @JvmStatic
        fun isAccessible(property: PropertyImpl): Boolean {
            if (property is MutablePropertyRef) {
                val field = PropertyUtils.asPropertyImpl(property)?.let { (it.javaFieldLazy as LazyValue).value as Field? }
                if (field != null && !field.isAccessible) return false
                val getterMethod = CommonUtils.getReflectedMethod(property.getter)
                if (getterMethod != null && !getterMethod.isAccessible) return false
                val setterMethod = CommonUtils.getReflectedMethod((property as MutablePropertyRef).setter)
                if (setterMethod != null && !setterMethod.isAccessible) return false
            } else {
                val field = PropertyUtils.asPropertyImpl(property)?.let { (it.javaFieldLazy as LazyValue).value as Field? }
                if (field != null && !field.isAccessible) return false
                val getterMethod = CommonUtils.getReflectedMethod(property.getter)
                if (getterMethod != null && !getterMethod.isAccessible) return false
            }
            return true
        }

        @JvmStatic
        fun getMethodSignature(method: Method): String {
            val name = method.name
            val signature = method.parameterTypes.joinToString("", "(", ")", transform = ParameterDescriptorTransform.INSTANCE)
            val returnType = TypeDescriptors.descriptorOf(method.returnType)
            val all = "$name$signature$returnType"
            return all
        }
    }
}
