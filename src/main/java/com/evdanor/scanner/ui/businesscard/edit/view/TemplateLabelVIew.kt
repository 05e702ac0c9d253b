/*
 * Renders one template item as a text row with an optional square icon, with every size scaled by
 * the factor prop. addView creates the view, attaches it to the parent at full width and
 * wrap-content height, sets its bottom spacing and then calls setData. setData keeps the item and
 * styles the label from it, then hands off to setContent. setContent writes the entered text back
 * into that same item, so content and type always read the item's current state. Clicks anywhere
 * on the row report the current type.
 */
package com.evdanor.scanner.ui.businesscard.edit.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.evdanor.scanner.R
import com.evdanor.scanner.databinding.LayoutTemplateLabelBinding
import com.evdanor.scanner.extension.isRTL
import com.evdanor.scanner.network.entity.resp.ContentType
import com.evdanor.scanner.network.entity.resp.Item
import viewclick.onClick as clickWithTrigger

class TemplateLabelVIew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
    ConstraintLayout(context, attrs, defStyleAttr),ITemplateVIew{

    private val binding: LayoutTemplateLabelBinding = LayoutTemplateLabelBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    companion object{
        fun addView(context: Context, parentView: ViewGroup,prop:Float, lineSpace:Int, iconTextSpace:Int, item:Item):TemplateLabelVIew{
            val view = TemplateLabelVIew(context)
            parentView.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
            // Bottom padding in pixels is lineSpace times prop, truncated; for example lineSpace
            // 10 and prop 1.5 give 15.
            view.setPadding(view.paddingLeft,view.paddingTop,view.paddingRight,(lineSpace*prop).toInt())
            view.setData(prop,iconTextSpace,item)
            return view
        }
    }

    override val content: String
        get() {
            return item?.inputText ?: ""
        }
    override fun animBg(lifecycle: LifecycleCoroutineScope) {
        anim(lifecycle,binding.ivBg)
    }

    override val type: ContentType get() {
        // Falls back to ADDRESS both before setData runs and when the item's type matches no
        // ContentType value.
        return ContentType.values().find { it.value == item?.type } ?: ContentType.ADDRESS
    }

    /**
     * Stays null until setData runs; until then content returns "" and setContent can only show a
     * null default.
     */
    private var item:Item?=null

    fun setData(prop: Float, iconTextSpace: Int, item: Item){
        this.item = item
        with(binding){
            val txt = item.inputText ?: item.def_txt
            // font_size is in template units and prop converts it to pixels; for example 12 times
            // 2.0 sets 24px.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,item.font_size * prop)
            tvContent.gravity = getGravity(item.hori_pos)
            if (binding.isRTL){
                tvContent.textDirection = View.TEXT_DIRECTION_RTL
            }
            // The colour is applied only when the string is non-empty; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            item.font_color.takeIf {
                !it.isNullOrEmpty()
            }?.also {
                tvContent.setTextColor(Color.parseColor(it))
            }

            item.font_name?.takeIf {
                !it.isNullOrEmpty()
            }?.also {
                // A name containing "outfit-400" selects outfit_r, and any other non-empty name
                // selects outfit.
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
            // Inside apply, this is the icon URL. The icon's size and the text's start margin are
            // changed only when a URL is present, so rows without an icon keep their inflated
            // layout.
            item.icon_url?.takeIf {
                !it.isNullOrEmpty()
            }?.apply {
                ivIcon.isVisible = true
                // Square side in pixels; for example icon_side 20 and prop 1.5 give 30.
                val iconSideLength =  (item.icon_side * prop).toInt()
                ivIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = iconSideLength
                    height = iconSideLength
                }

                tvContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = (iconTextSpace * prop).toInt()
                }
                Glide.with(ivIcon)
                    .load(this)
                    .into(binding.ivIcon)
            }
            // Stores a null inputText back into the item as "".
            setContent(item.inputText)
        }
    }

    override fun setIconPath(path: String?) = super.setIconPath(path)

    override fun setContent(content:String?) {
        item?.inputText = content ?: ""
        // An empty or null entry shows def_txt while inputText stays "", so content still reports
        // nothing entered.
        if (!item?.inputText.isNullOrEmpty()) {
            binding.tvContent.text = content
        } else {
            binding.tvContent.text = item?.def_txt
        }
    }

    override fun getGravity(gravity: Int): Int {
        return super.getGravity(gravity)
    }
    override fun registerClick(onClick: (type: ContentType) -> Unit) {
        // type is read when the click happens, so it reflects the item at that moment.
        binding.root.clickWithTrigger {
            onClick(type)
        }
    }
}
