/*
 * Shows a bottom sheet with one text input per content type in list, plus a logo picker, and
 * reports the entered values through onResult. initView seeds cache and the inputs from the
 * template's saved text. Input listeners write cache, and the album picker and delete button
 * change imageUri; all three reset whether save is enabled. On save, a newly picked image is
 * copied into the app's external files directory. A map holding every type in list is then built
 * from cache and the logo path, passed to onResult, and the dialog is dismissed.
 */
package com.evdanor.scanner.ui.businesscard.edit.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import com.bumptech.glide.Glide
import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.base.BaseBottomDialogFragment
import com.evdanor.scanner.databinding.DialogBusinessEditBinding
import com.evdanor.scanner.download.FileTool
import com.evdanor.scanner.network.entity.resp.ContentInfo
import com.evdanor.scanner.network.entity.resp.ContentType
import com.evdanor.scanner.network.entity.resp.Coordinate
import com.evdanor.scanner.network.entity.resp.TemplateItem
import com.evdanor.scanner.network.entity.resp.TitleInfo
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.ui.widget.CommonInputView
import com.evdanor.scanner.utils.DisplayUtil
import viewclick.onClick
import java.io.File

/**
 * list fixes both which inputs appear and which keys the result map has. selectLogoPath is an
 * existing logo file path shown on open and returned on save, unless a new image is picked or the
 * logo is deleted.
 */
class BusinessCardEditDialog(
    val list: List<ContentType>,
    val templateItem: TemplateItem,
    var selectLogoPath: String?,
    val onResult: (ArrayMap<ContentType, String>) -> Unit
) : BaseBottomDialogFragment() {
    // The system restores the dialog through this constructor; the base class then closes it.
    constructor() : this(emptyList(), TemplateItem(0, 1, "", 0, "", "", "", 0, 0, "", "", Coordinate("", ""),
        Coordinate("", ""), TitleInfo(0, "", "", 0, 0, "", "", ""), ContentInfo("", "", 0, 0, emptyList())), null, {})

    private var _binding: DialogBusinessEditBinding? = null
    /**
     * Set only by the album picker and cleared by delete; while non-null, save copies this image
     * instead of reusing selectLogoPath.
     */
    private var imageUri: Uri? = null
    private val child = mutableListOf<CommonInputView>()
    /**
     * Latest text per type. A type that was never edited and has no saved template text has no
     * entry, and save fills in an empty string for it.
     */
    private val cache = ArrayMap<ContentType, String>()

    /**
     * A null uri, as when the picker is closed without a choice, changes nothing, while a picked
     * image alone is enough to enable save.
     */
    private val mLauncherAlbum = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            imageUri = it
            _binding?.ivSelect?.setImageURI(it)
            _binding?.groupSelect?.visibility = View.VISIBLE
            _binding?.ivAdd?.visibility = View.GONE
            changeCreateBtnEnable(true)
        }
    }

    private fun creteEditText(
        type: ContentType,
        hint: String,
        value: String,
        inputType: Int? = null,
        imeOptions: Int? = null,
        curValue: String? = null
    ): CommonInputView {
        val editText = CommonInputView(requireContext())
        editText.setDefault(hint,value)
        editText.setInputType(inputType)
        editText.setImeOptions(imeOptions)
        curValue?.let {
            editText.setText(it)
        }
        editText.setOnTextChanged {
            // Counts every registered input, not just this one, so save stays enabled while any
            // field has text or an image is picked.
            val totalLen = child.count { !it.text.isNullOrBlank() }
            val isEnable = totalLen > 0 || imageUri != null
            cache[type] = it?.toString() ?: ""
            changeCreateBtnEnable(isEnable)
        }
        return editText
    }

    override fun creteBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        setAdjustHeight(true)
        _binding = DialogBusinessEditBinding.inflate(inflater)
        return _binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.track("Business_Edit_EditDialoge_Show",
            "ID" to templateItem.id.toString())
        val dialogBinding = _binding ?: return

        dialogBinding.ivClose.onClick {
            EventReport.track("Business_Edit_EditDialoge_Close_Click",
                "ID" to templateItem.id.toString())
            dismiss()
        }
        dialogBinding.ivAdd.onClick {
            mLauncherAlbum.launch("image/*")
        }
        dialogBinding.ivDelete.onClick {
            imageUri = null
            // Empties the preset path too, so saving after a delete returns an empty LOGO value.
            selectLogoPath = ""
            dialogBinding.groupSelect.visibility = View.GONE
            dialogBinding.ivAdd.visibility = View.VISIBLE
            val tmp = child.count { !it.text.isNullOrBlank() }
            // With no text left, save stays enabled only when list has exactly one type; for
            // example, a list holding only LOGO can still be saved with the logo removed.
            val isEnable = tmp > 0 || list.size == 1
            changeCreateBtnEnable(isEnable)
        }
        dialogBinding.tvSave.onClick {
            EventReport.track("Business_Edit_EditDialoge_Save_Click",
                "ID" to templateItem.id.toString())
            var localLogo: String? = null
            // A new pick is copied to a file named with the current millisecond time and a .jpg
            // suffix; a failed copy yields an empty path.
            imageUri?.let { uri ->
                val file = File(
                    CTX.appContext.getExternalFilesDir(null),
                    "${System.currentTimeMillis()}.jpg"
                )
                localLogo = if (FileTool.copyImageFromUri(requireContext(),uri, file)) {
                    file.path
                } else {
                    ""
                }
            } ?: run {
                localLogo = selectLogoPath
            }
            val r = ArrayMap<ContentType, String>()
            list.forEach {
                if (it == ContentType.LOGO) {
                    r[ContentType.LOGO] = localLogo ?: ""
                } else {
                    val item = cache[it] ?: ""
                    r[it] = item
                }
            }
            onResult(r)
            dismiss()
        }
        // Save starts disabled, and prefilled text does not enable it until an input changes or an
        // image is picked.
        changeCreateBtnEnable(false)
        // Caps the scroll area at 70% of the screen height; for example, 2000 px gives 1400 px.
        dialogBinding.viewScroll.setMaxHeight((DisplayUtil.getScreenHeight() * 0.7f).toInt())
        if (!selectLogoPath.isNullOrEmpty()) {
            dialogBinding.groupSelect.visibility = View.VISIBLE
            dialogBinding.ivAdd.visibility = View.GONE
            Glide.with(dialogBinding.ivSelect).load(File(selectLogoPath)).into(dialogBinding.ivSelect)
        }
        list.forEach { type ->
            val item = templateItem.content_info.item_list.find { it.type == type.value }
            var title = ""
            var inputType: Int? = null
            // Set only for NAME, which falls back to the template's title info for its hint and
            // saved text.
            var titleInfo:TitleInfo? = null
            when (type) {
                ContentType.NAME -> {
                    titleInfo = templateItem.title_info
                    title = getString(R.string.App_Create52)
                }

                ContentType.LOGO -> {
                    title = getString(R.string.App_Business_Card5)
                }

                ContentType.EMAIL -> {
                    title = getString(R.string.App_Business_Card6)
                    inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                }

                ContentType.PHONE -> {
                    title = getString(R.string.App_Business_Card7)
                    inputType = InputType.TYPE_CLASS_PHONE
                }

                ContentType.ADDRESS -> {
                    title = getString(R.string.App_Create11)
                }

                ContentType.COMPANY_WEBSITE -> {
                    title = getString(R.string.barcode_schema_url)
                }

                ContentType.PERSONAL_HOMEPAGE -> {
                    title = getString(R.string.App_Business_Card8)
                }

                ContentType.SSID -> {
                    title = getString(R.string.App_Business_Card9)
                }

                else -> {
                    title = getString(R.string.App_Create27)
                }
            }
            // The hint prefers the item's default text, then the title info's, then an empty
            // string.
            val hint = item?.def_txt ?: titleInfo?.def_txt ?: ""
            // Seeds cache with saved text, so a prefilled field the user never touches is still
            // returned on save.
            if (!item?.inputText.isNullOrEmpty() || !titleInfo?.inputText.isNullOrEmpty()) {
                cache[type] = item?.inputText ?: titleInfo?.inputText ?: ""
            }
            // The title is passed as the hint argument and the template's default text as the
            // value argument.
            val editText = creteEditText(type, title, hint, inputType,
                curValue = item?.inputText ?: titleInfo?.inputText)
            // A LOGO input is built but never shown or counted; the logo row is shown instead.
            if (type == ContentType.LOGO) {
                dialogBinding.tvLogoTitle.text = title
                dialogBinding.llLogo.visibility = View.VISIBLE
            } else {
                dialogBinding.llContent.addView(
                    editText,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = DisplayUtil.dp2px(10f)
                    }
                )
                child.add(editText)
            }
        }
    }

    /**
     * Dismissing by back press or an outside touch logs the same event as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        EventReport.track("Business_Edit_EditDialoge_Close_Click",
            "ID" to templateItem.id.toString())
    }

    private fun changeCreateBtnEnable(isEnable: Boolean) {
        _binding?.tvSave?.isEnabled = isEnable
    }
}
