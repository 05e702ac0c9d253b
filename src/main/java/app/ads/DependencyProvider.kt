/*
 * Supplies a value chosen by the index fixed at construction. As a () -> Any? it can be passed
 * wherever a no-argument supplier is expected, and callers cast the result to the type that their
 * index yields. The provider stores nothing, so each invoke() call evaluates its branch again.
 * Indices 0, 6 and 11 each return a new Gson, and any index outside 0 to 28 falls to the else
 * branch.
 */
package app.ads

import androidx.room.TriggerBasedInvalidationTracker

import com.google.gson.Gson
import com.mitavio.sdk.b0
import com.mitavio.sdk.o0_2
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.model.schema.BoardingPass
import com.evdanor.scanner.model.schema.MeCard
import com.evdanor.scanner.model.schema.VEvent
import com.evdanor.scanner.network.manager.NetworkStateManager

import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.J_2
import okhttp3.K_2
import okhttp3.t_2

import org.json.JSONObject

/**
 * Supplies lazily created values, the one returned being selected by [index].
 */
class DependencyProvider(val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> Gson()
        // The safe calls and nullable casts give null when b0.c_3 or its v is missing. A non-null
        // v of another type throws ClassCastException instead.
        1 -> (b0.c_3?.v as BidConfigParser?)?.getIds()
        // Branch 2 reads the entry keyed "2". Branch 3 parses adId as JSON, and runCatching turns
        // malformed text into null rather than an exception.
        2 -> (b0.c_3?.v as BidConfigParser?)?.bidInfos?.get("2") as BidInfo?
        3 -> (AdDataParser.config.value as BidInfo?)?.adId?.let { runCatching { JSONObject(it) }.getOrNull() }
        // Each call builds a fresh K_2 from a new builder. Field a is set first, then durations of
        // 10, 25 and 25 seconds go to a, b and c in that order.
        4 -> {
            val builder = J_2()
            builder.a = t_2()
            builder.a(10L, TimeUnit.SECONDS)
            builder.b(25L, TimeUnit.SECONDS)
            builder.c(25L, TimeUnit.SECONDS)
            K_2(builder)
        }
        5 -> 0L
        6 -> Gson()
        // The assignment runs on every call of this branch, before instance is read, and replaces
        // any valueProvider set elsewhere with an index-9 provider.
        7 -> {
            AdFlagGate.valueProvider = DependencyProvider(9)
            AdFlagGate.instance
        }
        8 -> LinkedHashMap<Any?, Any?>()
        // toLong() makes this branch return a Long, like branch 5.
        9 -> o0_2.B.toLong()
        // The cast cannot fail, because the proxy implements AdSdkController. Every call on the
        // result is routed to a new ProxyInvocationHandler.
        10 -> Proxy.newProxyInstance(
            AdSdkController::class.java.classLoader,
            arrayOf<Class<*>>(AdSdkController::class.java),
            ProxyInvocationHandler()
        ) as AdSdkController
        11 -> Gson()
        // Indices 12 through 19 each delegate to a CacheControl factory, and the result is not
        // kept between calls.
        12 -> CacheControl.createCouponsTypeList()
        13 -> CacheControl.createCouponsPushShownList()
        14 -> CacheControl.createCouponsReadMap()
        15 -> CacheControl.createCurrencyReadIdsList()
        16 -> CacheControl.createCurrencyPushedIdsList()
        17 -> CacheControl.createCouponsContentMap()
        18 -> CacheControl.createFoodInfoReadIdsList()
        19 -> CacheControl.createCouponsPushList()
        20 -> BoardingPass.createDefault()
        21 -> MeCard.createDefault()
        22 -> MeCard.createFallback()
        23 -> VEvent.createDefault()
        24 -> VEvent.createFallback()
        25 -> VEvent.createEmpty()
        26 -> NetworkStateManager.getInstance()
        // Index 27 calls e, index 28 calls b, and any other unmatched index calls a.
        27 -> TriggerBasedInvalidationTracker.e()
        28 -> TriggerBasedInvalidationTracker.b()
        else -> TriggerBasedInvalidationTracker.a()
    }
}
