/*
 * Renders a news article body as a list of rows whose item type is a ContentItemType ordinal, each
 * mapped in init to a text, image or ad layout. convert fills text rows with item.content, loads
 * image rows as a bitmap from the address held in item.content, and gives ad rows vertical
 * margins.
 */
package com.evdanor.scanner.ui.news.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evdanor.scanner.R
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.model.NewsData.ContentItemType

class NewsContentAdapter : BaseMultiItemQuickAdapter<NewsData.NewsContentMulti, BaseViewHolder>() {

    init {
        addItemType(ContentItemType.AD.ordinal, R.layout.item_ad_native_9)
        addItemType(ContentItemType.TEXT.ordinal, R.layout.item_news_detail_content)
        addItemType(ContentItemType.IMAGE.ordinal, R.layout.item_news_details_image)

    }

    /**
     * Switches on the holder's view type, which comes from the same ordinals registered in init.
     */
    override fun convert(holder: BaseViewHolder, item: NewsData.NewsContentMulti) {
        when (holder.itemViewType) {
            ContentItemType.TEXT.ordinal -> {
                holder.setText(R.id.tv_content, item.content)
            }

            ContentItemType.IMAGE.ordinal -> {
                // A tag keyed by R.id.iv_image holds the last Glide target for this view. That
                // target is cleared before a new load, so a recycled row does not later receive
                // the bitmap of the item it showed before.
                val imageView = holder.getView<ImageView>(R.id.iv_image)
                (imageView.getTag(R.id.iv_image) as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
                val target = Glide.with(context).asBitmap().load(item.content)
                    .into(object : CustomTarget<Bitmap>() {
                        // The view is emptied so it no longer draws the released bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            imageView.setImageDrawable(placeholder)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The ratio string gives the row the bitmap's shape; a 1080 by 720
                            // image gives "1080:720". The cast requires the ImageView's parent to
                            // be a ConstraintLayout.
                            val imageViewSize = "${resource.width}:${resource.height}"
                            val ivImage = holder.getView<ImageView>(R.id.iv_image)
                            val params = ivImage.layoutParams as ConstraintLayout.LayoutParams
                            params.dimensionRatio = imageViewSize
                            ivImage.layoutParams = params

                            holder.setImageBitmap(R.id.iv_image, resource)
                        }
                    })
                // Stored so the next convert on this view can cancel this request.
                imageView.setTag(R.id.iv_image, target)
            }

            ContentItemType.AD.ordinal -> {
                val itemView = holder.itemView
                // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds for
                // rows inside a RecyclerView. The 10 dp is converted to pixels for the current
                // screen density.
                val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = SizeUtils.dp2px(10f)
                params.bottomMargin = SizeUtils.dp2px(10f)
                itemView.layoutParams = params
            }
        }
    }
}
