/*
 * Builds one side of a business-card editor, front or back, from the host activity's template.
 * Template coordinates are multiplied by pageWidth / template.width. The front side adds logo,
 * title and label views to `views`. The back side generates a QR code bitmap off the main thread.
 * Clicking a view opens `BusinessCardEditDialog`, whose result goes through `updateInfo` and is
 * pushed to `UndoRedoManager` as a full snapshot. Undo and redo replay snapshots through the same
 * `updateInfo` and refresh the activity's buttons. `onCreateView` must run before `initView` or
 * any public method, since it sets the binding and activity.
 */
package com.evdanor.scanner.ui.businesscard.edit

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.evdanor.scanner.base.BaseFragment
import com.evdanor.scanner.databinding.FragmentBusinessCardEditBinding
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeFormat
import com.evdanor.scanner.model.schema.Schema
import com.evdanor.scanner.model.schema.Url
import com.evdanor.scanner.network.entity.resp.ContentType
import com.evdanor.scanner.network.entity.resp.TemplateItem
import com.evdanor.scanner.scan.BarcodeImageProduct
import com.evdanor.scanner.ui.businesscard.edit.dialog.BusinessCardEditDialog
import com.evdanor.scanner.ui.businesscard.edit.view.ITemplateVIew
import com.evdanor.scanner.ui.businesscard.edit.view.TemplateIconView
import com.evdanor.scanner.ui.businesscard.edit.view.TemplateLabelVIew
import com.evdanor.scanner.ui.businesscard.edit.view.TemplateTitleView
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BusinessCardEditFragment : BaseFragment() {
    private var _binding: FragmentBusinessCardEditBinding? = null
    /**
     * Throws if read before `onCreateView` has set `_binding`.
     */
    private val binding get() = _binding!!

    private var _activity: BusinessCardEditActivity? = null
    private val activity get() = _activity!!

    /**
     * Holds the editable views in the order they were added. `updateInfo` finds a view by its
     * `type`, so only the first view of each type receives updates.
     */
    val views = ArrayList<ITemplateVIew>()
    private var qrCodeView: TemplateIconView? = null
    private var undoRedoManager = UndoRedoManager()
    /**
     * Falls back to the front side when no argument was passed.
     */
    private val isFront by lazy {
        arguments?.getBoolean("isFront") ?: true
    }

    companion object {
        // Template ids whose background is not mirrored in RTL layouts
        val filterRTL: ArrayList<Int> = arrayListOf(48, 46, 44, 42)

        /**
         * Passes the side flag through the arguments Bundle rather than a constructor parameter,
         * so Android can restore it when it recreates the fragment.
         */
        fun newInstance(isFront: Boolean): BusinessCardEditFragment {
            val args = Bundle()
            args.putBoolean("isFront", isFront)
            val fragment = BusinessCardEditFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun getViews(): List<ITemplateVIew> = views

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBusinessCardEditBinding.inflate(inflater)
        _activity = requireActivity() as BusinessCardEditActivity
        return binding.root
    }

    override fun initView() {
        // Returns without building anything if the view hierarchy is not there.
        val binding = _binding ?: return
        _activity?.template?.let { template ->
            // 背景图
            Glide.with(binding.ivBg)
                .load(if (isFront) template.front_img_url else template.back_img_url)
                .into(binding.ivBg)
            // check如果是RTL的话，反转背景
            if(binding.isRTL() && !filterRTL.contains(template.id)){
                binding.ivBg.scaleX = -1f
            }
            // 比例
            val scale = activity.pageWidth.toFloat() / template.width.toFloat()
            // logo
            if (isFront) {
                if (!TextUtils.isEmpty(template.logo_url)) {
                    val logoView = TemplateIconView.addView(
                        activity,
                        binding.root,
                        scale,
                        template.logo_url,
                        null,
                        template.logo_coordinate
                    )
                    // A logo path chosen earlier replaces the image loaded from `logo_url`.
                    if (!TextUtils.isEmpty(template.logoPath)) {
                        logoView.setIconPath(template.logoPath)
                    }
                    views.add(logoView)
                }
            }
            // 前端标题
            if (isFront) {
                views.add(
                    TemplateTitleView.addView(
                        activity, binding.root, scale, template.title_info
                    )
                )
            }
            // 前端文案
            if (isFront) {
                val contentInfo = template.content_info
                binding.llContainer.apply {
                    // With topX 40, bottomX 440 and scale 2, the container gets width 800 and
                    // marginStart 80, and its topMargin is topY × 2 plus 2.5dp.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = ((contentInfo.bottomX - contentInfo.topX) * scale).toInt()
                        topMargin =
                            (contentInfo.topY * scale).toInt() + DisplayUtil.dp2px(2.5f)
                        marginStart = (contentInfo.topX * scale).toInt()
                    }
                }
                // Each item becomes a label stacked inside `llContainer`, which is positioned by
                // the block above.
                contentInfo.item_list.forEachIndexed { index, item ->
                    views.add(
                        TemplateLabelVIew.addView(
                            activity,
                            binding.llContainer,
                            scale,
                            contentInfo.line_space,
                            contentInfo.icon_space,
                            item
                        )
                    )
                }
            } else {
                createDefaultQrcode(template, scale)
            }
            // 全部进行闪烁
            val map = ArrayMap<ContentType, String>()
            views.forEach { it ->
                it.animBg(lifecycleScope)
                // Opens the dialog for only the one type that the click callback supplies.
                it.registerClick {
                    edit(arrayListOf(it))
                }
                map[it.type] = it.content ?: ""
            }
            undoRedoManager.addState(map)
        }
    }


    private fun createDefaultQrcode(template: TemplateItem, scale: Float) {
        // The default QR code encodes the store listing for this app's own package name.
        val url = Url("https://play.google.com/store/apps/details?id=${activity.packageName}")
        // The bitmap is rendered on IO, and the view is created back on Main because it touches
        // the view tree.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = onSelect(url)
            withContext(Dispatchers.Main) {
                qrCodeView = TemplateIconView.addView(
                    activity,
                    binding.root,
                    scale,
                    "",
                    result,
                    template.qr_code_coordinate
                )
                // Templates in `filterRTL` keep an unmirrored background, so the QR view is forced
                // LTR to stay in the same place.
                if(filterRTL.contains(template.id))qrCodeView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
    }

    /**
     * The dialog callback receives only the values the user changed, keyed by type.
     */
    private fun edit(list: List<ContentType>) {
        BusinessCardEditDialog(list, activity.template, activity.template.logoPath) { it ->
            val infoMap = ArrayMap<ContentType, String>()
            views.forEach {
                infoMap[it.type] = it.content
            }
            it.forEach { type, value ->
                infoMap[type] = value
            }
            // The views are updated before the snapshot is recorded and before the buttons are
            // refreshed.
            updateInfo(it)
            undoRedoManager.addState(infoMap)
            checkEnable()
        }.showSingleDialog(childFragmentManager)
    }

    private fun updateInfo(it: ArrayMap<ContentType, String>) {
        it.forEach { (type, value) ->
            if (type == ContentType.LOGO) {
                // The logo path is also written to the activity's template, so later dialogs
                // (which `edit` passes `logoPath` to) start from it.
                activity.template.logoPath = value
                views.firstOrNull { it.type == ContentType.LOGO }?.let { view ->
                    view.setIconPath(value)
                }
            } else {
                views.firstOrNull { it.type == type }?.let { view ->
                    view.setContent(value)
                }
            }
        }
    }

    private fun checkEnable() {
        // "Revoke" maps to undo and "recovery" maps to redo.
        activity.onRevokeEnable(undoRedoManager.canUndo())
        activity.onRecoveryEnable(undoRedoManager.canRedo())
    }

    override fun observe() {
    }


    /**
     * Renders the current card layout into a Bitmap, and is null once the view is destroyed.
     */
    val bitmap
        get() = _binding?.root?.let {
            BitmapUtils.convertViewToBitmap(it)
        }

    fun gotoEdit() {
        // Opens a single dialog covering every view's type.
        edit(views.map { it.type })
    }

    /**
     * Applies the next snapshot if there is one. The buttons are refreshed either way, so they
     * reflect the manager's state after the call.
     */
    fun clickRecovery() {
        val newState = undoRedoManager.redo()
        if (newState != null) {
            newState.toString()
            updateInfo(newState)
            checkEnable()
        } else {
            checkEnable()
        }
    }

    fun clickRevoke() {
        val prevState = undoRedoManager.undo()
        if (prevState != null) {
            prevState.toString()
            updateInfo(prevState)
            checkEnable()
        } else {
            checkEnable()
        }
    }

    /**
     * Builds a generated QR `Barcode` for the schema and renders it to the size of
     * `qr_code_coordinate` scaled to the page. Returns null if rendering or parsing
     * `qr_code_color` throws.
     */
    suspend fun onSelect(schema: Schema): Bitmap? {
        val barcode = Barcode(
            text = schema.toBarcodeText(),
            formattedText = schema.toFormattedText(),
            format = BarcodeFormat.QR_CODE,
            schema = schema.schema,
            date = System.currentTimeMillis(),
            isGenerated = true
        )
        // This is the same page-to-template scale that `initView` computes.
        val scale = activity.pageWidth.toFloat() / activity.template.width.toFloat()
        val width =
            (((activity.template.qr_code_coordinate.bottomX - activity.template.qr_code_coordinate.topX) * scale).toInt())
        // For example, topY 100, bottomY 300 and scale 2 give a height of 400px.
        val height =
            (((activity.template.qr_code_coordinate.bottomY - activity.template.qr_code_coordinate.topY) * scale).toInt())
        val bitmap = try {
            BarcodeImageProduct.productBitmap(
                barcode, width, height, 0, Color.parseColor(activity.template.qr_code_color), 0
            )
        } catch (e: Exception) {
            e.cause?.message
            return null
        }
        // Switches to Main because callers such as `createDefaultQrcode` run this on IO, and it
        // pushes the bitmap to the QR view if one already exists.
        withContext(Dispatchers.Main) {
            qrCodeView?.setData(bitmap)
        }
        return bitmap
    }
}
