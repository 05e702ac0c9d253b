/*
 * Shows a swipeable full-screen gallery of images from one of three sources: local file paths,
 * drawable resource ids or URLs. It can also save a watermarked copy of the current page to the
 * album. start packs one list and the display options into the Intent, and initView reads them
 * back into mList. The same mList instance goes to ImageAdapter, which loads each page with Glide
 * and, unless the bottom bar is hidden, draws mUserName as a watermark before showing it. The
 * download button indexes mList by the pager's current item, watermarks that image with the user
 * id and passes it to saveImgIntoAlbum, so mList must be filled before the pager and button are
 * used.
 */
package com.evdanor.scanner.ui.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import viewclick.ViewClickBinder
import app.insets.WindowInsetsHelper
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.photoview.PhotoView
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.databinding.ActivityImagePreviewBinding
import com.evdanor.scanner.extension.resToString
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.NetTime
import com.evdanor.scanner.utils.UserControl
import com.evdanor.scanner.utils.WatermarkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImgPreviewListActivity : BaseActivity() { // 支持 本地文件 res文件 网络图片

    companion object {
        const val KEY_FILE_PATH = "filePath" // 用户文件列表的 key
        const val KEY_RES_ID_LIST = "resIdList"
        const val KEY_URL_LIST = "urlList"
        const val KEY_CURRENT_INDEX = "currentIndex"
        const val KEY_WATERMARK_NAME = "waterMarkName" // 水印名
        const val FROM_SOURCE = "fromSource" // 数据来源：1-本地文件 2-res文件 3-网络图片
        const val KEY_HIDE_BOTTOM_OPT = "hideBottomOpt" // 隐藏底部操作bar（此时会关闭下载按钮 && 关闭加用户居中水印）

        const val KEY_SOURCE_FILE_PATH = 1
        /**
         * Evaluates to 2, so the three sources are the consecutive values 1, 2 and 3, which is the
         * range checked in start.
         */
        const val KEY_SOURCE_RES_ID = KEY_SOURCE_FILE_PATH shl 1
        const val KEY_SOURCE_ONLINE_URL = 3

        fun start(
            context: Context,
            source: Int,
            filePathList: List<String>? = null,
            resIdList: List<Int>? = null,
            urlList: List<String>? = null,
            currentIndex: Int = 0,
            waterMarkName: String = "",
            hideBottomOpt: Boolean = false
        ) {
            val intent = Intent(context, ImgPreviewListActivity::class.java).apply {
                // Only the first non-empty list is stored, checked in the order file paths,
                // resource ids, URLs. initView reads only the list matching source, so source must
                // name that same list or the pager stays empty.
                when {
                    filePathList != null && filePathList.isNotEmpty() -> {
                        // 将 filePathList 转换为 ArrayList 并存入 Intent
                        putStringArrayListExtra(KEY_FILE_PATH, ArrayList(filePathList))
                    }

                    resIdList != null && resIdList.isNotEmpty() -> {
                        // 将 resIdList 转换为 ArrayList 并存入 Intent
                        putIntegerArrayListExtra(KEY_RES_ID_LIST, ArrayList(resIdList))
                    }

                    urlList != null && urlList.isNotEmpty() -> {
                        // 将 urlList 转换为 ArrayList 并存入 Intent
                        putStringArrayListExtra(KEY_URL_LIST, ArrayList(urlList))
                    }

                    else -> {

                    }
                }
                putExtra(FROM_SOURCE, source)
                putExtra(KEY_CURRENT_INDEX, currentIndex)
                putExtra(KEY_WATERMARK_NAME, waterMarkName)
                putExtra(KEY_HIDE_BOTTOM_OPT, hideBottomOpt)
            }
            // With no non-empty list, nothing is launched and the caller gets no signal.
            if (filePathList.isNullOrEmpty() && resIdList.isNullOrEmpty() && urlList.isNullOrEmpty() )
                return

            // A source outside 1..3 is also ignored silently, for example source 0 or 4.
            if (source < KEY_SOURCE_FILE_PATH || source > KEY_SOURCE_ONLINE_URL)
                return
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityImagePreviewBinding

    /**
     * Read once from the Intent in initView. It decides both whether the bottom bar is hidden and
     * whether pages are watermarked.
     */
    private var mHideBottomOpt = false
    private var mWaterMarkName = ""

    /**
     * Passed by reference to ImageAdapter, so the pager and the download handler see the same
     * items.
     */
    private val mList = mutableListOf<ImgPreviewBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowInsetsHelper.applyNavBarPadding(binding.flBottomContainer)
        WindowInsetsHelper.applyStatusBarMargin(binding.ivBack, 0)
        WindowInsetsHelper.applyNavBarPadding(binding.viewPager)

        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        // -1 only appears when FROM_SOURCE is missing, because start always puts it. The activity
        // then closes before any view is bound.
        val source = intent.getIntExtra(FROM_SOURCE, -1)
        if (source == -1) {
            finish()
            return
        }

        mHideBottomOpt = intent.getBooleanExtra(KEY_HIDE_BOTTOM_OPT, false)
        mWaterMarkName = intent.getStringExtra(KEY_WATERMARK_NAME) ?: ""
        // Uses the same source-to-resource rule as the adapter. An item whose field does not match
        // its source yields null, and the click does nothing. The saved copy is watermarked with
        // the user id, not with mWaterMarkName.
        ViewClickBinder.bindClick(binding.ivDownload)
        {
            val watermark = "@${resToString(R.string.app_name)}"
            val userId = UserControl.getUserId()
            mList[binding.viewPager.currentItem].run {
                when {
                    this.source == KEY_SOURCE_FILE_PATH && !filePath.isNullOrEmpty() -> filePath
                    this.source == KEY_SOURCE_RES_ID && resId != null -> resId
                    this.source == KEY_SOURCE_ONLINE_URL && !url.isNullOrEmpty() -> url
                    else -> null
                }
            }?.let { res ->
                // 协程
                lifecycleScope.launch(Dispatchers.IO) {
                    // submit().get() blocks until the image is decoded, hence the IO dispatcher.
                    // SIZE_ORIGINAL keeps full resolution for the saved file. A load or decode
                    // failure saves nothing.
                    val originalBitmap = try {
                        Glide.with(this@ImgPreviewListActivity)
                            .asBitmap()
                            .load(res)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get()
                    } catch (e: Exception) {
                        return@launch
                    }
                    val resultBitmap = WatermarkUtils.addWatermark(
                        originalBitmap,
                        watermark,
                        userId
                    )
                    // saveImgIntoAlbum shows a popup, so it is called back on the main thread.
                    withContext(Dispatchers.Main) {
                        saveImgIntoAlbum(resultBitmap)
                    }
                }
            }
        }
        if (mHideBottomOpt) {
            binding.flBottomContainer.visibility = View.GONE
        }
        ViewClickBinder.bindClick(binding.ivBack) {
            finish()
        }

        val currentIndex = intent.getIntExtra(
            KEY_CURRENT_INDEX,
            0
        )
        // An unrecognised source adds nothing, leaving mList and the pager empty.
        when (source) {
            KEY_SOURCE_FILE_PATH -> {
                intent.getStringArrayListExtra(KEY_FILE_PATH)?.forEach {
                    mList.add(
                        ImgPreviewBean(
                            source,
                            filePath = it
                        )
                    )
                }
            }

            KEY_SOURCE_RES_ID -> {
                intent.getIntegerArrayListExtra(KEY_RES_ID_LIST)?.forEach {
                    mList.add(
                        ImgPreviewBean(
                            source,
                            resId = it
                        )
                    )
                }
            }

            KEY_SOURCE_ONLINE_URL -> {
                intent.getStringArrayListExtra(KEY_URL_LIST)?.forEach {
                    mList.add(
                        ImgPreviewBean(
                            source,
                            url = it
                        )
                    )
                }
            }
        }

        // Gets this activity both as Context and as the LifecycleOwner whose lifecycleScope runs
        // the per-page watermark loads.
        val adapter = ImageAdapter(
            this,
            mList,
            this,
            mHideBottomOpt,
            mWaterMarkName
        )
        binding.viewPager.adapter = adapter
        // Called after the adapter is attached so the index has pages to refer to. false jumps
        // straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(
            currentIndex,
            false
        )
        // Keeps up to three pages on each side bound, so their watermark loads start before the
        // user swipes to them.
        binding.viewPager.offscreenPageLimit = 3
        // Must run after setCurrentItem, since updateCurrentPage reads currentItem. For example,
        // index 2 of 5 images shows "3/5".
        updateCurrentPage(mList.size)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reads the pager's currentItem rather than position, and recomputes the label on
                // every selection.
                updateCurrentPage(mList.size)
            }
        })
    }

    override fun observe() {

    }

    private fun updateCurrentPage(size: Int) {
        binding.tvPageNum.text =
            "${binding.viewPager.currentItem + 1}/$size"
    }

    /**
     * imageUrls holds ImgPreviewBean items, not only URLs. mUserName is the text drawn as the
     * watermark on each page.
     */
    class ImageAdapter(
        private val context: Context,
        private val imageUrls: List<ImgPreviewBean>,
        val lifecycleOwner: LifecycleOwner,
        var mHideBottomOpt: Boolean,
        var mUserName: String
    ) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val photoView: PhotoView = view.findViewById(R.id.photoView)
            val clPhoto: View = view.findViewById(R.id.clPhoto)
        }

        override fun getItemCount(): Int = imageUrls.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = imageUrls[position]
            // Built for every bind, although it is only used by the watermark branch.
            val watermark = "@${resToString(R.string.app_name)}"
            // An item whose source does not match its filled field, such as source 2 with a null
            // resId, loads nothing and leaves whatever the recycled view showed.
            item.run {
                when {
                    source == KEY_SOURCE_FILE_PATH && !filePath.isNullOrEmpty() -> filePath
                    source == KEY_SOURCE_RES_ID && resId != null -> resId
                    source == KEY_SOURCE_ONLINE_URL && !url.isNullOrEmpty() -> url
                    else -> null
                }
            }?.let { res ->
                if (mHideBottomOpt) {
                    // Without the bottom bar, the image is loaded directly into the view with no
                    // watermark.
                    Glide.with(holder.photoView)
                        .load(res)
                        .into(holder.photoView)
                } else {
                    // 协程
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // Loaded at original size on IO because get() blocks, and the watermark is
                        // drawn on the full bitmap. A load or decode failure sets no image.
                        val originalBitmap = try {
                            Glide.with(context)
                                .asBitmap()
                                .load(res)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get()
                        } catch (e: Exception) {
                            return@launch
                        }
                        val resultBitmap = WatermarkUtils.addWatermark(
                            originalBitmap,
                            watermark,
                            mUserName
                        )
                        withContext(Dispatchers.Main) {
                            // 只在 holder 仍绑定同一位置时设置图片
                            if (holder.bindingAdapterPosition == position) {
                                holder.photoView.setImageBitmap(resultBitmap)
                            }
                        }
                    }
                }
            }
            // Tapping anywhere on the page closes the preview. The cast makes the tap a no-op when
            // the adapter was given a non-Activity context.
            ViewClickBinder.bindClick(holder.clPhoto) {
                (context as? Activity)?.finish()
            }
            holder.photoView.setOnClickListener {
                (context as? Activity)?.finish()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder = LayoutInflater.from(context)
            .inflate(
                R.layout.item_image_preview,
                parent,
                false
            )
            .let { view ->
                ViewHolder(view)
            }

        /**
         * clear only cancels requests started with into() in the hidden-bar branch. Results from
         * watermark coroutines are discarded by the position check instead.
         */
        override fun onViewRecycled(holder: ViewHolder) {
            Glide.with(holder.photoView).clear(holder.photoView)
            super.onViewRecycled(holder)
        }
    }

    /**
     * Saves each bitmap to the gallery on IO behind a loading spinner, then dismisses it and shows
     * a toast on the main thread.
     */
    fun saveImgIntoAlbum(vararg bitmaps: Bitmap) {
        // Returns before any popup is shown, so an empty call has no visible effect.
        if (bitmaps.isEmpty()) return

        // Back or an outside touch dismisses only the spinner. The save coroutine keeps running
        // and still shows the toast.
        val pop = XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asLoading(null, LoadingPopupView.Style.Spinner)
            .show()

        lifecycleScope.launch(Dispatchers.IO)
        {
            // Each name combines the time read for that bitmap with its index, for example
            // Scan_<time>_0 and Scan_<time>_1 for two bitmaps. The result of saveBitmapToGallery
            // is not checked, so the toast follows every run.
            bitmaps.forEachIndexed { index, it ->
                BitmapUtils.saveBitmapToGallery(
                    this@ImgPreviewListActivity,
                    it,
                    "Scan_" + NetTime.getTimeMillis() + "_$index"
                )
            }
            withContext(Dispatchers.Main) {
                pop.dismiss()
                ToastUtils.showShort(R.string.scan_idcard_save_into_album)
            }
        }
    }

    /**
     * Only the field matching source is expected to be set. The other two stay null, and the
     * selection rule in the adapter and download handler relies on that.
     */
    data class ImgPreviewBean(
        val source: Int,
        var filePath: String? = null,
        var resId: Int? = null,
        var url: String? = null
    )

    override fun hasTranslucentStatusBar(): Boolean {
        return true
    }
}
