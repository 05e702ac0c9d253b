/*
 * Places a single title block at an absolute position inside its parent and always reports the
 * NAME content type. addView turns the title's top and bottom x coordinates and its top y into a
 * width and start and top margins, each scaled by prop, and pins the view to the parent's
 * top-start corner. It then calls setData, which styles the text and passes the entered text to
 * setContent. The TitleInfo kept by setData is the state that content and setContent share. Only
 * taps on the text itself report clicks.
 */
package com.evdanor.scanner.ui.businesscard.edit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.evdanor.scanner.R
import com.evdanor.scanner.databinding.LayoutTemplateTitleBinding
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.network.entity.resp.ContentType
import com.evdanor.scanner.network.entity.resp.TitleInfo
import viewclick.onClick as clickWithTrigger

class TemplateTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
    ConstraintLayout(context, attrs, defStyleAttr), ITemplateVIew {

    private val binding: LayoutTemplateTitleBinding = LayoutTemplateTitleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override val content: String
        get() {
            return titleInfo?.inputText ?: ""
        }

    override fun animBg(lifecycle: LifecycleCoroutineScope) {
        anim(lifecycle,binding.ivBg)
    }

    companion object{
        fun addView(context: Context, parentView: ViewGroup,prop:Float, titleInfo: TitleInfo): TemplateTitleView {
            val view = TemplateTitleView(context)
            // The width is the horizontal span, and only the top y coordinate is used, so the
            // height wraps the text. For example, topX 20, bottomX 220, topY 30 and prop 0.5 give
            // a width of 100, a start margin of 10 and a top margin of 15.
            val width = ((titleInfo.getBottomX() - titleInfo.getTopX()) * prop).toInt()
            val topMargin = (titleInfo.getTopY() * prop).toInt()
            val startMarin = (titleInfo.getTopX() * prop).toInt()
            // The startToStart and topToTop constraints take effect only when parentView is a
            // ConstraintLayout.
            val cusParams = ConstraintLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = startMarin
                this.topMargin = topMargin
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            parentView.addView(view, cusParams)
            view.setData(prop,titleInfo)
            return view
        }
    }
    override val type: ContentType get() {
        return ContentType.NAME
    }



    /**
     * Remains null until setData runs, and until then content returns "".
     */
    private var titleInfo: TitleInfo?=null

    fun setData(prop: Float, titleInfo: TitleInfo){
        this.titleInfo = titleInfo
        with(binding){
            val txt = titleInfo.inputText ?: titleInfo.def_txt
            // The size in pixels is font_size times prop.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleInfo.font_size * prop)
            tvContent.gravity = getGravity(titleInfo.hori_pos)
            if (binding.isRTL){
                tvContent.textDirection = View.TEXT_DIRECTION_RTL
            }
            // A non-empty colour string must be parseable by Color.parseColor, which otherwise
            // throws.
            titleInfo.font_color.takeIf {
                !it.isNullOrEmpty()
            }?.also {
                tvContent.setTextColor(Color.parseColor(it))
            }

            titleInfo.font_name?.takeIf {
                !it.isNullOrEmpty()
            }?.also {
                // A font name containing "outfit-400" maps to outfit_r, and any other non-empty
                // name maps to outfit.
                ResourcesCompat.getFont(context,
                    if (it.contains("outfit-400")){
                        R.font.outfit_r
                    } else{
                        R.font.outfit
                    }
                ).also { font ->
                    tvContent.typeface = font
                }
            }
            setContent(titleInfo.inputText)
        }
    }

    override fun setIconPath(path: String?) = super.setIconPath(path)

    override fun setContent(content:String?) {
        // A null value is stored as "", so afterwards inputText is never null.
        titleInfo?.inputText = content ?: ""
        // When nothing has been entered, def_txt is shown while inputText stays empty.
        if (!titleInfo?.inputText.isNullOrEmpty()) {
            binding.tvContent.text = content
        } else {
            binding.tvContent.text = titleInfo?.def_txt
        }
    }

    override fun getGravity(gravity: Int): Int {
        return super.getGravity(gravity)
    }
    override fun registerClick(onClick: (type: ContentType) -> Unit) {
        // Unlike the label row, only the text view is clickable, not the whole layout.
        binding.tvContent.clickWithTrigger {
            onClick(type)
        }
    }
}
