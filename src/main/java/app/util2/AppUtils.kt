/*
 * Gathers static helpers used across the app in three groups: recursive walks over type
 * descriptors, builders of analytics JSON events, and small Android, parsing and math utilities.
 * The type helpers call one another: hasUpperBoundMatching relies on hasSupertype, and
 * isNullableType relies on getFirstClassUpperBound. Each report method stamps the current time,
 * fills a Gson JsonObject from a BidItem or ad metadata, and sends it. Most send through
 * sendEvent, which forwards only while o0_2.g is non-null; reportCreativeBundle checks the same
 * guard itself. The abstract class only carries a kind code, and kind 8 changes its hashCode and
 * toString.
 */
package app.util2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.app.c
import animation.ApplicationContextProvider
import app.ads.AdConfigKeys
import app.ads.AdMetadata
import app.ads.AdServiceHelper
import app.ads.NumberFormatter
import app.ads.PlacementLocks
import app.ads.adapter.AdListenerAdapter
import app.common.CommonUtils
import app.iap.FetchTask
import app.net.CharByteTable
import app.util.DivViewUtils
import bidding.BidItem
import callables.CallableSignature
import collectionutil.ListUtils
import com.google.gson.JsonObject
import com.iabtcf.utils.FieldDefs
import com.mitavio.sdk.o0_2
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivAnimationDirection
import com.yandex.div2.E0_2
import com.yandex.div2.O6_2
import com.yandex.div2.P6_2
import com.yandex.div2.v4
import consent.HotAdapterInitializer
import descriptors.ClassDescriptor
import descriptors.ParametrizedClassifier
import descriptors.RequestScope
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringReader
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLDecoder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Properties
import java.util.concurrent.Executors
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.impl.builtins.n_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.f
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.serialization.encoding.d_2
import kotlinx.serialization.internal.b0
import kotlinx.serialization.internal.b_2
import markup.CloseReportTask
import preconditions.AdManager
import serializers.SerializerRef
import typesystem.AdConfigEntry
import typesystem.AdInstance
import typesystem.BidLossTask
import typesystem.Endpoint
import typesystem.FlexibleTypes
import typesystem.ResponseSource
import typesystem.TypeRef
import typeutil.TypeUtils

/**
 * The kind value is exposed to Java as a plain field and is the only state of an instance;
 * hashCode and toString below branch on it.
 */
abstract class AppUtils(@JvmField val kind: Int) {

    companion object {

        /**
         * Adds to result each type-parameter descriptor reachable through type's arguments. When a
         * parameter's constructor equals the constructor of boundOfOuterClass, it walks that
         * parameter's upper bounds instead of adding it. Star projections are skipped. Arguments
         * whose declared parameter is in visitedTypeParameters are skipped. Arguments already
         * found in result, or equal to the outer bound's constructor, are not entered. Because
         * result is a LinkedHashSet, it keeps the order of first discovery and drops duplicates.
         * Example: for Map<K, List<V>> with neither K nor V matching the bound, K is added first
         * and then V.
         */
        @JvmStatic
        fun collectTypeVariables(
            type: TypeRef,
            boundOfOuterClass: Endpoint,
            result: LinkedHashSet<Any?>,
            visitedTypeParameters: Set<Any?>?
        ) {
            val typeDescriptor = type.typeConstructor().declarationDescriptor()
            if (typeDescriptor is RequestScope) {
                if (type.typeConstructor() != boundOfOuterClass.typeConstructor()) {
                    result.add(typeDescriptor)
                } else {
                    // The bounds are walked with the same outer bound, so a parameter that matches
                    // only through its bounds still contributes the parameters those bounds
                    // mention.
                    for (upperBound in typeDescriptor.upperBounds) {
                        collectTypeVariables(upperBound, boundOfOuterClass, result, visitedTypeParameters)
                    }
                }
                // A type-parameter type has been fully handled by this point, so the argument walk
                // below only runs for other classifiers.
                return
            }
            val descriptor = type.typeConstructor().declarationDescriptor()
            val parametrizedDescriptor = descriptor as? ParametrizedClassifier
            val typeParameters = parametrizedDescriptor?.typeParameters()
            for ((i, argument) in type.arguments().withIndex()) {
                // typeParameter stays null when the classifier declares no parameters or has fewer
                // parameters than arguments, because getOrNull is used. With a null typeParameter,
                // the visited-set check cannot skip the argument.
                val typeParameter =
                    typeParameters?.let { list -> ListUtils.getOrNull(i, list) }
                if (typeParameter == null || visitedTypeParameters == null ||
                    typeParameter !in visitedTypeParameters
                ) {
                    if (!argument.isStarProjection() &&
                        !ListUtils.contains(
                            result,
                            argument.type().typeConstructor().declarationDescriptor()
                        )
                    ) {
                        if (argument.type().typeConstructor() != boundOfOuterClass.typeConstructor()) {
                            collectTypeVariables(argument.type(), boundOfOuterClass, result, visitedTypeParameters)
                        }
                    }
                }
            }
        }

        /**
         * The serializer lookup runs only when key is an instance of the base class. It first
         * tries the module's polymorphic map for the base class, keyed by key's exact runtime
         * class, and then the default provider registered for the base class, called with key.
         * When neither yields a serializer, b0.i is called with the key class's simple name, or
         * its toString when the class has no simple name, together with the base class.
         */
        @JvmStatic
        fun findPolymorphicSerializer(baseClass: b_2, decoder: d_2, key: Any): SerializerRef {
            val module = decoder.a()
            val baseKClass = (baseClass as kotlinx.serialization.b_2).a
            var serializer: SerializerRef? = null
            if (baseKClass.isInstance(key)) {
                serializer = (module.polymorphicSerializers[baseKClass] as Map<*, *>?)?.get(key::class) as SerializerRef?
                if (serializer == null) {
                    @Suppress("UNCHECKED_CAST")
                    val providerCallback = module.defaultSerializerProviders[baseKClass] as? (Any) -> Any?
                    serializer = providerCallback?.invoke(key) as SerializerRef?
                }
            }
            if (serializer == null) {
                val keyClass = key::class
                b0.i(keyClass.simpleName ?: keyClass.toString(), baseKClass)
            }
            return serializer
        }

        /**
         * getDeclaredField sees only fields declared on klass itself, including private ones, and
         * not inherited ones. A missing name is rethrown as AssertionError, so it surfaces as an
         * Error rather than a checked exception.
         */
        @JvmStatic
        fun declaredFieldOf(klass: Class<*>, name: String): AdListenerAdapter {
            try {
                val declaredField = klass.getDeclaredField(name)
                return AdListenerAdapter(declaredField)
            } catch (e: NoSuchFieldException) {
                throw AssertionError(e)
            }
        }

        /**
         * Picks the first upper bound that is a real class, meaning a class descriptor whose kind
         * is neither interface nor annotation class. If there is none, it falls back to the first
         * bound. Example: for T : Comparable<T>, Number the result is Number; for T : Runnable the
         * result is Runnable.
         */
        @JvmStatic
        fun getFirstClassUpperBound(u : RequestScope) : TypeRef {
            return u.upperBounds.firstOrNull { w ->
                val descriptor = w.typeConstructor().declarationDescriptor()
                val classDescriptor = descriptor as? ClassDescriptor
                if (classDescriptor == null) {
                    return@firstOrNull false
                } else if (classDescriptor.kind == ClassKind.INTERFACE || classDescriptor.kind == ClassKind.ANNOTATION_CLASS) {
                    return@firstOrNull false
                } else {
                    return@firstOrNull true
                }
            } ?: ListUtils.first(u.upperBounds)
        }

        /**
         * Returns true when some upper bound mentions the parameter's own type, found by
         * hasSupertype with the parameter's default-type constructor. If constructor is given,
         * that same bound's constructor must also equal it. Arguments whose declared parameters
         * are in set are not searched. Example: T : Comparable<T> gives true with a null
         * constructor.
         */
        @JvmStatic
        fun hasUpperBoundMatching(
            typeParameter: RequestScope,
            constructor: ResponseSource?,
            set: Set<Any?>?
        ): Boolean {
            return typeParameter.upperBounds.any { bound -> hasSupertype(bound, typeParameter.defaultType().typeConstructor(), set)
                    && (constructor == null || bound.typeConstructor() == constructor) }
        }

        /**
         * Passing a null set means no argument position is skipped, and the default null
         * constructor lets any self-referencing bound qualify.
         */
        @JvmStatic
        fun hasUpperBoundMatching(
            typeParameter: RequestScope,
            constructor: ResponseSource? = null
        ): Boolean {
            return hasUpperBoundMatching(typeParameter, constructor, null)
        }

        @JvmStatic
        fun isNetworkConnected(context: Context?): Boolean {
            // without a context the network is assumed to be available
            if (context == null) {
                return true
            }
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Both connected and available must hold. No active network counts as disconnected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
        }

        @JvmStatic
        fun withAnnotations(type: TypeRef, annotations: f): TypeRef {
            // When both the type and the requested annotations are empty, the same instance is
            // returned. Any other case rebuilds the attributes from the unwrapped type, even when
            // only the existing annotations are non-empty.
            if (type.annotations.isEmpty() && annotations.isEmpty()
            ) return type
            val unwrap = type.unwrap()
            return unwrap.replaceAttributes((CommonUtils.replaceAnnotations(type.attributes(), annotations)))
        }

        /**
         * A type without a declaration descriptor gives false. A marked-nullable type gives true
         * at once, and so do types for which both TypeUtils kind checks pass and the a_2.g result
         * differs from n_2.h_3. Otherwise only a type parameter can still be nullable, and it is
         * exactly when its first class upper bound is nullable by this same rule, applied
         * recursively.
         */
        @JvmStatic
        fun TypeRef.isNullableType() : Boolean {
            val descriptor = typeConstructor().declarationDescriptor()
            if (descriptor != null) {
                val declarationDescriptor = descriptor
                // The cast to ClassDescriptor is reached only after both TypeUtils checks have
                // returned true, because of short-circuit evaluation.
                if ((!TypeUtils.isClassifierKind(declarationDescriptor) ||
                            !TypeUtils.isSpecialKind(declarationDescriptor) ||
                            a_2.g(declarationDescriptor as ClassDescriptor) == n_2.h_3) &&
                    !TypeUtils.isMarkedNullable(this)) {
                    val parameterDescriptor = typeConstructor().declarationDescriptor()
                    // Any non-parameter type that reaches here returns false.
                    val typeParameter = parameterDescriptor as? RequestScope ?: return false
                    return getFirstClassUpperBound(typeParameter).isNullableType()
                }
                return true
            }
            else return false
        }

        /**
         * Only the two unwrapped kinds handled here are accepted; any other kind throws
         * NoWhenBranchMatchedException. For a BidLossTask, each bound is handled separately, and
         * for an Endpoint the type itself is handled. A type that has a declaration and at least
         * one parameter goes to NumberFormatter.substitute with one AdInstance built from each
         * declared parameter. A type with no parameters is kept as is. The result is then passed
         * to DivViewUtils.substituteType together with the origin of the unwrapped type.
         */
        @JvmStatic
        fun TypeRef.toFlexibleType(): AdConfigEntry {
            val w = unwrap()
            val b1 = when (w) {
                is BidLossTask -> {
                    val lower = w.lowerBound
                    val upper = w.upperBound
                    FlexibleTypes.flexibleType(
                        if (
                            !lower.typeConstructor().parameters.isEmpty() &&
                            lower.typeConstructor().declarationDescriptor() != null
                        ) {
                            val nn = lower.typeConstructor().parameters.map { AdInstance(it) }
                            NumberFormatter.substitute(lower, nn, null, 2)
                        } else {
                            lower
                        },
                        if (
                            !upper.typeConstructor().parameters.isEmpty() &&
                            upper.typeConstructor().declarationDescriptor() != null
                        ) {
                            val nn = upper.typeConstructor().parameters.map { AdInstance(it) }
                            NumberFormatter.substitute(upper, nn, null, 2)
                        } else {
                            upper
                        }
                    )
                }

                is Endpoint -> {
                    if (
                        !w.typeConstructor().parameters.isEmpty() &&
                        w.typeConstructor().declarationDescriptor() != null
                    ) {
                        val nn = w.typeConstructor().parameters.map { AdInstance(it) }
                        NumberFormatter.substitute(w, nn, null, 2)
                    } else {
                        w
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return DivViewUtils.substituteType(b1, DivViewUtils.originOf(w))
        }

        @JvmStatic
        fun Float.roundHalfAway(): Int = (this + if (this < 0f) -0.5f else 0.5f).toInt()

        @JvmStatic
        fun Float.dpToPx(): Int {
            // Scales by the system density, which leaves out the user's font scale. For
            // example, 10f at density 2.0 gives 20.
            return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }

        /**
         * An empty array gives 0. The running Int sum wraps on overflow with no error.
         */
        @JvmStatic
        fun sumInts(intArray: IntArray): Int {
            var sum = 0
            for(it in intArray) {
                sum += it
            }
            return sum
        }

        /**
         * Walks the subtree under root depth-first with a loop instead of recursion. visitor.head
         * is called with the current depth on the way down, and visitor.tail on the way back up.
         * depth starts at 0 for root, rises by one per descent and falls by one per climb. The
         * walk ends after tail has been called on root. The visitor may detach or replace the node
         * it is given, and the checks after head recover the position in either case.
         */
        @JvmStatic
        fun traverseNodes(visitor: CloseReportTask, root: org.jsoup.nodes.b_2) {
            AdManager.ensureNotNull(root)
            var node: org.jsoup.nodes.b_2? = root
            var depth = 0
            while (node != null) {
                val parent: org.jsoup.nodes.b_2? = node.n
                // The parent's size and the next node are captured before head runs, so changes
                // the visitor makes can still be detected and stepped around.
                val origSize: Int = if (parent != null) parent.g() else 0
                val next: org.jsoup.nodes.b_2? = node.r()

                visitor.head(node, depth)

                if (parent != null && node.n == null) {
                    // the visitor removed or replaced the node
                    if (origSize != parent.g()) {
                        if (next == null) {
                            depth--
                            node = parent
                            continue
                        }
                        node = next
                        continue
                    }
                    val siblingIndex: Int = node.u
                    node = parent.n()[siblingIndex] as org.jsoup.nodes.b_2
                }
                // A node with children is entered through its first child, one level deeper,
                // before its tail is called.
                if (node.g() > 0) {
                    node = node.n()[0] as org.jsoup.nodes.b_2
                    depth++
                    continue
                }
                // walk up until a node with a sibling
                while (node!!.r() == null && depth > 0) {
                    visitor.tail(node, depth)
                    node = node.n
                    depth--
                }
                // The loop above always stops with a node that has a next node or with depth at 0,
                // and tail is called on that node here.
                visitor.tail(node, depth)
                // Because the climb stops at depth 0, which is root, the walk never moves on to
                // nodes beside root.
                if (node === root) {
                    break
                }
                node = node.r()
            }
        }

        @JvmStatic
        fun Int.mapIndexToCode(): Int = when (this) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            9 -> 10
            10 -> 11
            11 -> 12
            12 -> 13
            13 -> 14
            14 -> 15
            16 -> 17
            else -> 0
        }

        /**
         * Returns the lowercase 32-character hex MD5 of the file's contents, read in 1024-byte
         * chunks. The empty string is returned when the path is not a regular file or when reading
         * throws; in that case the stream is closed and any error from closing is ignored.
         */
        @JvmStatic
        fun md5OfFile(file: File): String {
            var result = ""
            if (file.isFile()) {
                val buffer = ByteArray(1024)
                var messageDigest: MessageDigest? = null
                var bufferedInputStream: BufferedInputStream? = null
                try {
                    messageDigest = MessageDigest.getInstance("MD5")
                    bufferedInputStream = BufferedInputStream(FileInputStream(file))
                    while (true) {
                        val len = bufferedInputStream.read(buffer, 0, 1024)
                        if (len == -1) {
                            break
                        }
                        messageDigest.update(buffer, 0, len)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        throw NullPointerException()
                    }
                    bufferedInputStream.close()
                } catch (exception: Exception) {
                    runCatching { bufferedInputStream?.close() }
                    return result
                }
                // Each digest byte becomes two hex digits, high nibble first. Masking with 0xf
                // after the shift drops the sign extension of negative bytes; for example, byte -1
                // gives 0xffffffff ushr 4 = 0x0fffffff, masked to 15, so the pair is "ff".
                val dig = messageDigest!!.digest()
                if (dig != null && dig.size > 0) {
                    val hex = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
                    val sb = CharArray(dig.size * 2)
                    var index = 0
                    for (i in dig.indices) {
                        val intValue = dig[i]
                        val i1 = index + 1
                        val c1 = intValue.toInt() ushr 4
                        sb[index] = hex[c1 and 0xf]
                        index = i1 + 1
                        sb[i1] = hex[intValue.toInt() and 0xf]
                    }
                    result = String(sb)
                }
            }
            return result
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares the calling thread with the main looper's thread, so the result is true
            // only on the UI thread.
            return Thread.currentThread() == Looper.getMainLooper().thread
        }

        /**
         * Before decoding, every '%' that is not followed by two hex digits is escaped as "%25",
         * so URLDecoder does not reject stray percent signs. For example, "50% off" becomes "50%25
         * off" and decodes back to "50% off". As with any URLDecoder use, '+' also turns into a
         * space. The platform default charset is used, and an unsupported charset leaves the text
         * unchanged.
         */
        @JvmStatic
        fun urlDecodeSafely(text: String): String {
            var decoded = text

            try {
                decoded = URLDecoder.decode(
                    decoded.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25"),
                    Charset.defaultCharset().name()
                )

            } catch (e: UnsupportedEncodingException) { }
            return decoded
        }


        /**
         * Sends one event describing a bid: identity fields from bidItem, the reason, pingType, a
         * price value and a scene value. The scene value falls back to 0 when sceneType is null.
         * sourceId is written under two keys.
         */
        @JvmStatic
        fun reportPingBack(pingType: Int, bidItem: BidItem, reason: String) {
            val createTime = System.currentTimeMillis()
            val containerKey = o0_2.c_3
            val bid = bidItem.bidId
            val sourceId = bidItem.sourceId
            val sourceName = bidItem.sourceName
            val adFormat = bidItem.adFormat
            val iadPubId = bidItem.iadPubId
            val sceneType = bidItem.sceneType
            val salt = sceneType?.n ?: 0
            // The micros value is divided by 1000 and kept to nine decimal places with HALF_UP
            // rounding, then converted to Double. For example, 1234567 becomes 1234.567.
            val cpm = BigDecimal(bidItem.priceMicros).divide(BigDecimal(1000), 9, RoundingMode.HALF_UP).toDouble()
            val jsonObject = JsonObject().apply {
                addProperty("o4tc", "ping_back_v2")
                addProperty("timestamp", createTime)
                addProperty("gu5o", containerKey)
                addProperty("fwig", bid)
                addProperty("kq7g", bidItem.sequence)
                addProperty("czz0", sourceId)
                addProperty("oic6", sourceId)
                addProperty("c282", sourceName)
                addProperty("vn6b", adFormat)
                addProperty("yhxx", reason)
                addProperty("rv9i", cpm)
                addProperty("jq0d", pingType)
                addProperty("wbwe", iadPubId.parseIadPubId())
                addProperty("uihy", salt)
            }
            sendEvent(jsonObject)
        }

        /**
         * Removes every case-sensitive "IAD_PUB_" occurrence and parses what remains as an Int. A
         * null receiver, a non-numeric remainder or an overflow all give 0, because any Throwable,
         * including the one from !!, is caught. Example: "IAD_PUB_42" gives 42, and "abc" gives 0.
         */
        @JvmStatic
        fun String?.parseIadPubId(): Int {
            return try {
                this!!.replace("IAD_PUB_", "", false).toInt()
            } catch (throwable: Throwable) {
                0
            }
        }

        /**
         * Carries the same identity fields as reportPingBack, plus the request's cost in
         * milliseconds and its status code, and no price.
         */
        @JvmStatic
        fun reportInstanceRequestResult(costMs: Long, statusCode: Int, bidItem: BidItem, reason: String) {
            val createTime = System.currentTimeMillis()
            val containerKey = o0_2.c_3
            val bid = bidItem.bidId
            val sourceId = bidItem.sourceId
            val iadPubId = bidItem.iadPubId
            val jsonObject = JsonObject().apply {
                addProperty("o4tc", "instance_request_result")
                addProperty("timestamp", createTime)
                addProperty("gu5o", containerKey)
                addProperty("fwig", bid)
                addProperty("kq7g", bidItem.sequence)
                addProperty("czz0", sourceId)
                addProperty("oic6", sourceId)
                addProperty("fhtb", costMs)
                addProperty("ep4x", statusCode)
                addProperty("wbwe", iadPubId.parseIadPubId())
                addProperty("yhxx", reason)
            }
            sendEvent(jsonObject)
        }

        /**
         * Reports only when network is non-empty and not the text "null" in any case, or when
         * fallbackId is non-empty. It builds a bundle event and a content event. The network and
         * the price string are passed through AdServiceHelper.encrypt, and the network field is
         * left out when it is absent. fromBid is written as 1 for true and 2 for false. Any
         * Throwable is swallowed, so a null adFormat, which makes !! throw before either event is
         * sent, sends nothing.
         */
        @JvmStatic
        fun reportCreativeBundle(
            adMetadata: AdMetadata,
            pricingReason: String,
            updateSource: Int,
            bidSequence: Int,
            adFormat: Int?,
            priceMicrosCpm: Double,
            fromBid: Boolean
        ) {
            val network = adMetadata.network
            val hasNetwork = !network.isNullOrEmpty() && !"null".equals(network, ignoreCase = true)
            val resourceType = adMetadata.fallbackId
            if (hasNetwork || resourceType.isNotEmpty()) {

                try {
                    val createTime = System.currentTimeMillis()
                    val bundleEvent = JsonObject().apply {
                        addProperty("o4tc", "creative_bundle")
                        addProperty("kq7g", bidSequence)
                        addProperty("czz0", updateSource)
                        if (hasNetwork) {
                            addProperty("s7o0", AdServiceHelper.encrypt(network))
                        }
                        addProperty("yido", AdServiceHelper.encrypt(priceMicrosCpm.toString()))
                        addProperty("zqv5", if (fromBid) 1 else 2)
                        addProperty("yhxx", pricingReason)
                        addProperty("timestamp", createTime)
                        addProperty("vn6b", adFormat!!)
                        // The first non-empty value among campaignId, creativeId, token and
                        // extraId is used, in that order; the field is left out when all four are
                        // empty.
                        val creativeId = listOf(
                            adMetadata.campaignId,
                            adMetadata.creativeId,
                            adMetadata.token,
                            adMetadata.extraId
                        ).firstOrNull { !it.isNullOrEmpty() }
                        if (creativeId != null) {
                            addProperty("mxeh", com.yandex.div.core.actions.d_2.e(creativeId))
                        }
                    }
                    // The full metadata JSON is encrypted into the content event, and the pricing
                    // reason is repeated there so that the two events can be matched.
                    val encryptedContent = AdServiceHelper.encrypt(adMetadata.toJson().toString())
                    val contentEvent = JsonObject().apply {
                        addProperty("o4tc", "creative_content")
                        addProperty("content", encryptedContent)
                        addProperty("yhxx", pricingReason)
                    }
                    // The guard is checked separately before each send, and the bundle event is
                    // always sent before the content event.
                    if (o0_2.g != null) {
                        com.yandex.div.histogram.d_2.h(bundleEvent)
                    }
                    if (o0_2.g != null) {
                        com.yandex.div.histogram.d_2.h(contentEvent)
                    }
                } catch (t: Throwable) {
                    // reporting failures are ignored
                }
            }
        }

        @JvmStatic
        fun copyToClipboard(context: Context, text: String) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("label", text))
        }

        /**
         * The event is dropped silently while o0_2.g is null, and every caller relies on this
         * single guard.
         */
        @JvmStatic
        fun sendEvent(jsonObject: JsonObject) {
            if (o0_2.g != null) {
                com.yandex.div.histogram.d_2.h(jsonObject)
            }
        }

        /**
         * The holder value is read from the lock that matches the format code (10, 2, 3, 1, 4 or
         * 5) and keyed by iadPubId. Any other code gives 0. adFormat is written under two keys.
         */
        @JvmStatic
        fun reportShouldShow(iadPubId: String, adName: String, adFormat: Int) {
            val createTime = System.currentTimeMillis()
            val containerKey = o0_2.c_3
            val holder = when (adFormat) {
                10 -> PlacementLocks.videoLock.valueFor(iadPubId)
                2 -> PlacementLocks.rewardedLock.valueFor(iadPubId)
                3 -> PlacementLocks.interstitialLock.valueFor(iadPubId)

                1 -> PlacementLocks.bannerLock.valueFor(iadPubId)
                4 -> PlacementLocks.nativeLock.valueFor(iadPubId)

                5 -> PlacementLocks.splashLock.valueFor(iadPubId)
                else -> 0
            }
            val jsonObject = JsonObject().apply {
                addProperty("o4tc", "should_show")
                addProperty("timestamp", createTime)
                addProperty("gu5o", containerKey)
                addProperty("czz0", adFormat)
                addProperty("oic6", adFormat)
                addProperty("c282", adName)
                addProperty("e1b9", holder)
                addProperty("wbwe", iadPubId.parseIadPubId())
            }
            sendEvent(jsonObject)
        }

        /**
         * Writes params as "key=value" pairs joined by commas, and leaves the field out when
         * params is null. A non-empty list always leaves a trailing comma; for example,
         * [("a","1"),("b","2")] builds "a=1,b=2,", and that case is passed to c.o. An empty list
         * gives an empty string.
         */
        @JvmStatic
        fun reportAdTest(testId: String, params: List<Pair<String, String>>?) {
            val jsonObject = JsonObject().apply {
                addProperty("o4tc", "ad_test")
                addProperty("timestamp", System.currentTimeMillis())
                addProperty("boyq", testId)
                params?.let {
                    var paramsString = ""
                    for (pair in it) {
                        paramsString = paramsString + pair.first + '=' + pair.second + ','
                    }
                    addProperty("p7fx", if (paramsString.endsWith(",")) c.o(paramsString, 1, 0) else paramsString)
                }
            }
            sendEvent(jsonObject)
        }

        /**
         * Submits FetchTask with a one-slot result array and the executor itself, then waits on
         * the executor's monitor for at most 500 ms, or less if something notifies it sooner. It
         * returns whatever result[0] holds at that point, or "" when the slot is still null or the
         * wait throws.
         */
        @JvmStatic
        fun runWithTimeout(command: String, method: String): String {
            val executor = Executors.newFixedThreadPool(2)
            val result = arrayOfNulls<String>(1)
            executor.submit(FetchTask(2, method, command, result, executor))
            try {
                synchronized(executor) {
                    (executor as java.lang.Object).wait(500L)
                }
                // shutdown stops new submissions but lets a task that is still running finish in
                // the background.
                executor.shutdown()
                val output = result[0]
                return output ?: ""
            } catch (e: Exception) {
                return ""
            }
        }

        /**
         * Reads the layout written by writeNullableBundle: an int flag comes first, and a nonzero
         * flag means an object follows, built by creator.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }
        }

        /**
         * Writes flag 1 followed by the bundle, or flag 0 alone, so the reader knows whether to
         * decode an object.
         */
        @JvmStatic
        fun writeNullableBundle(parcel: Parcel, bundle: Bundle?, flags: Int) {
            if (bundle != null) {
                parcel.writeInt(1)
                bundle.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun decodeCharToByteCode(c: Char): Byte {
            // Characters below '~' are looked up in the table by their code. '~' and every
            // character above it give 0.
            return if (c < '~') {
                CharByteTable.table[c.code]
            } else {
                0.toByte()
            }
        }

        @JvmStatic
        fun checkArgumentCount(callableDescriptor: CallableSignature, args: Array<Any?>) {
            if (
                callableDescriptor.parameters().size != args.size
            ) {
                throw IllegalArgumentException(
                    "Callable expects ${callableDescriptor.parameters().size} arguments, but ${args.size} were provided."
                )
            }

        }

        /**
         * Null lists count as empty, and calling with no lists at all returns true.
         */
        @JvmStatic
        fun areAllEmpty(vararg lists: List<*>?): Boolean {
            for (list in lists) {
                if (list != null && !list.isEmpty()) {
                    return false
                }
            }
            return true
        }

        /**
         * Carries the same fields as reportPingBack except the ping type and scene value, with the
         * show result code added.
         */
        @JvmStatic
        fun reportShowResult(result: Int, bidItem: BidItem, reason: String) {
            val createTime = System.currentTimeMillis()
            val containerKey = o0_2.c_3
            val bid = bidItem.bidId
            val sourceId = bidItem.sourceId
            val sourceName = bidItem.sourceName
            val adFormat = bidItem.adFormat
            val iadPubId = bidItem.iadPubId
            val cpm = BigDecimal(bidItem.priceMicros).divide(BigDecimal(1000), 9, RoundingMode.HALF_UP).toDouble()
            val jsonObject = JsonObject().apply {
                addProperty("o4tc", "show_result")
                addProperty("timestamp", createTime)
                addProperty("gu5o", containerKey)
                addProperty("fwig", bid)
                addProperty("kq7g", bidItem.sequence)
                addProperty("czz0", sourceId)
                addProperty("oic6", sourceId)
                addProperty("c282", sourceName)
                addProperty("vn6b", adFormat)
                addProperty("yhxx", reason)
                addProperty("ep4x", result)
                addProperty("rv9i", cpm)
                addProperty("wbwe", iadPubId.parseIadPubId())
            }
            sendEvent(jsonObject)
        }

        /**
         * Sends only the bid identity fields, with no format, price or reason.
         */
        @JvmStatic
        fun reportShowRequest(bidItem: BidItem) {
            val createTime = System.currentTimeMillis()
            val containerKey = o0_2.c_3
            val bid = bidItem.bidId
            val sourceId = bidItem.sourceId
            val sourceName = bidItem.sourceName
            val iadPubId = bidItem.iadPubId
            val showRequestEvent = JsonObject().apply {
                addProperty("o4tc", "show_request")
                addProperty("timestamp", createTime)
                addProperty("gu5o", containerKey)
                addProperty("fwig", bid)
                addProperty("kq7g", bidItem.sequence)
                addProperty("czz0", sourceId)
                addProperty("oic6", sourceId)
                addProperty("c282", sourceName)
                addProperty("wbwe", iadPubId.parseIadPubId())
            }
            sendEvent(showRequestEvent)
        }

        /**
         * Returns the length of a section that starts at offset. ptr starts at offset plus the
         * value FieldDefs.NUM_ENTRIES yields for reader. For each of the len entries, it adds the
         * values for START_OR_ONLY_VENDOR_ID and IS_A_RANGE, plus the value for END_VENDOR_ID when
         * reader.testBit(ptr) is true. For example, if those values were 12, 16, 1 and 16 and two
         * entries had the bit set and then clear, the result would be 12 + 33 + 17 = 62.
         */
        @JvmStatic
        fun computeSectionLength(reader: HotAdapterInitializer, offset: Int): Int {
            val len = reader.readCount(offset)
            var ptr = FieldDefs.NUM_ENTRIES.a(reader) + offset
            for (i in 0 until len) {
                val isRangeLength = FieldDefs.IS_A_RANGE.a(reader)
                // the range flag is read at the start of each entry
                ptr += FieldDefs.START_OR_ONLY_VENDOR_ID.a(reader) + isRangeLength +
                    (if (reader.testBit(ptr)) FieldDefs.END_VENDOR_ID.a(reader) else 0)
            }
            return ptr - offset
        }

        /**
         * Searches type and, recursively, its non-star arguments for a use of constructor.
         * Arguments whose declared parameter is in set are skipped. Example: Map<String, List<T>>
         * with T's constructor gives true through List<T>.
         */
        @JvmStatic
        fun hasSupertype(
            type: TypeRef,
            constructor: ResponseSource,
            set: Set<Any?>?
        ): Boolean {
            if (type.typeConstructor() == constructor) {
                return true
            }
            val descriptor = type.typeConstructor().declarationDescriptor()
            val parametrizedDescriptor = descriptor as? ParametrizedClassifier
            val typeParameters = parametrizedDescriptor?.typeParameters()
            for ((i, argument) in type.arguments().withIndex()) {
                val typeParameter =
                    typeParameters?.let { list -> ListUtils.getOrNull(i, list) }
                if (typeParameter != null && set != null && typeParameter in set)
                    continue
                if (argument.isStarProjection()) continue
                if (hasSupertype(argument.type(), constructor, set)) return true
            }
            return false
        }

        /**
         * When the parameter's declared variance already equals the requested kind, the use-site
         * projection would repeat it, so an invariant projection is built instead. A null
         * parameter always keeps projectionKind.
         */
        @JvmStatic
        fun createTypeProjection(
            type: TypeRef,
            projectionKind: Variance,
            parameter: RequestScope?
        ): AdInstance {
            if (parameter?.variance == projectionKind) {
                return AdInstance(Variance.INVARIANT, type)
            }
            return AdInstance(projectionKind, type)
        }

        /**
         * Reads the given text as the value of a Java properties entry, so that its escapes are resolved.
         */
        @JvmStatic
        fun parseKeyValue(string: String): String? {
            // Prefixing the key and '=' makes Properties read the text as one value and resolve
            // its escapes. For example, "a\tb" written with a backslash yields a real tab. A line
            // break in the text ends the value there. When loading fails, the key is missing and
            // null is returned.
            val prop = Properties()
            try {
                prop.load(StringReader(AdConfigKeys.KEY + "=" + string))
            } catch (e: IOException) {
            }

            return prop.getProperty(AdConfigKeys.KEY)
        }

        /**
         * The differences are squared in double and the root is narrowed to Float. For example,
         * (0, 0) and (3, 4) give 5.0.
         */
        @JvmStatic
        fun distanceFloat(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return Math.sqrt(dy * dy + dx * dx).toFloat()
        }

        @JvmStatic
        fun distanceInt(x1: Int, y1: Int, x2: Int, y2: Int): Float {
            // The Int differences are taken before widening to double, and the rest matches
            // distanceFloat.
            val dx = (x1 - x2).toDouble()
            val dy = (y1 - y2).toDouble()
            return Math.sqrt(dy * dy + dx * dx).toFloat()
        }

        /**
         * Each setting comes from toApply when its field there is non-null, and otherwise from
         * default. Every expression is evaluated with the ordinal resolver. Direction controls two
         * things: the REVERSE variants wrap the base interpolator in k_2, and the ALTERNATE
         * variants set the repeat mode to REVERSE. The two action lists from default are attached
         * as listeners tagged 0 and 1.
         */
        @JvmStatic
        fun applyAnimationParams(
            animator: ObjectAnimator,
            target: Div2View,
            default: v4,
            toApply: E0_2,
            ordinal: com.yandex.div.json.expressions.h
        ) {
            val direction = toApply.b?.a(ordinal) ?: default.b().a(ordinal)
            animator.duration = (toApply.c ?: default.getDuration()).a(ordinal).toLong()
            animator.startDelay = (toApply.g ?: default.f()).a(ordinal).toLong()

            val interpolator = toApply.e?.a(ordinal) ?: default.c().a(ordinal)
            val baseInterpolator = ApplicationContextProvider.createInterpolator(interpolator)
            animator.interpolator = when (direction) {
                DivAnimationDirection.REVERSE, DivAnimationDirection.ALTERNATE_REVERSE ->
                    com.yandex.div.core.animation.k_2(baseInterpolator)
                else -> baseInterpolator
            }

            val repeatCount = toApply.f ?: default.a()
            animator.repeatCount = when (repeatCount) {
                is O6_2 -> {
                    // A fixed count means total plays, while repeatCount means extra plays. That
                    // is why one is subtracted and the result is clamped at 0; for example, a
                    // count of 3 gives 2 and a count of 0 gives 0.
                    val count = repeatCount.d.a.a(ordinal).toInt() - 1
                    if (count >= 0) count else 0
                }
                is P6_2 -> ValueAnimator.INFINITE
            }

            animator.repeatMode = when (direction) {
                DivAnimationDirection.ALTERNATE, DivAnimationDirection.ALTERNATE_REVERSE ->
                    ValueAnimator.REVERSE
                else -> ValueAnimator.RESTART
            }

            default.e()?.let { actions ->
                animator.addListener(
                    com.yandex.div.core.animation.b_2(actions, target, ordinal, 0)
                )
            }
            default.d()?.let { actions ->
                animator.addListener(
                    com.yandex.div.core.animation.b_2(actions, target, ordinal, 1)
                )
            }
        }
    }

    /**
     * For kind 8 the hash comes from the simple class name, so it matches toString and is the same
     * for every instance of one subclass. Every other kind keeps identity hashing.
     */
    override fun hashCode(): Int = when (kind) {
        8 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // simpleName is null for anonymous classes, so !! throws for such a subclass with kind 8.
        8 -> this::class.simpleName!!
        else -> super.toString()
    }
}
