/*
 * Keeps two untyped slots, primary and secondary, whose contents are decided by the integer kind
 * fixed at construction. Each constructor fills them with the types that one group of methods
 * later casts back. Those groups cover polynomial arithmetic over a GaloisField, Reed-Solomon
 * remainder encoding over a GenericGF, pixel walks and codeword lookup for barcode detection, Div
 * view transitions, ad show callbacks, crash-report task chaining, registries of components and
 * method signatures, and stack-trace trimming. A method works only on a holder built by the
 * matching constructor, since its casts fail otherwise. Several methods change the slots in place,
 * and the kind-4 registry is guarded by the object's monitor.
 */
package app.multi

import ads.core.AdsCenter
import ads.core.FullScreenAdLoader
import ads.core.RewardAdLoader
import ads.listener.AdShowListener
import ads.manager.AdCallback
import ads.model.AdError
import ads.model.AdInfo
import analytics.AnalyticsEventReceiver
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import androidx.collection.ArrayMap
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionSet
import app.network.BitMatrix
import appcontext.ContextHolder
import classids.ClassIds
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.github.mangstadt.vinnie.SyntaxStyle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.NotFoundException
import com.yandex.div.core.view2.backbutton.BackHandlingRecyclerView
import com.yandex.div2.DivAnimationInterpolator
import com.yandex.div2.DivSlideTransition
import com.yandex.div2.I4_2
import com.yandex.div2.J4_2
import com.yandex.div2.K4_2
import com.yandex.div2.L4_2
import com.yandex.div2.M4_2
import com.yandex.div2.N5_2
import com.yandex.div2.O5_2
import com.yandex.div2.P5_2
import com.yandex.div2.j7_2
import crashlytics.CrashReportTask
import crashlytics.ReportContinuation
import fensatix.FensaTix
import decoding.DecoderEntry
import detection.BoundingBox
import detection.Codeword
import detector.RectangleDetector
import divdata.DataTag
import divitem.DivItem
import divsequence.DivSequence
import divsequence.DivSequenceIterator
import freemarker.template.TemplateModelException
import geometry.ResultPoint
import interpolation.Interpolators
import iterables.IterableSizes
import iterables.IterableText
import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import modulus.GaloisField
import names.ClassId
import poly.ad.core.ADType
import provider.InstanceProvider
import reedsolomon.GenericGF
import reedsolomon.GenericGFPoly
import reflectclass.ReflectClass
import reflectdata.BinaryClassFinder
import reflectdata.DescriptorTransform
import reflectdata.DeserializedResolver
import registry.RegistrarEntry
import signatures.MethodEnhancement
import signatures.MethodSignatureBuilder
import signatures.SignatureRegistry
import signatures.TypeEnhancement
import storage.FileStore
import strings.Texts
import support.ValueHolder
import trimming.StackTraceTrimmer
import trimstrategy.LimitedTrimmer
import versions.MetadataVersion
import wrapping.DelegateHolder

open class SlotHolder : KeyValuePair, AdShowListener, kotlin.reflect.jvm.internal.impl.serialization.deserialization.h,
        SuccessContinuation<Any?, Any?>, StackTraceTrimmer, InstallReferrerStateListener, InstanceProvider {
    /**
     * Selects the branch taken in onAdShown, onAdFinished, onAdReward, then and toString, and is
     * never changed after construction.
     */
    @JvmField
    val kind: Int
    /**
     * First untyped slot, typed by kind: for example a GaloisField for polynomials, a BitMatrix
     * for pixel walks or an AdCallback for ad events, so every reader casts it before use.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second untyped slot, also typed by kind: a coefficient array, generator cache, codeword
     * rows, listener list or loader. restoreFocus does nothing while it is null, and the view
     * constructor leaves it null.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Takes secondary before primary, the reverse of the field order, so callers must pass the
     * arguments in that order.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Sets only kind and leaves both slots null until they are assigned from outside.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * y goes to secondary and multType becomes kind; z is not stored in any field.
     */
    constructor(primary: Any?, y: Any?, z: Boolean, multType: Int) {
        kind = multType
        this.primary = primary
        secondary = y
    }

    /**
     * Kind 10 holds the view that restoreFocus works on; secondary stays null here, so
     * restoreFocus does nothing until secondary is assigned.
     */
    constructor(w: BackHandlingRecyclerView) {
        kind = 10
        primary = w
    }

    constructor(kind: Int) {
        this.kind = kind

        // Kinds without a dedicated constructor get their starting slot contents from this switch.
        when (kind) {
            4 -> {
                // Kind 4: primary keeps keys in first-registration order and secondary maps each
                // key to its list, the layout that getListForKey and getResourceClasses expect.
                primary = ArrayList<Any>()
                secondary = HashMap<Any, Any>()
            }
            18 -> {
                // Kind 18: two independent counters, both starting at zero.
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            21 -> {
                // Kind 21: primary holds the starting syntax style and secondary the per-component
                // rule map that setSyntaxStyle fills.
                val style = SyntaxStyle.OLD
                secondary = HashMap<Any, Any>()
                primary = style
            }
            25 -> {
                // Kind 25: a concurrent map paired with a reference queue.
                primary = ConcurrentHashMap<Any, Any>()
                secondary = ReferenceQueue<Any>()
            }
            29 -> {
                // Kind 29: the binding starts with the DEFAULT tag and null data, so a first
                // updateBinding call with that same pair notifies nobody.
                primary = com.yandex.div.core.view2.f(DataTag.DEFAULT, null)
                secondary = ArrayList<Any>()
            }
            else -> {
                // Any other kind gets an atomic reference and an ArrayMap.
                primary = AtomicReference<Any>()
                secondary = ArrayMap<Any, Any>()
            }
        }
    }

    /**
     * Builds a kind-20 polynomial whose coefficients run from highest degree first, so index 0
     * holds the leading term.
     */
    constructor(gal: GaloisField, coeffs: IntArray) {
        kind = 20

        // An empty array has no polynomial to represent and is rejected.
        if (coeffs.size == 0) {
            throw IllegalArgumentException()
        }

        primary = gal

        val coefficientsLength = coeffs.size
        // Stripping keeps isZero and degree correct: afterwards coeffs[0] is nonzero unless the
        // polynomial is zero, which is stored as the single element [0]. Example: [0, 0, 3, 5]
        // becomes [3, 5] of degree 1, and [0, 0] becomes [0].
        if (coefficientsLength > 1 && coeffs[0] == 0) {
            // Strip leading zero coefficients
            var firstNonZero = 1
            while (firstNonZero < coefficientsLength && coeffs[firstNonZero] == 0) {
                firstNonZero++
            }

            secondary = if (firstNonZero == coefficientsLength) {
                intArrayOf(0)
            } else {
                val trimmed = IntArray(coefficientsLength - firstNonZero)
                coeffs.copyInto(trimmed, 0, firstNonZero, firstNonZero + trimmed.size)
                trimmed
            }
        } else {
            // An array with a nonzero leading term, or with one element, is kept by reference, so
            // later writes to the caller's array show through.
            secondary = coeffs
        }
    }

    /**
     * Kind 22 holds the trimming strategies that trim uses, with a LimitedTrimmer built with 24 as
     * the last resort when they still leave too many frames.
     */
    constructor(other: Array<StackTraceTrimmer>) {
        kind = 22
        primary = other
        secondary = LimitedTrimmer(24)
    }

    /**
     * Kind 19 keeps a BoundingBox built from value and one codeword slot per image row from minY
     * to maxY inclusive; for minY 10 and maxY 19 that makes 10 slots, with row 10 at index 0.
     */
    constructor(value: BoundingBox) {
        kind = 19
        primary = BoundingBox(value)
        secondary = arrayOfNulls<Codeword>(value.maxY - value.minY + 1)
    }

    /**
     * Kind 1 seeds the generator cache with the constant polynomial 1, the starting point that
     * encodeErrorCorrection multiplies up to higher degrees.
     */
    constructor(iVar: GenericGF) {
        kind = 1
        primary = iVar
        val arrayList = ArrayList<GenericGFPoly>()
        secondary = arrayList
        arrayList.add(GenericGFPoly(iVar, intArrayOf(1)))
    }

    /**
     * Kind 8 wraps the image; building the RectangleDetector can throw NotFoundException, and then
     * construction fails.
     */
    @Throws(NotFoundException::class)
    constructor(image: BitMatrix) {
        kind = 8
        primary = image
        secondary = RectangleDetector(image)
    }

    /**
     * Kind 14 stores the task and the executor that then uses; the string argument is not stored.
     */
    constructor(v: CrashReportTask, x: ExecutorService, y: String) {
        kind = 14
        secondary = v
        primary = x
    }

    private fun onDestroyed() {}

    private fun onCleared() {}

    /**
     * Logs each message at verbose level only when that tag allows it, then forwards a named event
     * together with its params.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: " + id + ", Extras: " + extras
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        // Messages without a name are dropped. A missing params bundle becomes an empty one, so
        // the origin lookup below still works and receivers always get a non-null bundle.
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events with origin "clx" go to the primary receiver, all others to the secondary one
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                primary as com.google.firebase.messaging.r_2?
            } else {
                secondary as ValueHolder?
            }
            // Either slot may be null, and then the event is skipped without any error.
            receiver?.onEvent(name, params)
        }
    }

    /**
     * Reclaims focus for the kind-10 view, but only while its window has focus.
     */
    fun restoreFocus() {
        if (secondary != null) {
            val view: View = primary as BackHandlingRecyclerView
            if (view.hasWindowFocus()) {
                // The view is made focusable in both modes first, because requestFocus cannot
                // succeed on a view that isn't focusable.
                view.setFocusable(true)
                view.setFocusableInTouchMode(true)
                if (view.isShown) {
                    view.requestFocus()
                } else if (view.hasFocus()) {
                    val rootView = view.rootView
                    rootView?.requestFocus(View.FOCUS_UP)
                }
            }
        }
    }

    /**
     * Subtraction is done by adding the negated polynomial, so the result comes from add2; both
     * operands must share an equal GaloisField.
     */
    fun subtract(other: SlotHolder): SlotHolder {
        val otherField = other.primary as GaloisField
        if ((primary as GaloisField) != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        // Subtracting zero returns this object itself, not a copy.
        if (other.isZero()) {
            return this
        }
        val coefficients = other.secondary as IntArray
        val length = coefficients.size
        val negated = IntArray(length)
        for (i in 0 until length) {
            // Negate each coefficient modulo 929
            negated[i] = (929 - coefficients[i]) % 929
        }
        // A coefficient of 5 becomes 924, and 0 stays 0 because (929 - 0) % 929 is 0; the new
        // holder strips any leading zeros before add2 sees it.
        return add2(SlotHolder(other.primary as GaloisField, negated))
    }

    /**
     * Turns Div visibility transition data into an androidx Transition based on its concrete
     * subtype, evaluating every expression with resolver at call time. mode goes to each leaf's
     * setMode; createTransitions passes 2 for items of from and 1 for items of to.
     */
    fun buildVisibilityTransition(transitionData: M4_2, mode: Int, resolver: com.yandex.div.json.expressions.h): Transition {
        val transition: Transition
        // A composite becomes a TransitionSet of recursively built children, all using the same
        // mode and resolver.
        if (transitionData is K4_2) {
            val set = TransitionSet()
            transition = set
            for (child in transitionData.d.a as List<M4_2>) {
                val childTransition = buildVisibilityTransition(child, mode, resolver)
                val duration = transition.duration
                val startDelay = childTransition.startDelay
                // The set's duration grows to the latest child end time, which is duration plus
                // start delay. Example: a 300 ms child with no delay and a 200 ms child after 150
                // ms give 350.
                set.setDuration(Math.max(duration, childTransition.duration + startDelay))
                set.addTransition(childTransition)
            }
        } else if (transitionData is I4_2) {
            // Fade: the alpha from the data is narrowed from a double to a float.
            val alpha = (transitionData.d.a.a(resolver) as Number).toDouble().toFloat()
            val fade = com.yandex.div.core.view2.animations.j_2(alpha)
            transition = fade
            fade.setMode(mode)
            val fadeData = transitionData.d
            transition.setDuration((fadeData.b.a(resolver) as Number).toLong())
            transition.setStartDelay((fadeData.d.a(resolver) as Number).toLong())
            transition.setInterpolator(Interpolators.toInterpolator(fadeData.c.a(resolver) as DivAnimationInterpolator))
        } else if (transitionData is J4_2) {
            // Scale: the factor and both pivots are narrowed to floats, and the timing setup
            // matches the fade branch.
            val scale = (transitionData.d.e_3.a(resolver) as Number).toDouble().toFloat()
            val scaleData = transitionData.d
            val pivotX = (scaleData.c.a(resolver) as Number).toDouble().toFloat()
            val pivotY = (scaleData.d.a(resolver) as Number).toDouble().toFloat()
            val scaleTransition = com.yandex.div.core.view2.animations.o_2(scale, pivotX, pivotY)
            transition = scaleTransition
            scaleTransition.setMode(mode)
            transition.setDuration((scaleData.a.a(resolver) as Number).toLong())
            transition.setStartDelay((scaleData.f.a(resolver) as Number).toLong())
            transition.setInterpolator(Interpolators.toInterpolator(scaleData.b.a(resolver) as DivAnimationInterpolator))
        } else {
            // Any subtype other than the four handled ones throws NoWhenBranchMatchedException.
            if (transitionData !is L4_2) {
                throw NoWhenBranchMatchedException()
            }
            val distance = transitionData.d.a
            // The slide distance is converted with the display metrics of the context in primary,
            // which must be a ContextThemeWrapper; without a distance, -1 is passed to the slide.
            val offset = if (distance != null) {
                com.yandex.div.core.view2.divs.e.U(distance,
                        (primary as ContextThemeWrapper).resources.displayMetrics, resolver)
            } else {
                -1
            }
            val slideData = transitionData.d
            // Edge ordinals outside 0 to 3 throw instead of falling back to a default gravity.
            val ordinal = (slideData.c.a(resolver) as DivSlideTransition.Edge).ordinal
            // Edge to Gravity: LEFT (3), TOP (48), RIGHT (5), BOTTOM (80)
            val gravity = when (ordinal) {
                0 -> 3
                1 -> 48
                2 -> 5
                3 -> 80
                else -> throw NoWhenBranchMatchedException()
            }
            val slide = com.yandex.div.core.view2.animations.u(offset, gravity)
            transition = slide
            slide.setMode(mode)
            transition.setDuration((slideData.b.a(resolver) as Number).toLong())
            transition.setStartDelay((slideData.e_3.a(resolver) as Number).toLong())
            transition.setInterpolator(Interpolators.toInterpolator(slideData.d.a(resolver) as DivAnimationInterpolator))
        }
        return transition
    }

    /** Counts black/white transitions along the line between two points (Bresenham walk). */
    fun countTransitions(from: ResultPoint, to: ResultPoint): Int {
        var fromX = from.x.toInt()
        var fromY = from.y.toInt()
        var toX = to.x.toInt()
        val image = primary as BitMatrix
        val height = image.height
        var xStep = 1
        // Only the end y is clamped to the last row, and the x coordinates are used as given, so
        // both points must lie within the image width.
        var toY = Math.min(height - 1, to.y.toInt())
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        var transitions = 0
        // For a steep line the axes are swapped, so the loop always steps one pixel along the
        // longer axis; every image.get call swaps them back to real x and y.
        if (steep) {
            val tempX = fromX
            fromX = fromY
            fromY = tempX
            val tempToX = toX
            toX = toY
            toY = tempToX
        }
        val dx = Math.abs(toX - fromX)
        val dy = Math.abs(toY - fromY)
        // The error term starts at minus half the major-axis length. Each step adds dy, and a
        // positive value moves one step on the minor axis. Example: from (0, 0) to (4, 1) gives dx
        // 4, dy 1 and error -2, and y advances on the third step.
        var error = -dx / 2
        val yStep = if (fromY < toY) 1 else -1
        if (fromX >= toX) {
            xStep = -1
        }
        var inBlack = image.get(if (steep) fromY else fromX, if (steep) fromX else fromY)
        // The end pixel itself is never sampled, because the loop stops once fromX reaches toX.
        while (fromX != toX) {
            val isBlack = image.get(if (steep) fromY else fromX, if (steep) fromX else fromY)
            if (isBlack != inBlack) {
                transitions++
                inBlack = isBlack
            }
            error += dy
            if (error > 0) {
                // If the target row is already reached when another minor step is due, the walk
                // ends early and returns the count so far.
                if (fromY == toY) {
                    return transitions
                }
                fromY += yStep
                error -= dx
            }
            fromX += xStep
        }
        return transitions
    }

    /**
     * Replaces the kind-29 binding and notifies listeners, unless the tag is equal and the data is
     * the same instance.
     */
    fun updateBinding(tag: DataTag, data: j7_2?) {
        val current = primary as com.yandex.div.core.view2.f
        // Data is compared by identity, so data that is equal but a distinct object still triggers
        // notification.
        if (tag == current.a && current.b === data) {
            return
        }
        primary = com.yandex.div.core.view2.f(tag, data)
        // Listeners run in list order and each receives the new binding; the slot is updated
        // first, so a listener that reads primary sees the new value.
        for (listener in secondary as ArrayList<Function1<com.yandex.div.core.view2.f, Any?>>) {
            listener.invoke(primary as com.yandex.div.core.view2.f)
        }
    }

    /**
     * A null adInfo reports platform id 0.
     */
    override fun onAdClicked(adInfo: AdInfo?) {
        val platform = AdsCenter.platformOf(adInfo?.platformId ?: 0)
        (primary as AdCallback).onClick(platform)
    }

    /**
     * Every branch forwards the same show data; only the pingback event name depends on kind:
     * "pingback_inter" for 5, "pingback_open" for 6 and "pingback_reward" otherwise.
     */
    override fun onAdShown(revenue: Double, adInfo: AdInfo?) {
        when (kind) {
            5 -> {
                val platform = AdsCenter.platformOf(adInfo?.platformId ?: 0)
                val adId = adInfo?.adId ?: ""
                // The fifth argument is true when the ad was not served from cache; the fourth is
                // false in every branch.
                val notCached = !AdsCenter.isCachedAd(adInfo)
                (primary as AdCallback).onShowed(platform, adId, revenue, false, notCached)
                AdsCenter.reportEvent(Texts.concat("pingback_", "INTER".lowercase(Locale.ROOT)), emptyArray(), false)
            }
            6 -> {
                val platform = AdsCenter.platformOf(adInfo?.platformId ?: 0)
                val adId = adInfo?.adId ?: ""
                val notCached = !AdsCenter.isCachedAd(adInfo)
                (primary as AdCallback).onShowed(platform, adId, revenue, false, notCached)
                AdsCenter.reportEvent(Texts.concat("pingback_", "OPEN".lowercase(Locale.ROOT)), emptyArray(), false)
            }
            else -> {
                val platform = AdsCenter.platformOf(adInfo?.platformId ?: 0)
                val adId = adInfo?.adId ?: ""
                val notCached = !AdsCenter.isCachedAd(adInfo)
                (primary as AdCallback).onShowed(platform, adId, revenue, false, notCached)
                AdsCenter.reportEvent(Texts.concat("pingback_", "REWARD".lowercase(Locale.ROOT)), emptyArray(), false)
            }
        }
    }

    /**
     * After an ad finishes, the loader in secondary is stopped unless AdsCenter says loading
     * should go on for that ad type. Kind 5 maps to INTER and kind 6 to OPEN, both with a
     * FullScreenAdLoader; any other kind maps to REWARD with a RewardAdLoader.
     */
    override fun onAdFinished() {
        when (kind) {
            5 -> {
                if (!AdsCenter.shouldKeepLoading(ADType.INTER)) {
                    (secondary as FullScreenAdLoader).stop()
                }
            }
            6 -> {
                if (!AdsCenter.shouldKeepLoading(ADType.OPEN)) {
                    (secondary as FullScreenAdLoader).stop()
                }
            }
            else -> {
                if (!AdsCenter.shouldKeepLoading(ADType.REWARD)) {
                    (secondary as RewardAdLoader).stop()
                }
            }
        }
    }

    /**
     * Passes the ad unit id, which may be null, along with the error's code and message to the
     * callback.
     */
    override fun onAdShowFailed(adInfo: AdInfo?, error: AdError) {
        val platform = AdsCenter.platformOf(adInfo?.platformId ?: 0)
        val adUnitId = adInfo?.adUnitId
        val code = error.code
        (primary as AdCallback).onShowFail(platform, adUnitId, code, error.message)
    }

    /**
     * Adds two polynomials over an equal GaloisField term by term, aligning them at the constant
     * end.
     */
    fun add2(other: SlotHolder): SlotHolder {
        val otherField = other.primary as GaloisField
        val field = primary as GaloisField
        if (field != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        // A zero operand returns the other object unchanged, not a copy.
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        var largerCoefficients = secondary as IntArray
        var smallerCoefficients = other.secondary as IntArray
        // When both arrays have the same length they are swapped too, which changes nothing
        // because lengthDiff is then zero.
        if (largerCoefficients.size <= smallerCoefficients.size) {
            val temp = largerCoefficients
            largerCoefficients = smallerCoefficients
            smallerCoefficients = temp
        }
        val sumDiff = IntArray(largerCoefficients.size)
        val lengthDiff = largerCoefficients.size - smallerCoefficients.size
        // Example: [3, 5, 7] plus [4, 1] gives lengthDiff 1, copies 3 over, then adds 4 to 5 and 1
        // to 7 in the field; any leading terms that cancel are stripped by the constructor.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)
        for (i in lengthDiff until largerCoefficients.size) {
            sumDiff[i] = field.add2(smallerCoefficients[i - lengthDiff], largerCoefficients[i])
        }
        return SlotHolder(field, sumDiff)
    }

    /**
     * Records a syntax style for a property under the single VCARD component of the kind-21 rule
     * map; setting the same property again replaces its style.
     */
    fun setSyntaxStyle(propertyName: String, style: SyntaxStyle) {
        // "VCARD" is already upper case, so the key comes out the same under any default locale.
        val component = "VCARD".uppercase(Locale.getDefault())
        val rules = secondary as HashMap<String, MutableMap<String, SyntaxStyle>>
        var map = rules[component]
        if (map == null) {
            map = HashMap()
            rules[component] = map
        }
        map[propertyName] = style
    }

    /**
     * Kind 0 holds a map entry and wraps its key through the delegate's ValueWrapper unless the
     * key is already a TemplateValue; other kinds keep a ScalarValue key in primary and return it
     * directly.
     */
    @Throws(TemplateModelException::class)
    override fun getKey(): TemplateValue? {
        when (kind) {
            0 -> {
                val key = (primary as Map.Entry<*, *>).key
                val holder = secondary as DelegateHolder
                return if (key is TemplateValue) key else (holder.delegate as ValueWrapper).wrap(key)
            }
            else -> return primary as ScalarValue
        }
    }

    /**
     * Kind 0 wraps the entry's value the same way; other kinds look the value up in the delegate's
     * HashValue using the key's string form.
     */
    @Throws(TemplateModelException::class)
    override fun getValue(): TemplateValue? {
        when (kind) {
            0 -> {
                val value = (primary as Map.Entry<*, *>).value
                val holder = secondary as DelegateHolder
                return if (value is TemplateValue) value else (holder.delegate as ValueWrapper).wrap(value)
            }
            else -> return ((secondary as DelegateHolder).delegate as HashValue).get((primary as ScalarValue).getAsString())
        }
    }

    /**
     * Builds one TransitionSet whose parts play together: visibility transitions for items of from
     * built with mode 2, change transitions when both sequences exist, and visibility transitions
     * for items of to built with mode 1. Either sequence may be null.
     */
    fun createTransitions(
        from: DivSequence?,
        to: DivSequence?,
        fromResolver: com.yandex.div.json.expressions.h,
        toResolver: com.yandex.div.json.expressions.h
    ): TransitionSet {
        val set = TransitionSet()
        set.setOrdering(TransitionSet.ORDERING_TOGETHER)
        // secondary must hold the q_2 whose b turns an item id into the target that each
        // transition is attached to.
        val viewIds = secondary as com.yandex.div.core.view2.q_2
        if (from != null) {
            val transitions = ArrayList<Transition>()
            val iterator = DivSequenceIterator(from)
            while (iterator.hasNext()) {
                val item = iterator.next() as DivItem
                val id = item.div.d().id
                val transitionData = item.div.d().A()
                // An item gets a transition only when it has both an id and transition data; all
                // other items are skipped.
                if (id != null && transitionData != null) {
                    val transition = buildVisibilityTransition(transitionData, 2, fromResolver)
                    transition.addTarget(viewIds.b(id))
                    transitions.add(transition)
                }
            }
            com.yandex.div.core.view2.animations.v.a(set, transitions)
        }
        // Change transitions need both sequences, but they are read only from the items of from
        // and evaluated with fromResolver.
        if (from != null && to != null) {
            val transitions = ArrayList<Transition>()
            val iterator = DivSequenceIterator(from)
            while (iterator.hasNext()) {
                val item = iterator.next() as DivItem
                val id = item.div.d().id
                val changeData = item.div.d().B()
                if (id != null && changeData != null) {
                    val transition = buildChangeTransition(changeData, fromResolver)
                    transition.addTarget(viewIds.b(id))
                    transitions.add(transition)
                }
            }
            com.yandex.div.core.view2.animations.v.a(set, transitions)
        }
        // Items of to are evaluated with toResolver rather than fromResolver.
        if (to != null) {
            val transitions = ArrayList<Transition>()
            val iterator = DivSequenceIterator(to)
            while (iterator.hasNext()) {
                val item = iterator.next() as DivItem
                val id = item.div.d().id
                val transitionData = item.div.d().x()
                if (id != null && transitionData != null) {
                    val transition = buildVisibilityTransition(transitionData, 1, toResolver)
                    transition.addTarget(viewIds.b(id))
                    transitions.add(transition)
                }
            }
            com.yandex.div.core.view2.animations.v.a(set, transitions)
        }
        return set
    }

    /**
     * Creates an empty marker file, named by primary, in the FileStore's files directory; an
     * existing file is left as it is, and an IOException is logged rather than thrown.
     */
    fun createMarker() {
        val markerName = primary as String
        try {
            val fileStore = secondary as FileStore
            File(fileStore.filesDir as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e)
        }
    }

    /**
     * Reads the registrar names declared as meta-data on the service class held in secondary's
     * ValueHolder, and returns one RegistrarEntry per name.
     */
    fun discoverRegistrars(): ArrayList<RegistrarEntry> {
        val registrars = ArrayList<RegistrarEntry>()
        val holder = secondary as ValueHolder
        val context = primary as Context
        val discoveryService = holder.value as Class<*>
        var metaData: Bundle? = null
        try {
            val packageManager = context.packageManager
            // Every lookup failure only logs and leaves metaData null, so the method returns an
            // empty list instead of throwing.
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, discoveryService), PackageManager.GET_META_DATA)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", discoveryService.toString() + " has no service info.")
                } else {
                    metaData = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val names: List<String>
        if (metaData == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            // A key counts only when its value equals the registrar marker string and it starts
            // with the components prefix; all other meta-data entries are ignored.
            for (key in metaData.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == metaData.get(key)
                        && key.startsWith("com.google.firebase.components:")) {
                    // Drop the "com.google.firebase.components:" prefix
                    found.add(key.substring(31))
                }
            }
        }
        for (name in names) {
            registrars.add(RegistrarEntry(name, 0))
        }
        return registrars
    }

    /**
     * Computes Reed-Solomon check symbols in place. The first bytes.size - eccSize entries are
     * data, and the last eccSize entries are overwritten with the remainder left after dividing
     * the data polynomial, shifted up by eccSize, by the cached generator at index eccSize.
     */
    fun encodeErrorCorrection(eccSize: Int, bytes: IntArray) {
        if (eccSize == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataSize = bytes.size - eccSize
        // Example: 10 entries with eccSize 4 leave 6 data symbols, while an eccSize of 10 or more
        // leaves none and throws.
        if (dataSize <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val geneArrayList = secondary as ArrayList<GenericGFPoly>
        val rsSize = geneArrayList.size
        val galField = primary as GenericGF
        // Grows the generator cache up to index eccSize. Each new entry is the previous one
        // multiplied by the degree-one polynomial with coefficients 1 and expTable[i - 1 +
        // generatorBase], and stays cached for later calls.
        if (eccSize >= rsSize) {
            var lastgene = androidx.camera.camera2.internal.S_2.c(geneArrayList, 1) as GenericGFPoly
            for (i in geneArrayList.size..eccSize) {
                val nextGene = lastgene.multiply(
                    GenericGFPoly(galField, intArrayOf(1, galField.expTable[i - 1 + galField.generatorBase]))
                )
                lastgene = nextGene
                geneArrayList.add(nextGene)
            }
        }
        val ecGen = geneArrayList[eccSize]
        var infoCoefficients = IntArray(dataSize)
        System.arraycopy(bytes, 0, infoCoefficients, 0, dataSize)
        if (dataSize == 0) {
            throw IllegalArgumentException()
        }
        if (dataSize > 1 && infoCoefficients[0] == 0) {
            // Strip leading zero coefficients
            var firstNonZero = 1
            while (firstNonZero < dataSize && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataSize) {
                infoCoefficients = intArrayOf(0)
            } else {
                val trimmedSize = dataSize - firstNonZero
                val trimmed = IntArray(trimmedSize)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedSize)
                infoCoefficients = trimmed
            }
        }
        if (eccSize < 0) {
            throw IllegalArgumentException()
        }
        // Shift the data polynomial up by eccSize degrees
        val infoLength = infoCoefficients.size
        // Example: data [7, 9] with eccSize 2 becomes [7, 9, 0, 0]; multiplying by 1 keeps each
        // value as it is.
        val shifted = IntArray(infoLength + eccSize)
        for (i in 0 until infoLength) {
            shifted[i] = galField.multiply(infoCoefficients[i], 1)
        }
        var remainder = GenericGFPoly(galField, shifted)
        if (galField != ecGen.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (ecGen.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        // Polynomial long division by the generator; only the remainder is used
        val inverseLead = galField.inverse(ecGen.getCoefficient(ecGen.getDegree()))
        var quotient = galField.zero
        // Each round cancels the remainder's leading term with a scaled, shifted copy of the
        // generator, until the remainder's degree drops below the generator's or it becomes zero.
        while (remainder.getDegree() >= ecGen.getDegree() && !remainder.isZero()) {
            val degreeDiff = remainder.getDegree() - ecGen.getDegree()
            val scale = galField.multiply(remainder.getCoefficient(remainder.getDegree()), inverseLead)
            val term = ecGen.multiplyByMonomial(degreeDiff, scale)
            quotient = quotient.addOrSubtract(galField.buildMonomial(degreeDiff, scale))
            remainder = remainder.addOrSubtract(term)
        }
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        // A remainder shorter than eccSize is left-padded with zeros. With 6 data slots, eccSize 4
        // and a 3-term remainder, bytes[6] becomes 0 and bytes[7] to bytes[9] receive the
        // remainder.
        val numZeroCoefficients = eccSize - coefficients.size
        for (i_2 in 0 until numZeroCoefficients) {
            bytes[dataSize + i_2] = 0
        }
        System.arraycopy(coefficients, 0, bytes, dataSize + numZeroCoefficients, coefficients.size)
    }

    /**
     * Finds the binary class for classId under the current metadata version and reads its class
     * data; returns null when no binary class is found.
     */
    override fun l(classId: ClassId): kotlin.reflect.jvm.internal.impl.serialization.deserialization.g? {
        val resolver = secondary as DeserializedResolver
        resolver.getComponents().configuration
        val metadataVersion = MetadataVersion.INSTANCE
        val binaryClass = com.google.android.play.core.appupdate.c.x(primary as BinaryClassFinder, classId, metadataVersion)
            ?: return null
        // Comparison result is not used
        ClassIds.classIdOf((binaryClass as ReflectClass).klass) == classId
        return resolver.readClassData(binaryClass)
    }

    /**
     * Evaluates the polynomial at x using the field's add and multiply.
     */
    fun evaluateAt(x: Int): Int {
        // x = 0 needs only the constant term, which is the last array element.
        if (x == 0) {
            return getCoefficient(0)
        }
        val fn = primary as GaloisField
        val coefficients = secondary as IntArray
        var a: Int
        // x = 1 reduces to the field sum of every coefficient.
        if (x == 1) {
            a = 0
            for (element in coefficients) {
                a = fn.add2(a, element)
            }
            return a
        }
        // Any other x uses Horner's rule from the leading term: for [2, 3] at x = 4 it computes
        // 2·4 + 3 in field arithmetic.
        a = coefficients[0]
        for (i in 1 until coefficients.size) {
            a = fn.add2(fn.multiply(x, a), coefficients[i])
        }
        return a
    }

    /**
     * Registers one method signature under the class prefix in primary. block first configures a
     * MethodSignatureBuilder; then the name, parameter types and return type form the map key, and
     * the type enhancements form the stored value.
     */
    fun registerMethod(name: String, descriptor: String, block: Function1<MethodSignatureBuilder, Any?>) {
        val signatures = (secondary as SignatureRegistry).signatures as MutableMap<String, MethodEnhancement>
        val builder = MethodSignatureBuilder(this, name, descriptor)
        block.invoke(builder)
        val parameters = builder.parameters
        val parameterTypes = ArrayList<String>(IterableSizes.collectionSizeOrDefault(parameters, 10))
        for (pair in parameters as ArrayList<Pair<*, *>>) {
            parameterTypes.add(pair.first as String)
        }
        val returnType = builder.returnType.first as String
        // Parameter types are joined with no separator through DescriptorTransform. A return type
        // longer than one character goes through c.f with ';' and "L", while a one-character type
        // such as "V" is appended as it is.
        val signature = StringBuilder().append(builder.name).append('(')
            .append(IterableText.joinToString(parameterTypes, "", null, null, DescriptorTransform.INSTANCE, 30))
            .append(')').append(if (returnType.length > 1) androidx.core.app.c.f(';', "L", returnType) else returnType)
            .toString()
        // Registering the same key again replaces the earlier enhancement, since put overwrites
        // it.
        val key = (primary as String) + "." + signature
        val returnEnhancement = builder.returnType.second as TypeEnhancement?
        val parameterEnhancements = ArrayList<TypeEnhancement?>(IterableSizes.collectionSizeOrDefault(parameters, 10))
        for (pair in parameters as ArrayList<Pair<*, *>>) {
            parameterEnhancements.add(pair.second as TypeEnhancement?)
        }
        signatures.put(key, MethodEnhancement(returnEnhancement, parameterEnhancements, builder.extraInfo))
    }

    /** Returns the codeword for the row, or the nearest one within four rows. */
    fun findNearby(imageRow: Int): Codeword? {
        val codewords = secondary as Array<Codeword?>
        // The exact row must map inside the array, because this first lookup is not range-checked;
        // only the neighbouring rows are.
        val codeword = codewords[toLocalIndex(imageRow)]
        if (codeword != null) {
            return codeword
        }
        // Searches outward and checks the earlier row before the later one at each distance: for
        // local index 10 it tries 9, 11, 8, 12 and so on, out to 6 and 14.
        for (i in 1 until 5) {
            val before = toLocalIndex(imageRow) - i
            if (before >= 0) {
                val candidate = codewords[before]
                if (candidate != null) {
                    return candidate
                }
            }
            val after = toLocalIndex(imageRow) + i
            if (after < codewords.size) {
                val candidate = codewords[after]
                if (candidate != null) {
                    return candidate
                }
            }
        }
        return null
    }

    /**
     * Close events are forwarded for every kind.
     */
    override fun onAdClose() {
        (primary as AdCallback).onClose()
    }

    /**
     * Kinds 5 and 6 ignore rewards; any other kind passes them on to the callback.
     */
    override fun onAdReward() {
        when (kind) {
            5, 6 -> {
                return
            }
            else -> {
                (primary as AdCallback).onReward()
            }
        }
    }

    /**
     * Disconnect notices are ignored.
     */
    override fun onInstallReferrerServiceDisconnected() {}

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // FensaTix skips the callback for an object it has marked as crashing, and catches
        // anything thrown below.
        if (FensaTix.isObjectCrashing(this)) {
            return
        }
        // The client in primary is used both to read the referrer and to end the connection.
        val installReferrerClient = primary as InstallReferrerClient
        try {
            // Only OK and FEATURE_NOT_SUPPORTED set is_referrer_updated to true; any other code
            // just ends the connection.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                val response = try {
                    installReferrerClient.getInstallReferrer()
                } catch (e: RemoteException) {
                    // If reading the referrer throws RemoteException, the connection is ended and
                    // the method returns without setting the flag.
                    try {
                        installReferrerClient.endConnection()
                    } catch (e2: Exception) {
                    }
                    return
                }
                val referrerUrl = response.getInstallReferrer()
                // The referrer is forwarded only when it passes the x_2.r check for "fb" or
                // "facebook"; the flag is set either way.
                if (referrerUrl != null && (kotlin.text.x_2.r(referrerUrl, "fb", false)
                            || kotlin.text.x_2.r(referrerUrl, "facebook", false))) {
                    com.facebook.appevents.h.c.setInstallReferrer(referrerUrl)
                }

                com.facebook.r_2.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
            } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                com.facebook.r_2.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
            }

            // The connection is ended on both handled paths and for other codes, and any failure
            // while ending it is swallowed.
            try {
                installReferrerClient.endConnection()
            } catch (e: Exception) {
            }
        } catch (t: Throwable) {
            FensaTix.handleThrowable(t, this)
        }
    }

    /**
     * An array of up to 1024 frames is returned unchanged.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = primary as Array<StackTraceTrimmer>
        var trimmed = elements
        // The loop covers index 0 only, so just the first strategy is consulted and the array must
        // not be empty. If the result still has more than 1024 frames, the LimitedTrimmer from the
        // constructor trims it.
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        return if (trimmed.size > 1024) (secondary as LimitedTrimmer).trim(trimmed) else trimmed
    }

    /**
     * The index is counted from the end because coefficients are stored highest degree first: for
     * [3, 5, 7], degree 0 gives 7 and degree 2 gives 3.
     */
    fun getCoefficient(degree: Int): Int {
        val coeffs = secondary as IntArray
        return coeffs[coeffs.size - 1 - degree]
    }

    /**
     * The zero polynomial [0] reports degree 0, just like any other constant.
     */
    val degree: Int
        get() = (secondary as IntArray).size - 1

    /**
     * Registers a key in first-seen order and returns its list, creating an empty list on first
     * use. The returned list is the stored one, so callers add entries straight into the registry;
     * the lock covers only this lookup, not later changes to the list.
     */
    fun getListForKey(str: String): MutableList<Any> = (synchronized(this) {
        if ((primary as ArrayList<String>).contains(str) == false) (primary as ArrayList<String>).add(str);if ((secondary as HashMap<String, MutableList<Any>>)[str] === null) (secondary as HashMap<String, MutableList<Any>>)[str] = mutableListOf()
        (secondary as HashMap<String, MutableList<Any>>)[str]!!
    })

    /**
     * Collects resource classes across the buckets in registration order. An entry counts when its
     * data class is a supertype of dataClass and its resource class is a subtype of resourceClass,
     * and each class is added once. Lists filled through getListForKey must hold DecoderEntry
     * objects for the cast here to work.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in primary as ArrayList<String>) {
            // A bucket with no stored list is skipped.
            val entries = (secondary as HashMap<String, List<DecoderEntry>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Continuation step for a settings task, branched on kind.
     */
    override fun then(result: Any?): Task<Any?> {
        when (kind) {
            14 -> {
                val task: Task<*>
                // Null settings yield an already-completed task with a null result rather than a
                // failed one, so the chain goes on.
                if (result == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                    task = Tasks.forResult<Any?>(null)
                } else {
                    val crashTask = secondary as CrashReportTask
                    // Kind 14 returns a task that completes once both of these tasks have
                    // completed.
                    task = Tasks.whenAll(
                        com.google.firebase.crashlytics.internal.common.a_2.b(crashTask.controller),
                        crashTask.controller.m.f(primary as ExecutorService, null)
                    )
                }
                return task as Task<Any?>
            }
            15 -> {
                val task: Task<*>
                if (result == null) {
                    Log.w("FirebaseCrashlytics",
                            "Received null app settings at app startup. Cannot send cached reports", null)
                    task = Tasks.forResult<Any?>(null)
                } else {
                    val continuation = secondary as ReportContinuation
                    // Kind 15 starts the work on the owner's a_2 and completes its q with null,
                    // then returns an already-completed task.
                    com.google.firebase.crashlytics.internal.common.a_2.b(
                        (continuation.owner as SlotHolder).secondary as com.google.firebase.crashlytics.internal.common.a_2)
                    val owner = continuation.owner as SlotHolder
                    (owner.secondary as com.google.firebase.crashlytics.internal.common.a_2).m.f(primary as ExecutorService, null)
                    (owner.secondary as com.google.firebase.crashlytics.internal.common.a_2).q.trySetResult(null)
                    task = Tasks.forResult<Any?>(null)
                }
                return task as Task<Any?>
            }
            else -> {
                // Other kinds treat the result as a nullable Boolean, wrap it together with this
                // holder in a kind-0 ReportContinuation, and return the task that e_3.F gives
                // back.
                val flag = result as Boolean?
                return (secondary as com.google.firebase.crashlytics.internal.common.a_2).e_3
                    .F(ReportContinuation(0, this, flag)) as Task<Any?>
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            19 -> {
                // Kind 19 prints one line per row slot in the form "index: row|value", with blank
                // columns for empty slots.
                return Formatter().use { formatter ->
                    val codewords = secondary as Array<Codeword?>
                    var index = 0
                    for (item in codewords) {
                        if (item == null) {
                            formatter.format("%3d:    |   %n", index)
                            index++
                        } else {
                            formatter.format("%3d: %3d|%3d%n", index, item.rowNumber, item.value)
                            index++
                        }
                    }
                    formatter.toString()
                }
            }
            20 -> {
                // Kind 20 prints terms from the highest degree down, skips zero terms and leaves
                // out a coefficient of 1 except on the constant. Examples: [1, 0, 5] prints "x^2 +
                // 5", [3, 1] prints "3x + 1", and [0] prints an empty string.
                val result = java.lang.StringBuilder(degree * 8)
                for (dg in degree downTo 0) {
                    var c = getCoefficient(dg)
                    if (c != 0) {
                        // A negative coefficient prints " - " followed by its absolute value,
                        // while " + " is placed only between terms.
                        if (c < 0) {
                            result.append(" - ")
                            c = -c
                        } else {
                            if (result.isNotEmpty()) {
                                result.append(" + ")
                            }
                        }
                        if (dg == 0 || c != 1) {
                            result.append(c)
                        }
                        if (dg != 0) {
                            if (dg == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(dg)
                            }
                        }
                    }
                }
                return result.toString()
            }
            else -> {
                // Other kinds use the default text from Object.
                return super.toString()
            }
        }
    }

    /**
     * Converts an image row to an index into the codeword array; rows above minY's position, that
     * is below minY in value, give negative results.
     */
    fun toLocalIndex(imageRow: Int): Int {
        return imageRow - (primary as BoundingBox).minY
    }

    /**
     * Accepts x from 0 to width - 1 and y greater than 0 up to height - 1, so a point on row 0
     * counts as outside.
     */
    fun isInBounds(point: ResultPoint): Boolean {
        val image = primary as BitMatrix
        return point.x >= 0 &&
                point.x <= image.width - 1
                && point.y > 0
                && point.y <= image.height - 1
    }

    /**
     * Reads only the leading coefficient and relies on the constructor's stripping, after which
     * only the zero polynomial keeps a leading 0.
     */
    fun isZero(): Boolean {
        return (secondary as IntArray)[0] == 0
    }

    /**
     * Scaling by 0 returns the field's zero and by 1 returns this object itself; any other scalar
     * makes a new holder with each coefficient multiplied.
     */
    fun scale(scalar: Int): SlotHolder {
        val field = primary as GaloisField
        return when (scalar) {
            0 -> field.zero
            1 -> this
            else -> {
                val coefficients = secondary as IntArray
                val size = coefficients.size
                val product = IntArray(size)
                for (i in (0 until size)) {
                    product[i] = field.multiply(coefficients[i], scalar)
                }
                SlotHolder(field, product)
            }
        }
    }

    /**
     * Multiplies by convolution: coefficient i of this and coefficient j of other add into slot i
     * + j, giving m + n - 1 slots. For [1, 2] times [1, 3] that is 1, then 3 + 2, then 6, in field
     * arithmetic.
     */
    fun multiply(other: SlotHolder): SlotHolder {
        val otherField = other.primary as GaloisField
        val field = primary as GaloisField
        if (field != otherField) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (!isZero() && !other.isZero()) {
            val coeffs1 = secondary as IntArray
            val coeffs2 = other.secondary as IntArray
            val sum = IntArray(coeffs1.size + coeffs2.size - 1)
            for (i1 in (coeffs1.indices)) {
                val a = coeffs1[i1]
                for (i2 in (coeffs2.indices)) {
                    sum[i1 + i2] = field.add2(sum[i1 + i2], field.multiply(a, coeffs2[i2]))
                }
            }
            return SlotHolder(field, sum)
        }
        // If either operand is zero, the result is the field's zero.
        return field.zero
    }

    /**
     * Builds a new l_2 on every call, from the context inside primary's ValueHolder and a fresh
     * value from the provider in secondary.
     */
    override fun provide(): Any {
        val context = ((primary as ValueHolder).value as ContextHolder).context
        val service = (secondary as InstanceProvider).provide()
        return com.google.android.play.core.appupdate.l_2(context, service as com.google.android.play.core.appupdate.m_2)
    }

    companion object {
        /**
         * Returns the point 1/(i + 1) of the way from from to to: from (0, 0) to (10, 20) with i =
         * 1 gives (5, 10), and i = 0 gives to itself.
         */
        @JvmStatic
        fun interpolatePoint(from: ResultPoint, to: ResultPoint, i: Int): ResultPoint {
            val deltaX = (to.x - from.x) / (i + 1)
            val deltaY = (to.y - from.y) / (i + 1)
            return ResultPoint(from.x + deltaX, from.y + deltaY)
        }

        /**
         * Builds change transitions the way buildVisibilityTransition builds visibility ones.
         * Composites become a TransitionSet of recursively built children, leaf data becomes a
         * ChangeBounds with duration, start delay and interpolator from resolver, and any other
         * subtype throws. Here the set's duration is not adjusted.
         */
        @JvmStatic
        fun buildChangeTransition(transitionData: P5_2, resolver: com.yandex.div.json.expressions.h): Transition {
            val transition: Transition
            if (transitionData is O5_2) {
                val set = TransitionSet()
                transition = set
                for (child in transitionData.d.a as List<P5_2>) {
                    set.addTransition(buildChangeTransition(child, resolver))
                }
            } else {
                if (transitionData !is N5_2) {
                    throw NoWhenBranchMatchedException()
                }
                transition = ChangeBounds()
                transition.setDuration((transitionData.d.a.a(resolver) as Number).toLong())
                val boundsData = transitionData.d
                transition.setStartDelay((boundsData.c.a(resolver) as Number).toLong())
                transition.setInterpolator(Interpolators.toInterpolator(boundsData.b.a(resolver) as DivAnimationInterpolator))
            }
            return transition
        }

        /**
         * Moves the point one unit away from the center on each axis, and a coordinate equal to
         * the center moves up. Example: center (5, 5) and point (3, 7) give (2, 8).
         */
        @JvmStatic
        fun nudgePoint(point: ResultPoint, centerX: Float, centerY: Float): ResultPoint {
            val nudgedX = if (point.x < centerX) point.x - 1.0f else point.x + 1.0f
            val nudgedY = if (point.y < centerY) point.y - 1.0f else point.y + 1.0f
            return ResultPoint(nudgedX, nudgedY)
        }
    }
}
