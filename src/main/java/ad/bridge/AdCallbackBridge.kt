/*
 * Implements many unrelated callback and helper interfaces in one class. Each instance picks its
 * behaviour through the integer type set by its constructor and through two untyped slots, primary
 * and secondary, whose contents depend on the constructor or caller. The template-loading methods
 * treat primary as a resource class and secondary as a base path. The pool methods use primary as
 * the head node of a linked list of groups and secondary as the map from key to group. The
 * AnyThink callbacks hold the loader in primary and the placement string in secondary, while the
 * TradPlus rewarded callbacks use the reverse; most methods cast the slots without checks, so
 * calling a method on an instance built for another purpose fails at the cast.
 */
package ad.bridge

import access.ExposurePolicy
import app.ads.AdEventReporter
import ads.AdRegistry
import ads.InterstitialAdLoader
import ads.LoadCallback
import ads.RevenueCalculator
import ads.RewardedAdLoader
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import bitmaps.BitmapFileEncoder
import bitmaps.BitmapHolder
import bitmaps.DecodeListener
import bitmaps.DrawableHolder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.network.admob.AdmobATInterstitialAdapter
import com.anythink.network.admob.AdmobATRewardedVideoAdapter
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.UserMessagingPlatform
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mitavio.sdk.I
import com.mitavio.sdk.M
import com.mitavio.sdk.a_2
import com.mitavio.sdk.e0_2
import com.mitavio.sdk.i0
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.reward.RewardAdListener
import com.yandex.div.evaluable.MissingLocalFunctionException
import decoding.HeaderListener
import encoding.DecodeOptions
import encoding.ResultEncoder
import ezvcard.io.html.HCardPage
import freemarker.template.TemplateException
import freemarker.template.TemplateModelException
import functions.FunctionScope
import lifecycles.LifecycleBinding
import lifecycles.LifecycleRemovalListener
import locks.WriteLock
import locks.WriteLockPool
import pools.BitmapStore
import pools.GroupNode
import pools.PoolKey
import pricing.AdPricing
import quoting.Quoter
import requesttree.RequestTreeNode
import strings.Strings
import support.Checks
import support.ExceptionTrackingStream
import support.ThreadChecks
import tasks.TaskTracker
import templatecore.ElementMapper
import templatecore.FixedResultExpression
import templatecore.KeyValueEntry
import templatecore.KeyValueIterator
import templatecore.MacroDefinition
import templateloader.SourceLoader
import templateloader.UrlSource
import templatemodel.HashLookup
import templatemodel.TemplateValue
import templatemodel.ValueIterator
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.JarURLConnection
import java.net.URLConnection
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class AdCallbackBridge : OnCompleteListener<Any?>, SourceLoader, ElementMapper, HashLookup, KeyValueEntry, ResultEncoder, DecodeListener, com.yandex.div.evaluable.v, ExposurePolicy, ATInterstitialListener, ATNativeNetworkListener, ATRewardVideoListener, RewardAdListener {
    /**
     * Selects the branch taken by the int constructor, findByKey and toString; it is fixed at
     * construction.
     */
    @JvmField
    val type: Int

    /**
     * First slot; its runtime type depends on the constructor used, for example a GroupNode head,
     * a Class, a loader or a map.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, paired with primary; methods cast it without checking, so it must hold what the
     * called method expects.
     */
    @JvmField
    var secondary: Any? = null

    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Records only the type; both slots stay null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Argument order differs from the first constructor: secondary comes first and type comes
     * last.
     */
    constructor(secondary: Any?, primary: Serializable?, type: Int) {
        this.type = type
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Stores the activity together with the consent information that UserMessagingPlatform returns
     * for that same activity.
     */
    constructor(activity: Activity) {
        type = 23
        primary = activity
        secondary = UserMessagingPlatform.getConsentInformation(activity)
    }

    /**
     * Type 19 with the bidding handler in secondary and primary left null; the other type 19
     * constructor fills the opposite slot.
     */
    constructor(bidHandler: MBBidNewInterstitialHandler) {
        type = 19
        primary = null
        secondary = bidHandler
    }

    constructor(handler: MBNewInterstitialHandler) {
        type = 19
        primary = handler
        secondary = null
    }

    /**
     * Type 2 sets up a lock table with a lock pool and type 4 a resource class with a base path.
     * Every other type gets a null-keyed GroupNode head plus an empty key map, which addToList,
     * get, evictLast and the type 1 toString rely on.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            2 -> {
                primary = HashMap<String, WriteLock>()
                secondary = WriteLockPool(0)
            }

            4 -> {
                primary = HCardPage::class.java
                // base package path, normalised to end with '/'
                val basePath = "".replace('\\', '/')
                secondary = if (basePath.length > 0 && !basePath.endsWith("/")) "$basePath/" else basePath
            }

            else -> {
                primary = GroupNode(null)
                secondary = HashMap<PoolKey, GroupNode>()
            }
        }
    }

    /**
     * One request manager per Lifecycle is cached in primary by getRequestManager; secondary keeps
     * the factory passed in.
     */
    constructor(factory: com.yandex.div.histogram.d_2) {
        type = 29
        primary = HashMap<Lifecycle, com.bumptech.glide.k_2>()
        secondary = factory
    }

    /**
     * Primary builds an instance for a class, and secondary caches those instances for
     * getOrCreate.
     */
    constructor(factory: Function1<Class<*>, Any>) {
        type = 5
        primary = factory
        secondary = ConcurrentHashMap<Class<*>, Any>()
    }

    @Throws(TemplateModelException::class)
    constructor(iterator: KeyValueIterator) {
        // Only the first key and the first value are read from the iterator; getKey and getValue
        // return them later.
        type = 9
        primary = (iterator.keys as ValueIterator).next()
        secondary = (iterator.values as ValueIterator).next()
    }

    companion object {
        /**
         * Decodes through ImageDecoder with a HeaderListener built from rotation, flags and
         * options. Any result that is not an AnimatedImageDrawable is rejected with an
         * IOException, so a still image never comes back wrapped as animated.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            config: ImageDecoder.Source,
            rotation: Int,
            flags: Int,
            encodeStrategy: DecodeOptions
        ): DrawableHolder {
            val decoded: Drawable = ImageDecoder.decodeDrawable(
                config,
                HeaderListener(rotation, flags, encodeStrategy)
            )
            if (decoded !is AnimatedImageDrawable) {
                throw IOException(
                    "Received unexpected drawable type for animated image, failing: $decoded"
                )
            }
            return DrawableHolder(decoded, 2)
        }
    }

    /**
     * Calls the macro held in primary with exactly one argument: the element wrapped as a
     * FixedResultExpression bound to the call place in secondary. The result comes from d1 with
     * env and is returned.
     */
    @Throws(TemplateException::class)
    override fun transform(element: TemplateValue, env: freemarker.core.v): TemplateValue? {
        val callPlace = secondary as freemarker.core.x_2
        val args = Collections.singletonList(FixedResultExpression(element, callPlace))
        return freemarker.core.v.d1(env, primary as MacroDefinition, args, callPlace)
    }

    /**
     * Appends value to the group for k_. A new group is linked just before the head, at the tail,
     * which is where evictLast begins its walk.
     */
    fun addToList(k_: PoolKey, value: Any?) {
        val map = secondary as HashMap<PoolKey, GroupNode>
        var v2 = map[k_]
        if (v2 == null) {
            v2 = GroupNode(k_)
            v2.prev = v2
            // link the new group in as the tail
            val head = primary as GroupNode
            v2.prev = head.prev
            v2.next = head
            head.prev = v2
            v2.prev.next = v2
            map[k_] = v2
        } else {
            // The map already stores an equal key, so offer is called on the passed one and the
            // stored key stays in use.
            k_.offer()
        }
        // The list is created lazily, because a group created by get has no list yet.
        if (v2.values == null) {
            v2.values = ArrayList()
        }
        v2.values.add(value)
    }

    /**
     * Finds or creates the group for key, moves it to just after the head, then pops its last
     * value. Example: values [a, b, c] return c and leave [a, b]; an empty or new group returns
     * null but is still moved to the front.
     */
    fun get(key: PoolKey): Any? {
        val map = secondary as HashMap<PoolKey, GroupNode>
        var entry = map[key]
        if (entry == null) {
            entry = GroupNode(key)
            map[key] = entry
        } else {
            key.offer()
        }
        // unlink and move the group to the head
        val prev = entry.prev
        // Unlinking the group and relinking it after the head keeps recently fetched groups away
        // from the tail that evictLast scans.
        prev.next = entry.next
        entry.next.prev = prev
        val head = primary as GroupNode
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val size = entry.values?.size ?: 0
        return if (size > 0) entry.values.removeAt(size - 1) else null
    }

    /**
     * Looks the function up in primary first. Only when that throws MissingLocalFunctionException
     * are the same name and argument list sent to the provider of the FunctionScope in secondary;
     * any other exception propagates.
     */
    override fun q(
        name: String,
        args: ArrayList<*>
    ): com.yandex.div.evaluable.t_2? {
        return try {
            (primary as com.yandex.div.evaluable.w_2).q(name, args)
        } catch (e: MissingLocalFunctionException) {
            ((secondary as FunctionScope).provider as com.yandex.div.evaluable.v)
                .q(name, args)
        }
    }

    /**
     * Uses the same fallback as q, applied to n.
     */
    override fun n(
        name: String,
        args: ArrayList<*>
    ): com.yandex.div.evaluable.t_2? {
        return try {
            (primary as com.yandex.div.evaluable.w_2).n(name, args)
        } catch (e: MissingLocalFunctionException) {
            ((secondary as FunctionScope).provider as com.yandex.div.evaluable.v)
                .n(name, args)
        }
    }

    override fun getEncodeStrategy(
        options: DecodeOptions
    ): EncodeStrategy {
        // Returns TRANSFORMED for any options.
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Walks from the tail toward the head and returns the last value of the first group that
     * yields one. Empty groups met on the way are unlinked, removed from the map, and their keys
     * offered. Example: an empty tail group followed by a group [x, y] returns y, and the empty
     * group is gone; reaching the head returns null.
     */
    fun evictLast(): Any? {
        val head = primary as GroupNode
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            val size = last.values?.size ?: 0
            var evicted: Any? = null
            if (size > 0) evicted = last.values.removeAt(size - 1)
            if (evicted != null) {
                return evicted
            }
            // the group is empty: unlink it and release its key
            last.prev.next = last.next
            last.next.prev = last.prev
            (secondary as HashMap<PoolKey, GroupNode>).remove(last.key)
            last.key.offer()
            // Stepping to last.prev after unlinking still works, because unlinking leaves last's
            // own prev pointer intact.
            last = last.prev
        }
    }

    /**
     * A method passes when b.matches accepts it for owner. Otherwise it passes only if the
     * annotation class e is set and either the method carries it or D returns non-null for owner,
     * e, the method name and the parameter types. The verdict goes through c.d together with
     * cOptions, and that result is returned.
     */
    override fun isExposedMethod(member: Method): Boolean {
        val cOptions = secondary as freemarker.ext.beans.c
        val owner = primary as Class<*>
        var match = true
        if (!cOptions.b.matches(owner, member)) {
            val marker = cOptions.e
            if (marker != null) {
                val annotation = member.getAnnotation(marker)
                if ((annotation ?: com.google.android.play.core.appupdate.c.D(
                        owner, marker, member.name, true, member.parameterTypes
                    )) == null
                ) {
                    match = false
                }
            } else {
                match = false
            }
        }
        return freemarker.ext.beans.c.d(cOptions, match)
    }

    /**
     * Follows the same rule as isExposedMethod, but uses d for the first test and C with owner,
     * the field name and e as the fallback.
     */
    override fun isExposedField(member: Field): Boolean {
        val cOptions = secondary as freemarker.ext.beans.c
        val owner = primary as Class<*>
        var match = true
        if (!cOptions.d.matches(owner, member)) {
            val marker = cOptions.e
            if (marker != null) {
                val annotation = member.getAnnotation(marker)
                if ((annotation ?: com.google.android.play.core.appupdate.c.C(
                        owner, member.name, true, marker
                    )) == null
                ) {
                    match = false
                }
            } else {
                match = false
            }
        }
        return freemarker.ext.beans.c.d(cOptions, match)
    }

    /**
     * Resolves name against the base path through primary's Class.getResource and wraps a found
     * URL in a UrlSource; returns null when no resource is found.
     */
    override fun getResource(
        name: String
    ): Any? {
        val basePath = secondary as String
        val extName = Strings.concat(StringBuilder(), basePath, name)
        if (basePath == "/") {
            val length = extName.length
            // A leading '/' is skipped. Example: "/http:x" returns null at the ':', while "/a/b:c"
            // stops scanning at the '/' after "a" and is looked up normally.
            var index = if (length > 0 && extName[0] == '/') 1 else 0
            while (index < length) {
                val ch = extName[index]
                if (ch == '/') {
                    break
                }
                // a scheme-like prefix before the first '/' is refused at the root path
                if (ch == ':') {
                    return null
                }
                index++
            }
        }
        val url = (primary as Class<*>).getResource(extName)
        return if (url != null) UrlSource(url) else null
    }

    /**
     * Returns a reader in the given encoding over the source's connection stream. The stream is
     * stored on the source so that closeResource can close it.
     */
    @Throws(IOException::class)
    override fun openReader(it: Any, encoding: String): Reader {
        val iListResource = it as UrlSource
        val previous = iListResource.inputStream
        // A stream left over from an earlier read is closed, with close errors ignored. The
        // connection is then reopened from the URL so the new read does not reuse the consumed
        // connection.
        if (previous != null) {
            try {
                previous.close()
            } catch (e: IOException) {
            }
            iListResource.connection = iListResource.url.openConnection()
        }
        val stream = iListResource.connection.getInputStream()
        iListResource.inputStream = stream
        return InputStreamReader(stream, encoding)
    }

    /**
     * For a JAR entry, the JAR file's timestamp is used: read from disk for file URLs, otherwise
     * taken from a fresh connection, with -1 when opening fails. Other URLs use the connection's
     * value and fall back to the file on disk for file URLs when that value is -1.
     */
    override fun getLastModified(`object`: Any): Long {
        val iListResource = `object` as UrlSource
        val connection = iListResource.connection
        return if (connection is JarURLConnection) {
            val jarURL = connection.jarFileURL
            if (jarURL.protocol == "file") File(jarURL.file).lastModified()
            else {
                var conn: URLConnection? = null
                try {
                    val opened = jarURL.openConnection()
                    conn = opened
                    opened.lastModified
                } catch (e: IOException) {
                    -1L
                } finally {
                    // The helper connection's stream is closed in finally so the JAR lookup does
                    // not leave it open; errors on close are ignored.
                    try {
                        conn?.getInputStream()?.close()
                    } catch (e: IOException) {
                    }
                }
            }
        } else {
            var lastModified = connection.lastModified
            if (lastModified == -1L) {
                val url = iListResource.url
                if (url.protocol == "file") {
                    lastModified = File(url.file).lastModified()
                }
            }
            lastModified
        }
    }

    override fun encode(
        data: Any,
        file: File,
        options: DecodeOptions
    ): Boolean {
        // Takes the bitmap from the resource's BitmapDrawable, pairs it with the BitmapStore in
        // primary, and hands it to the BitmapFileEncoder in secondary. The encoder's result is
        // returned; any other kind of data fails the casts.
        val bitmap = ((data as DrawableResource).get() as BitmapDrawable).bitmap
        val parsedData = BitmapHolder(primary as BitmapStore, bitmap)
        val encoder = secondary as BitmapFileEncoder
        return encoder.encode(parsedData, file, options)
    }

    /**
     * Acts only when the tracked stream has recorded an exception. In that case a non-null bitmap
     * is put back into bufferedBitmap before the exception is rethrown.
     */
    override fun writeBitmap(bufferedBitmap: BitmapStore, bitmap: Bitmap?) {
        val exception = (secondary as ExceptionTrackingStream).exception
        if (exception != null) {
            if (bitmap != null) bufferedBitmap.put(bitmap)
            throw exception
        }
    }

    /**
     * Returns the request manager cached for lifecycle, creating it on first use on the main
     * thread. Creation binds the manager to the lifecycle and registers a LifecycleRemovalListener
     * with this instance, and onStart runs at once only if isVisible is true. A cached manager is
     * returned as it is, without onStart.
     */
    fun getRequestManager(
        context: Context,
        bitmapManager: com.bumptech.glide.b_2,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        isVisible: Boolean
    ): com.bumptech.glide.k_2 {
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()
        val managers = primary as HashMap<Lifecycle, com.bumptech.glide.k_2>
        var kRequest = managers[lifecycle]
        if (kRequest == null) {
            val th = LifecycleBinding(lifecycle)
            val lca = RequestTreeNode(this, fragmentManager)
            kRequest = com.bumptech.glide.k_2(bitmapManager, th, lca, context)
            managers[lifecycle] = kRequest
            th.addListener(LifecycleRemovalListener(this, lifecycle))
            if (isVisible) kRequest.onStart()
        }
        return kRequest
    }

    /**
     * Type 7 treats primary as a key list and secondary as a parallel array, so a key at index 2
     * yields array element 2 and a missing key yields null. Every other type compares key with
     * primary as a single string and returns secondary on a match.
     */
    override fun findByKey(key: String): TemplateValue? {
        return when (type) {
            7 -> {
                val index = (primary as ArrayList<*>).indexOf(key)
                if (index != -1) {
                    (secondary as Array<TemplateValue?>)[index]
                } else null
            }

            else -> {
                if (key == (primary as String?)) secondary as TemplateValue? else null
            }
        }
    }

    override fun updateSize() {
        // Copies n's size into v while holding the stream's monitor, so code synchronizing on the
        // same stream sees the two updated together.
        val stream = primary as com.bumptech.glide.load.resource.bitmap.a_2
        synchronized(stream) {
            stream.v = stream.n.size
        }
    }

    /**
     * Return the first key and value captured by the iterator constructor.
     */
    override fun getValue(): TemplateValue? = secondary as TemplateValue?

    override fun getKey(): TemplateValue? = primary as TemplateValue?

    override fun onInterstitialAdLoaded() {
        // Prices the loaded AnyThink interstitial and rejects a placement already present in
        // registry entry 26. Otherwise it records the load, tracks it, and forwards the ad through
        // c on k.
        val loader = primary as InterstitialAdLoader
        val interstitial = loader.i_3 as ATInterstitial?
        val topAdInfo = interstitial?.checkAdStatus()?.getATTopAdInfo()
        var ecpm = 0.0
        var revenue: Double
        if (topAdInfo != null) {
            ecpm = topAdInfo.ecpm
            // Only networks whose networkType is 4 take the reflected price; any other network
            // gets revenue 0.0, and ecpm keeps the AnyThink value.
            if (AdPricing.networkType(topAdInfo.networkFirmId) != 4) {
                revenue = 0.0
            } else {
                // read the AdMob unit price through reflection
                ecpm = try {
                    // A reflection failure, an adapter that is not the AdMob interstitial adapter,
                    // or a null unit group all yield 0.0, which triggers the fallbacks below.
                    val f = topAdInfo::class.java.getDeclaredField("a")
                    f.isAccessible = true
                    val raw = f.get(topAdInfo)
                    if (raw is AdmobATInterstitialAdapter) {
                        val unitGroup = raw.unitGroupInfo
                        if (unitGroup != null) {
                            val mField = unitGroup::class.java.getDeclaredField("M")
                            mField.isAccessible = true
                            mField.getDouble(unitGroup)
                        } else 0.0
                    } else 0.0
                } catch (t: Throwable) {
                    t.printStackTrace()
                    0.0
                }
                // The fallback order is the reflected price, then f_3, then estimatePrice for the
                // placement with 10.5 and 100.5. The negated comparison also sends NaN to the
                // fallback; example: reflected 0.0 and f_3 0.0 lead to the estimate.
                if (!(ecpm > 0.0)) {
                    ecpm = loader.f_3
                    if (!(ecpm > 0.0)) {
                        ecpm = AdPricing.estimatePrice(topAdInfo.placementId, 10.5, 100.5)
                    }
                }
                revenue = ecpm
            }
        } else {
            revenue = ecpm
        }
        // Runs before the duplicate check, so i receives ecpm even when the load is rejected
        // below.
        loader.i(ecpm)
        val registry = AdRegistry.instance
        val value = registry.find(26)
        // If registry entry 26 is an M whose c already holds the string in secondary, the load
        // stops through d with -10009.
        if (value is M && value.c.contains(secondary as String?)) {
            loader.d(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }
        if (topAdInfo != null) {
            val custom = topAdInfo.extInfoMap?.get("custom")
            // A load tagged custom "admob" in extInfoMap calls f, q and then d with code 3, and
            // the load is not tracked.
            if (custom?.toString() == "admob") {
                loader.f(loader.h)
                loader.q()
                loader.d(3, "load failed custom")
                return
            }
            val valu = registry.find(26)
            if (valu is M) {
                // The loader's e is added to c of registry entry 26, the collection that the
                // duplicate check reads.
                valu.c.add(loader.e)
            }
            // Firm id 2 reports the computed revenue, and any other firm reports the raw AnyThink
            // ecpm. Example: firm id 2 on a network whose networkType is not 4 reports 0.0.
            val value_ = if (topAdInfo.networkFirmId == 2) {
                loader.b(revenue)
                revenue
            } else {
                loader.b(topAdInfo.ecpm)
                topAdInfo.ecpm
            }
            (loader.j as AdEventReporter).trackAnyThinkLoad(loader.c_3, topAdInfo, value_)
            val loadId = loader.g
            val ad = loader.i_3 as ATInterstitial?
            val callback = loader.h
            val apiCallback = LoadCallback(loader, 4)
            (loader.k as I).c(secondary as String?, loadId, ad, topAdInfo, callback, value_, loader, apiCallback)
        } else {
            loader.d(2, "load failed")
        }
    }

    override fun onInterstitialAdClicked(topAdInfo: ATAdInfo?) {
        (primary as InterstitialAdLoader).a()
    }

    override fun onInterstitialAdLoadFail(error: AdError?) {
        val loader = primary as InterstitialAdLoader
        i0.g(loader)
        // A null error, a null code or a code that does not parse as an Int becomes 100; i0.g
        // receives the loader before d is called.
        val code = try {
            error?.code?.toInt() ?: 100
        } catch (e: Exception) {
            100
        }
        loader.d(code, error?.desc)
    }

    override fun onInterstitialAdClose(topAdInfo: ATAdInfo?) {
        (primary as InterstitialAdLoader).j(0)
    }

    override fun onInterstitialAdVideoStart(topAdInfo: ATAdInfo?) {}
    override fun onInterstitialAdVideoEnd(topAdInfo: ATAdInfo?) {}

    override fun onInterstitialAdVideoError(error: AdError?) {
        // A non-numeric or missing code becomes 100 before it is passed to k.
        val code = error?.code?.toIntOrNull() ?: 100
        (primary as InterstitialAdLoader).k(code, error?.desc)
    }

    override fun onInterstitialAdShow(topAdInfo: ATAdInfo?) {
        // On show, a on k and then l run first. The revenue from AdPricing.revenueFor is then
        // tracked as an AnyThink impression and also passed to e.
        val opAdInfo = primary as InterstitialAdLoader
        (opAdInfo.k as I).a()
        opAdInfo.l()
        val atAdValue = AdPricing.revenueFor(topAdInfo)
        (opAdInfo.j as AdEventReporter).trackAnyThinkImpression(topAdInfo, atAdValue.amount)
        opAdInfo.e(atAdValue)
    }

    override fun onComplete(task: Task<Any?>) {
        // Removes the finished task's completion source from tracker.pending under tracker.lock;
        // the task's result is not read.
        val tracker = primary as TaskTracker
        val source = secondary as TaskCompletionSource<*>
        synchronized(tracker.lock) {
            tracker.pending.remove(source)
        }
    }

    /**
     * TradPlus callbacks take the loader from secondary; a missing error becomes code 0 with a
     * null message.
     */
    override fun onAdFailed(error: TPAdError?) {
        (secondary as RewardedAdLoader).d(error?.errorCode ?: 0, error?.errorMsg)
    }

    override fun onAdVideoStart(adInfo: TPAdInfo?) {}

    override fun onAdVideoEnd(adInfo: TPAdInfo?) {}

    override fun onAdVideoError(adInfo: TPAdInfo?, error: TPAdError?) {
        // z runs before k, which receives the error code, defaulting to 0.
        val loader = secondary as RewardedAdLoader
        loader.z()
        loader.k(error?.errorCode ?: 0, error?.errorMsg)
    }

    override fun onAdClicked(adInfo: TPAdInfo?) {
        (secondary as RewardedAdLoader).a()
    }

    override fun onAdImpression(adInfo: TPAdInfo?) {
        // Same order as the AnyThink impression path, with z first and the price taken from
        // RevenueCalculator using h.
        val opAdInfo = secondary as RewardedAdLoader
        opAdInfo.z()
        (opAdInfo.k as I).a()
        opAdInfo.l()
        val iAdValue = RevenueCalculator.revenueOf(opAdInfo.h, adInfo)
        (opAdInfo.j as AdEventReporter).trackTradPlusImpression(iAdValue.amount, adInfo)
        opAdInfo.e(iAdValue)
    }

    override fun onAdReward(adInfo: TPAdInfo?) {
        // Always passes 1 to m.
        val code = 1
        (secondary as RewardedAdLoader).m(code)
    }

    override fun onAdClosed(adInfo: TPAdInfo?) {
        (secondary as RewardedAdLoader).j(0)
    }

    override fun onAdLoaded(adInfo: TPAdInfo?) {
        // Rejects the load when registry entry 22 is an a_2 whose c already holds the string in
        // primary. Otherwise it records e there, prices the ad, tracks the load, and forwards it
        // with a LoadCallback built with 7.
        val registry = AdRegistry.instance
        val value = registry.find(22)
        val opAdInfo = secondary as RewardedAdLoader
        if (value is a_2 && value.c.contains(primary as String?)) {
            opAdInfo.d(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }
        val valu = registry.find(22)
        if (valu is a_2) {
            valu.c.add(opAdInfo.e)
        }
        val value_: Double = if (adInfo != null) {
            // If priceOf throws, the load is still tracked and forwarded with 0.0, and h and b are
            // left untouched.
            try {
                val adValue = RevenueCalculator.instance.priceOf(adInfo)
                opAdInfo.h = adValue
                opAdInfo.b(adValue)
                adValue
            } catch (t: Throwable) {
                t.printStackTrace()
                0.0
            }
        } else 0.0
        (opAdInfo.j as AdEventReporter).trackTradPlusLoad(opAdInfo.c_3, adInfo, value_)
        val loadId = opAdInfo.g
        val callback = opAdInfo.f_3
        val apiCallback = LoadCallback(opAdInfo, 7)
        (opAdInfo.k as I).b(primary as String?, loadId, adInfo, callback, value_, opAdInfo, apiCallback)
    }

    /**
     * Follows the same flow as onInterstitialAdLoaded with these differences: the price fallback
     * reads h, the custom admob branch only calls f(null) before d, and the forwarded id and
     * callback come from f_3 and g with a LoadCallback built with 7's sibling value 6.
     */
    override fun onRewardedVideoAdLoaded() {
        val loader = primary as RewardedAdLoader
        val rewardVideoAd = loader.i_3 as ATRewardVideoAd?
        val topAdInfo = rewardVideoAd?.checkAdStatus()?.getATTopAdInfo()
        var ecpm = 0.0
        var revenue: Double
        if (topAdInfo != null) {
            ecpm = topAdInfo.ecpm
            if (AdPricing.networkType(topAdInfo.networkFirmId) != 4) {
                revenue = 0.0
            } else {
                // read the AdMob unit price through reflection
                ecpm = try {
                    val f = topAdInfo::class.java.getDeclaredField("a")
                    f.isAccessible = true
                    val raw = f.get(topAdInfo)
                    if (raw is AdmobATRewardedVideoAdapter) {
                        val unitGroup = raw.unitGroupInfo
                        if (unitGroup != null) {
                            val mField = unitGroup::class.java.getDeclaredField("M")
                            mField.isAccessible = true
                            mField.getDouble(unitGroup)
                        } else 0.0
                    } else 0.0
                } catch (t: Throwable) {
                    t.printStackTrace()
                    0.0
                }
                if (!(ecpm > 0.0)) {
                    ecpm = loader.h
                    if (!(ecpm > 0.0)) {
                        ecpm = AdPricing.estimatePrice(topAdInfo.placementId, 10.5, 100.5)
                    }
                }
                revenue = ecpm
            }
        } else {
            revenue = ecpm
        }
        loader.i(ecpm)
        val registry = AdRegistry.instance
        val value = registry.find(26)
        if (value is M && value.c.contains(secondary as String?)) {
            loader.d(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }
        if (topAdInfo != null) {
            val custom = topAdInfo.extInfoMap?.get("custom")
            if (custom?.toString() == "admob") {
                loader.f(null)
                loader.d(3, "load failed custom")
                return
            }
            val valu = registry.find(26)
            if (valu is M) {
                valu.c.add(loader.e)
            }
            val value_ = if (topAdInfo.networkFirmId == 2) {
                loader.b(revenue)
                revenue
            } else {
                loader.b(topAdInfo.ecpm)
                topAdInfo.ecpm
            }
            (loader.j as AdEventReporter).trackAnyThinkLoad(loader.c_3, topAdInfo, value_)
            val loadId = loader.f_3
            val ad = loader.i_3 as ATRewardVideoAd?
            val callback = loader.g
            val apiCallback = LoadCallback(loader, 6)
            (loader.k as I).c(secondary as String?, loadId, ad, topAdInfo, callback, value_, loader, apiCallback)
        } else {
            loader.d(2, "load failed")
        }
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        val loader = primary as RewardedAdLoader
        i0.g(loader)
        loader.d(error?.code?.toIntOrNull() ?: 100, error?.desc)
    }

    override fun onRewardedVideoAdPlayClicked(topAdInfo: ATAdInfo?) {
        (primary as RewardedAdLoader).a()
    }

    override fun onRewardedVideoAdPlayStart(topAdInfo: ATAdInfo?) {
        val l_ = primary as RewardedAdLoader
        (l_.k as I).a()
        l_.l()
        val atAdValue = AdPricing.revenueFor(topAdInfo)
        (l_.j as AdEventReporter).trackAnyThinkImpression(topAdInfo, atAdValue.amount)
        l_.e(atAdValue)
    }

    override fun onRewardedVideoAdPlayEnd(topAdInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(error: AdError?, topAdInfo: ATAdInfo?) {
        val code = error?.code?.toIntOrNull() ?: 100
        (primary as RewardedAdLoader).k(code, error?.desc)
    }

    override fun onRewardedVideoAdClosed(topAdInfo: ATAdInfo?) {
        (primary as RewardedAdLoader).j(0)
    }

    override fun onReward(topAdInfo: ATAdInfo?) {
        (primary as RewardedAdLoader).m(1)
    }

    override fun onNativeAdLoaded() {
        // Native loads cache their estimate: for networkType 4, g is filled from estimatePrice
        // with 2.5 and 20.5 only while it is not positive, and then reused. Example: g is 0.0 on
        // the first load and gets the estimate, and a later load keeps it.
        val loader = primary as e0_2
        val topAdInfo = loader.d?.checkAdStatus()?.getATTopAdInfo()
        var revenue = 0.0
        if (topAdInfo != null) {
            revenue = topAdInfo.ecpm
            if (AdPricing.networkType(topAdInfo.networkFirmId) == 4) {
                if (!(loader.g > 0.0))
                    loader.g = AdPricing.estimatePrice(topAdInfo.placementId, 2.5, 20.5)
                revenue = loader.g
            }
        }
        loader.i(revenue)
        val registry = AdRegistry.instance
        val value = registry.find(26)
        if (value is M && value.c.contains(secondary as String?)) {
            loader.d(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }
        if (topAdInfo != null) {
            val custom = topAdInfo.extInfoMap?.get("custom")
            if (custom?.toString() == "admob") {
                loader.f(null)
                // The custom tag is read again from a fresh status check, and getNativeAd on d is
                // called only when it still says "admob", before d with code 3.
                val ad_ = loader.d?.checkAdStatus()?.getATTopAdInfo()?.extInfoMap?.get("custom")?.toString()
                if ("admob" == ad_) {
                    loader.d?.getNativeAd()
                }
                loader.d(3, "load failed custom")
                return
            }
            val valu = registry.find(26)
            if (valu is M) {
                valu.c.add(loader.e)
            }
            // Firm id 2 reports the cached g, which stays 0.0 unless an earlier networkType 4 load
            // filled it.
            val value_ = if (topAdInfo.networkFirmId == 2) {
                val lastAdPrice = loader.g
                loader.b(lastAdPrice)
                lastAdPrice
            } else {
                loader.b(topAdInfo.ecpm)
                topAdInfo.ecpm
            }
            loader.i.trackAnyThinkLoad(loader.c_3, topAdInfo, value_)
            // After tracking, n receives the network type and h runs, which ends the success path.
            loader.n(AdPricing.networkType(topAdInfo.networkFirmId))
            loader.h()
        } else {
            loader.d(2, "load failed")
        }
    }

    override fun onNativeAdLoadFail(error: AdError?) {
        val loader = primary as e0_2
        // Like the other failure callbacks: i0.g first, then d with the code, or 100 when the code
        // is missing or non-numeric.
        i0.g(loader)
        loader.d(error?.code?.toIntOrNull() ?: 100, error?.desc)
    }

    /**
     * A cache miss runs the factory without a lock, so two threads may both build an instance.
     * putIfAbsent keeps the first one stored, and both callers return it.
     */
    fun getOrCreate(aClass: Class<*>): Any {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        var result = cache[aClass]
        if (result == null) {
            result = (primary as Function1<Class<*>, Any>).invoke(aClass)
            val existing = cache.putIfAbsent(aClass, result)
            if (existing != null) {
                result = existing
            }
        }
        return result
    }

    /**
     * Decrements interestedThreads for safeKey under this instance's monitor; at zero the lock
     * leaves the map and goes back to the pool while the pool holds fewer than 10. Example: a
     * count of 2 becomes 1 and the lock stays; a count of 1 becomes 0, and the lock is removed and
     * pooled. A missing key fails checkNotNull, and a count below 1 throws IllegalStateException.
     */
    fun release(safeKey: String) {
        val writeLock = synchronized(this) {
            val locks = primary as HashMap<String, WriteLock>
            val found = locks[safeKey]
            Checks.checkNotNull(found, "Argument must not be null")
            val lock = found as WriteLock
            val count = lock.interestedThreads
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + lock.interestedThreads
                )
            }
            lock.interestedThreads = count - 1
            if (lock.interestedThreads == 0) {
                val removed = locks.remove(safeKey) as WriteLock
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val lockPool = secondary as WriteLockPool
                synchronized(lockPool.pool) {
                    if (lockPool.pool.size < 10) {
                        lockPool.pool.offer(removed)
                    }
                }
            }
            lock
        }
        // The unlock happens after the monitor is released, so this instance is no longer held
        // when the lock is freed.
        writeLock.lock.unlock()
    }

    override fun closeResource(`object`: Any) {
        // Closes the stream opened by openReader or, if no read happened, the connection's own
        // stream. The finally clears both references even when the close throws.
        val source = `object` as UrlSource
        try {
            val stream = source.inputStream
            if (stream != null) {
                stream.close()
            } else {
                source.connection.getInputStream().close()
            }
        } finally {
            source.inputStream = null
            source.connection = null
        }
    }

    /**
     * Works like isExposedMethod, with c_3 as the first test. The fallback looks for e on the
     * constructor, then on public constructors with the same parameter types up the superclass
     * chain, stopping at Object or null. Example: B extends A, and A(String) is annotated while
     * B(String) is not, so B(String) still matches.
     */
    override fun isExposedConstructor(constructor: Constructor<*>): Boolean {
        val cOptions = secondary as freemarker.ext.beans.c
        val owner = primary as Class<*>
        val match: Boolean
        if (!cOptions.c_3.matches(owner, constructor)) {
            val marker = cOptions.e
            if (marker != null) {
                var annotation: Annotation? = constructor.getAnnotation(marker)
                if (annotation == null) {
                    val parameterTypes = constructor.parameterTypes
                    // look for the marker on a same-signature constructor of a superclass
                    var current: Class<*> = owner
                    while (true) {
                        val parent = current.superclass
                        if (parent == Any::class.java || parent == null) {
                            annotation = null
                            break
                        }
                        current = parent
                        var superConstructor: Constructor<*>? = null
                        try {
                            superConstructor = parent.getConstructor(*parameterTypes)
                        } catch (e: NoSuchMethodException) {
                        }
                        if (superConstructor != null) {
                            annotation = superConstructor.getAnnotation(marker)
                            if (annotation != null) {
                                break
                            }
                        }
                    }
                }
                match = annotation != null
            } else {
                match = false
            }
        } else {
            match = true
        }
        return freemarker.ext.beans.c.d(cOptions, match)
    }

    /**
     * Type 1 lists each group from the head onward as {key:count}, for example "GroupedLinkedMap(
     * {k1:3}, {k2:0} )", with the trailing ", " trimmed. Type 4 shows the loader class or a quoted
     * null loader, plus the quoted base path, and marks a path without a leading '/' as relative.
     * Every other type falls back to the default toString.
     */
    override fun toString(): String {
        when (type) {
            1 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as GroupNode
                var current = head.next
                var appendComma = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    builder.append(current.values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    appendComma = true
                }
                if (appendComma) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }

            4 -> {
                val builder = StringBuilder()
                    .append(com.google.android.play.core.appupdate.c.B(this))
                    .append("(")
                val loaderClass = primary as Class<*>?
                val described = builder.append(
                    if (loaderClass != null) "resourceLoaderClass=" + loaderClass.name
                    else "classLoader=" + Quoter.quote(null)
                ).append(", basePackagePath=")
                val basePath = secondary as String
                return Strings.concat(
                    described.append(Quoter.quote(basePath)),
                    if (loaderClass != null && !basePath.startsWith("/")) " /* relatively to resourceLoaderClass pkg */" else "",
                    ")"
                )
            }
        }
        return super.toString()
    }
}
