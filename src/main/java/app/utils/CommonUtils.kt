package app.utils

import adcallbacks.AdLoadCallback
import adloaders.AdInstance
import adregistry.AdProviders
import androidx.annotation.ColorInt
import androidx.camera.camera2.internal.S_2
import androidx.fragment.app.FragmentActivity
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import bitgrid.BitGrid
import bitgrid.PerspectiveMapping
import collectionops.IterableOps
import collectionops.SetOps
import com.google.zxing.NotFoundException
import com.evdanor.scanner.network.NetApi
import com.tp.adx.open.AdError
import com.tp.adx.open.TPInnerAdListener
import combined.CombinedHandler
import futures.ResultFuture
import javaload.ResolverSource
import kotlinx.serialization.internal.j0_2
import names.QualifiedName
import app.network2.RequestOptions
import org.json.JSONArray
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import poly.ad.core.ADType
import reflectannotations.ClassIdResolver
import reflectannotations.ReflectAnnotation
import reflectcalls.AnnotationInvocationHandler
import reflectimpl.CallableLookup
import reflectimpl.ClassMapInitializer
import reflectimpl.MapInitializer
import reflecttypes.ClassReference
import reflecttypes.FunctionReference
import selectors.ElementFilter
import serialdesc.ContextDescriptor
import serialdesc.TypeDescriptor
import shared.ParseUtils
import textutil.Concat
import webload.Checks
import webload.PageConnection
import webload.StreamLoader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker

object CommonUtils {

    /**
     * 判断两个 RigidType 是否完全一致 (参数个数、可空性、构造器及各类型参数)
     */
    @JvmStatic
    fun areRigidTypesIdentical(
        context: kotlin.reflect.jvm.internal.impl.types.checker.b_2,
        first: RigidTypeMarker,
        second: RigidTypeMarker
    ): Boolean {
        with(context) {
            if (first.argumentsCount() == second.argumentsCount()
                && first.isMarkedNullable() == second.isMarkedNullable()
                && first.isDefinitelyNotNullType() == second.isDefinitelyNotNullType()
                && areEqualTypeConstructors(first.typeConstructor(), second.typeConstructor())
            ) {
                if (identicalArguments(first, second)) {
                    return true
                }
                // Reached only when the fast argument check fails. Each argument pair must match
                // on star projection, variance and, recursively, type.
                for (index in 0 until first.argumentsCount()) {
                    val argument = first.getArgument(index)
                    val otherArgument = second.getArgument(index)
                    if (argument.isStarProjection() != otherArgument.isStarProjection()) {
                        return false
                    }
                    if (!argument.isStarProjection()) {
                        if (argument.getVariance() != otherArgument.getVariance()) {
                            return false
                        }
                        // A star projection carries no type, so getType is called only after both
                        // arguments are known to be non-star.
                        val type = argument.getType()!!
                        val otherType = otherArgument.getType()!!
                        if (!areTypesIdentical(context, type, otherType)) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }
    }

    /**
     * 判断两个类型是否完全一致 (Flexible 类型需上下界都一致)
     */
    @JvmStatic
    fun areTypesIdentical(
        context: kotlin.reflect.jvm.internal.impl.types.checker.b_2,
        first: KotlinTypeMarker,
        second: KotlinTypeMarker
    ): Boolean {
        if (first === second) {
            return true
        }
        with(context) {
            val firstRigid = first.asRigidType()
            val secondRigid = second.asRigidType()
            if (firstRigid != null && secondRigid != null) {
                return areRigidTypesIdentical(context, firstRigid, secondRigid)
            }
            // A rigid type is never identical to a flexible one. Flexible types must match on both
            // the lower and upper bound.
            val firstFlexible = first.asFlexibleType()
            val secondFlexible = second.asFlexibleType()
            if (firstFlexible != null && secondFlexible != null) {
                return areRigidTypesIdentical(context, firstFlexible.lowerBound(), secondFlexible.lowerBound())
                        && areRigidTypesIdentical(context, firstFlexible.upperBound(), secondFlexible.upperBound())
            }
            return false
        }
    }

    /**
     * 透明状态栏，内容延伸到状态栏下方
     */
    @JvmStatic
    fun setTransparentStatusBar(window: Window) {
        // statusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, or unless
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Existing visibility flags are kept. Only the layout flags that let content extend under
        // the status bar are added.
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
            flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = 0
    }

    /**
     * 写入可为空的 Parcelable (先写 1/0 标记)
     */
    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
        // The 1/0 marker must be read back by readNullableParcelable, at the same position in the
        // parcel.
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 按 tagList 逐层提取 XML 标签内容，最后去掉 CDATA 包裹
     */
    @JvmStatic
    fun extractXmlValue(xml: String, tagList: String): String {
        // tagList is comma-separated, and each tag is searched inside the previous result,
        // narrowing step by step. A "node#text" entry matches only a node whose content contains
        // that text.
        var tmp: String? = xml
        Pattern.compile(",").split(tagList).forEach { tag ->
            if (tag.contains("#")) {
                // 带附加匹配内容的标签，如 node#text
                val split = Pattern.compile("#").split(tag)
                val nodeName = split[0]
                val r = S_2.r(Concat.builderOf(".*<", nodeName, ".*?>(.*?"), split[1], ".*?)</", nodeName, ">")
                val value = ParseUtils.findGroup(tmp, r)
                tmp = value
            } else {
                val r = Concat.concat5("<", tag, ".*?>(.*?)</", tag, ">")
                val value = ParseUtils.findGroup(tmp, r)
                tmp = value
            }
        }
        // Covers a tag not found at any step. The result is then "" instead of null.
        if (TextUtils.isEmpty(tmp)) {
            return ""
        }

        // 去掉包裹的 CDATA
        val valueStr = ParseUtils.findGroup(tmp, "<!\\[CDATA\\[(.*?)\\]\\]>")
        if (!TextUtils.isEmpty(valueStr)) {
            return valueStr
        }
        return tmp ?: ""
    }

    @JvmStatic
    fun notifyLoadFailed(code: Int, message: String?, listener: TPInnerAdListener) {
        listener.onAdLoadFailed(AdError(code, message))
    }

    /**
     * 读取可为空的 Parcelable (对应 writeNullableParcelable)
     */
    @JvmStatic
    fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        // Any non-zero marker is treated as present.
        return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
    }

    /**
     * 将 JSONArray 中的非空元素交给 function 修改后生成新的 JSONArray
     */
    @JvmStatic
    fun transformJsonArray(array: JSONArray, function: (ArrayList<Any>) -> Unit): JSONArray {
        val length = array.length()
        val list = ArrayList<Any>(length)
        for (index in 0 until length) {
            val item: Any? = array.get(index)
            if (item != null) {
                list.add(item)
            }
        }
        // function edits this list in place. Additions and removals it makes appear in the
        // returned array, and the source array is left unchanged.
        val copy = ArrayList<Any>(list)
        function.invoke(copy)
        return JSONArray(copy)
    }

    /**
     * 应用顶部边距 (适配全屏/沉浸式状态栏)，只添加一次
     */
    @JvmStatic
    fun applyStatusBarTopMargin(view: ViewGroup) {
        view.setTag("TAG_OFFSET")
        val tag = view.getTag(-123)
        // Tag key -123 marks a view whose margin has already been raised. This stops repeated
        // calls from stacking the status bar height.
        val isAdded = tag != null && tag as Boolean

        if (isAdded) return

        // Throws if the view's layout params are not MarginLayoutParams, for example when the view
        // is not yet attached to a parent.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(lp.leftMargin, lp.topMargin + getStatusBarHeight(), lp.rightMargin, lp.bottomMargin)
        view.setTag(-123, true)
    }

    /**
     * 确保状态栏背景 View 存在且颜色正确 (输入 1: window, 输入 2: color)
     */
    @JvmStatic
    fun ensureStatusBarView(window: Window, @ColorInt color: Int): View {
        val decorView = window.findViewById<ViewGroup>(android.R.id.content)
        val tag = "TAG_STATUS_BAR"
        // An existing tagged view is reused so repeated calls never add a second bar. A GONE bar
        // is made visible again, but an INVISIBLE one stays invisible.
        val existView = decorView.findViewWithTag<View>(tag)

        if (existView != null) {
            if (existView.visibility == View.GONE) existView.visibility = View.VISIBLE
            existView.setBackgroundColor(color)
            return existView
        } else {
            val view = View(window.context)
            // The height is fixed when the bar is created, and later calls only recolour it.
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight())
            view.layoutParams = lp
            view.setBackgroundColor(color)
            view.tag = tag
            decorView.addView(view)
            return view
        }
    }

    /**
     * 把 时:分:秒 格式的时长标签转换为秒数
     */
    @JvmStatic
    fun parseTimeTagToSeconds(xml: String, timeTag: String): String {
        try {
            val r = "<$timeTag>(.*?)</$timeTag>"
            val value = ParseUtils.findGroup(xml, r)
            if (!TextUtils.isEmpty(value)) {
                val split = value.split(":")
                // Only the first two characters of each field count. For example, "01:02:03.500"
                // gives 3 + 2*60 + 1*3600 = 3723. A field shorter than two characters, or a
                // missing field, throws inside the try and yields "".
                val secMs = split[2].substring(0, 2).toInt()
                val minMs = split[1].substring(0, 2).toInt() * 60 + secMs
                val hourMs = split[0].substring(0, 2).toInt() * 60 * 60 + minMs
                return hourMs.toString()
            }
        } catch (e: Throwable) {
            //ignore
        }
        return ""
    }

    /**
     * 数组前 count 个元素不得为 null
     */
    @JvmStatic
    fun checkElementsNotNull(count: Int, elements: Array<Any?>) {
        // A count larger than the array throws ArrayIndexOutOfBoundsException before any null
        // check.
        for (index in 0 until count) {
            if (elements[index] == null) {
                throw NullPointerException("at index $index")
            }
        }
    }

    /**
     * 收集 root 下符合过滤条件的元素
     */
    @JvmStatic
    fun collectElements(localAlgorithm: ElementFilter, root: Element): Elements {
        val elements = Elements()
        ParseUtils.traverse(CombinedHandler(root, elements, 26, localAlgorithm), root)
        return elements
    }

    /**
     * 创建指向 url 的连接，url 必须是绝对地址
     */
    @JvmStatic
    fun connect(url: String): PageConnection {
        val connection = PageConnection()
        Checks.notEmpty(url, "url")
        try {
            val request = connection.request
            // If encoding fails, the raw string is used. A URL that still cannot be parsed, such
            // as a relative one, ends as IllegalArgumentException.
            val encoded = try {
                PageConnection.encodeUrl(URL(url)).toExternalForm()
            } catch (e: Exception) {
                url
            }
            request.url = PageConnection.normalizeUrl(URL(encoded))
            return connection
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException(
                Concat.concat3(
                    "The supplied URL, '",
                    url,
                    "', is malformed. Make sure it is an absolute URL, and starts with 'http://' or 'https://'. See https://jsoup.org/cookbook/extracting-data/working-with-urls"
                ),
                e
            )
        }
    }

    /**
     * 用动态代理生成注解实例
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> createAnnotationInstance(annotationClass: Class<T>, members: List<*>, valueMap: Map<*, *>): T {
        val mapLazy = kotlin.c.b(MapInitializer(valueMap, 5))
        val classMapLazy = kotlin.c.b(ClassMapInitializer(2, annotationClass, valueMap))
        // The proxy implements only annotationClass and is defined in that class's loader, which
        // makes the unchecked cast to T hold.
        val instance = Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf<Class<*>>(annotationClass),
            AnnotationInvocationHandler(annotationClass, valueMap, classMapLazy, mapLazy, members)
        )
        return instance as T
    }

    /**
     * 查找类名与 name 相同的注解
     */
    @JvmStatic
    fun findAnnotation(annotations: Array<Annotation>, name: QualifiedName): ReflectAnnotation? {
        // The first annotation whose resolved name equals name wins. No match gives null.
        for (annotation in annotations) {
            val annotationName = ClassIdResolver.resolve(
                com.yandex.div.core.actions.d_2.O(com.yandex.div.core.actions.d_2.K(annotation))
            ).asQualifiedName()
            if (annotationName == name) {
                return ReflectAnnotation(annotation)
            }
        }
        return null
    }

    @JvmStatic
    fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<ReflectAnnotation> {
        val list = ArrayList<ReflectAnnotation>(annotations.size)
        for (annotation in annotations) {
            list.add(ReflectAnnotation(annotation))
        }
        return list
    }

    /**
     * 取出描述符对应的类，包装描述符会逐层展开
     */
    @JvmStatic
    fun getDescriptorClass(descriptor: TypeDescriptor?): ClassReference? {
        // Anything other than these two descriptor types, including null, yields null.
        return if (descriptor is ContextDescriptor) {
            descriptor.classReference
        } else if (descriptor is j0_2) {
            getDescriptorClass(descriptor.a)
        } else {
            null
        }
    }

    /**
     * 获取已完成 future 的结果，等待期间的中断会在返回前恢复
     */
    @JvmStatic
    fun getDoneValue(future: ResultFuture): Any? {
        // Calling this before the future completes is a usage error, not a wait.
        if (!future.isDone()) {
            throw IllegalStateException(
                com.yandex.div.core.actions.d_2.h0("Future was expected to be done: %s", future)
            )
        }
        // The future is already done, so get should not block. An interrupt is swallowed and the
        // call retried, and the interrupt flag is restored before returning or rethrowing so the
        // caller still sees it.
        var interrupted = false
        while (true) {
            val value: Any?
            try {
                value = future.get()
            } catch (e: InterruptedException) {
                interrupted = true
                continue
            } catch (e: Throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                throw e
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            return value
        }
    }

    @JvmStatic
    fun getJavaMethod(function: FunctionReference): Method? {
        val member: Member? = CallableLookup.find(function)?.caller()?.member()
        // The member may be something other than a method, such as a constructor, which gives
        // null. So does a failed lookup.
        return member as? Method
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = android.content.res.Resources.getSystem()
        // Uses system resources, so no Context is needed. If the dimen is missing, id is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(id)
    }

    /**
     * 解析本地 HTML 文件，.gz/.z 文件若带 gzip 头则先解压
     */
    @Throws(IOException::class)
    @JvmStatic
    fun parseFile(file: File, baseUri: String?): Document {
        val pattern = StreamLoader.pattern
        val parser = CombinedHandler.newParser()
        var stream: InputStream = FileInputStream(file)
        val name = com.google.android.play.core.appupdate.c.P(file.name)
        if (name.endsWith(".gz") || name.endsWith(".z")) {
            val gzipped: Boolean
            try {
                // 31 and 139 are the gzip magic bytes 0x1f 0x8b. The probe stream is closed and
                // the file reopened, so the parser always starts at byte 0. A .gz file without
                // that header is read as plain text.
                gzipped = stream.read() == 31 && stream.read() == 139
            } finally {
                stream.close()
            }
            stream = if (gzipped) {
                GZIPInputStream(FileInputStream(file))
            } else {
                FileInputStream(file)
            }
        }
        return StreamLoader.parse(stream, null, baseUri, parser)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun readText(reader: Reader): String {
        val writer = StringWriter()
        val buffer = CharArray(8192)
        var read = reader.read(buffer)
        // Reads until -1, so a zero-length read keeps looping instead of ending.
        while (read >= 0) {
            writer.write(buffer, 0, read)
            read = reader.read(buffer)
        }
        return writer.toString()
    }

    @JvmStatic
    suspend fun <T> requestData(api: NetApi, block: suspend (Any?) -> T): T {
        // A new default RequestOptions is created on every call.
        return api.requestData(RequestOptions(), block)
    }

    @JvmStatic
    suspend fun <T> requestResponse(client: com.common.android.coroutinehttp.lib.b_2, block: suspend (Any?) -> T): T {
        return client.requestResponse(RequestOptions(), block)
    }

    @JvmStatic
    fun newLazyContext(
        components: com.google.firebase.messaging.r_2,
        resolverSource: ResolverSource
    ): kotlin.reflect.jvm.internal.impl.load.java.lazy.c {
        return kotlin.reflect.jvm.internal.impl.load.java.lazy.c(components, resolverSource, false)
    }

    /**
     * 按透视变换在 image 上采样出 dimensionX * dimensionY 的网格
     */
    @Throws(NotFoundException::class)
    @JvmStatic
    fun sampleGrid(image: BitGrid, dimensionX: Int, dimensionY: Int, transform: PerspectiveMapping): BitGrid {
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw NotFoundException.getNotFoundInstance()
        }
        val bits = BitGrid(dimensionX, dimensionY)
        // Points are stored as interleaved x,y pairs, two floats per column. Each starts at a cell
        // centre such as (0.5, 0.5) or (1.5, 0.5) and is then mapped through the perspective
        // transform in place.
        val max = dimensionX * 2
        val points = FloatArray(max)
        for (y in 0 until dimensionY) {
            val rowValue = y + 0.5f
            for (x in 0 until max step 2) {
                points[x] = (x / 2).toFloat() + 0.5f
                points[x + 1] = rowValue
            }
            val last = max - 1
            for (index in 0 until last step 2) {
                val px = points[index]
                val py = points[index + 1]
                val denominator = transform.a23 * py + transform.a13 * px + transform.a33
                points[index] = (transform.a21 * py + transform.a11 * px + transform.a31) / denominator
                points[index + 1] = (transform.a22 * py + transform.a12 * px + transform.a32) / denominator
            }

            val width = image.width
            val height = image.height
            // 允许点落在边界外一个像素，并把它拉回边界
            var nudged = true
            var offset = 0
            while (offset < last && nudged) {
                val px = points[offset].toInt()
                val py = points[offset + 1].toInt()
                if (px < -1 || px > width || py < -1 || py > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                if (px == -1) {
                    points[offset] = 0.0f
                    nudged = true
                } else if (px != width) {
                    nudged = false
                } else {
                    points[offset] = (width - 1).toFloat()
                    nudged = true
                }
                if (py == -1) {
                    points[offset + 1] = 0.0f
                    nudged = true
                } else if (py == height) {
                    points[offset + 1] = (height - 1).toFloat()
                    nudged = true
                }
                offset += 2
            }
            // The same clamping runs again from the row's last point backwards, so both ends of
            // the row are checked. Points in between are not clamped here and are caught by the
            // out-of-bounds handler when sampled.
            nudged = true
            offset = max - 2
            while (offset >= 0 && nudged) {
                val px = points[offset].toInt()
                val py = points[offset + 1].toInt()
                if (px < -1 || px > width || py < -1 || py > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                if (px == -1) {
                    points[offset] = 0.0f
                    nudged = true
                } else if (px != width) {
                    nudged = false
                } else {
                    points[offset] = (width - 1).toFloat()
                    nudged = true
                }
                if (py == -1) {
                    points[offset + 1] = 0.0f
                    nudged = true
                } else if (py == height) {
                    points[offset + 1] = (height - 1).toFloat()
                    nudged = true
                }
                offset -= 2
            }

            for (x in 0 until max step 2) {
                try {
                    if (image.get(points[x].toInt(), points[x + 1].toInt())) {
                        bits.set(x / 2, y)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    throw NotFoundException.getNotFoundInstance()
                }
            }
        }
        return bits
    }

    /**
     * 从集合中选出唯一的限定值
     */
    @JvmStatic
    fun <T : Enum<*>> selectQualifier(set: Set<T>, first: T, second: T, current: T?, covariant: Boolean): Any? {
        if (covariant) {
            val found: T? = if (set.contains(first)) {
                first
            } else if (set.contains(second)) {
                second
            } else {
                null
            }
            var result: T? = current
            // In covariant mode first is preferred over second. A current of second next to a
            // found first cancels out to null, a missing current takes the found value, and
            // otherwise current is kept.
            if (found == first && current == second) {
                result = null
            } else if (current == null) {
                result = found
            }
            return result
        }
        // In other modes current is merged into the set, and the result is the set's sole element.
        var effective: Set<*> = set
        if (current != null) {
            val combined: Set<*>? = IterableOps.toSet(SetOps.combine(set, current))
            if (combined != null) {
                effective = combined
            }
        }
        return IterableOps.soleElement(effective)
    }

    /**
     * 修改状态栏文字颜色
     */
    @JvmStatic
    fun setLightStatusBar(activity: FragmentActivity, light: Boolean) {
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        // light = true sets the light-status-bar flag, which draws dark icons. Other visibility
        // flags are preserved.
        decor.systemUiVisibility = if (light) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun loadAdByType(activity: android.app.Activity, adStyle: String, adType: ADType, tag: String, forceAdType: ADType, callback: AdLoadCallback) {
        ((AdProviders.providers as Map<*, *>)[adType] as AdInstance?)?.apply {
            load(activity, adStyle, tag, forceAdType, callback, null, false)
        }
    }
}
