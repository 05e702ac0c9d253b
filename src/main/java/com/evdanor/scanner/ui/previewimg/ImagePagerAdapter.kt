/*
 * Pages through a list of image paths, loading each into a full page with Glide and labelling it
 * with its one-based position. Tapping anywhere on a page closes the hosting screen.
 */
package com.evdanor.scanner.ui.previewimg

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import viewclick.onClick as click

class ImagePagerAdapter(private val context: Context, private val imagePaths: List<String>) : RecyclerView.Adapter<ImagePagerAdapter.ViewHolder>()  {


    override fun getItemCount(): Int {
        return imagePaths.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imagePath = imagePaths[position]
        Glide.with(context).load(imagePath).into(holder.imageView)
        // Shows the one-based page number, so position 0 is labelled "1".
        holder.tvPageIndex.setText("${position + 1}")
        holder.itemView.click {
            (holder.imageView.context as Activity).finish()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(com.evdanor.scanner.R.layout.item_preview_img, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(com.evdanor.scanner.R.id.imageView)
        var tvPageIndex: TextView = itemView.findViewById(com.evdanor.scanner.R.id.tv_page_index)
    }
}
