/*
 * Opens a PDF file into a platform PdfRenderer and lists its pages vertically, one ImageView per
 * page. loadPdf sets the page count that the adapter reads as its item count. Each bind renders
 * its page synchronously at the list's width. Scrolling reports the top visible page through
 * notifyPage, which drops repeats. The renderer and file descriptor are closed on every new load
 * and when the view is detached.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/**
 * Shows the pages of a PDF file one under another, drawn with the platform PdfRenderer, and tells
 * [setOnPageChangedListener] which page is at the top (zero-based) and how many there are.
 */
class PdfRendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context)
    private val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    /**
     * Zeroing this in closeRenderer also empties the list at its next refresh.
     */
    private var pageCount = 0
    /**
     * -1 means no page has been reported, so page 0 of a new file still gets through notifyPage.
     */
    private var currentPage = -1
    private var onPageChanged: ((index: Int, pageCount: Int) -> Unit)? = null

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = PageAdapter()
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = layoutManager.findFirstVisibleItemPosition()
                // NO_POSITION comes back when the list has no items, and nothing is reported then.
                if (first != RecyclerView.NO_POSITION) notifyPage(first)
            }
        })
    }

    /** Opens [file] and shows its pages from the first; an unreadable file shows nothing. */
    fun loadPdf(file: File) {
        // Releases the previous document before opening the next.
        closeRenderer()
        try {
            val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            fileDescriptor = fd
            val pdf = PdfRenderer(fd)
            renderer = pdf
            pageCount = pdf.pageCount
        } catch (e: Throwable) {
            e.printStackTrace()
            // Whatever opened before the failure is closed, and pageCount returns to 0, so the
            // list shows no pages.
            closeRenderer()
        }
        currentPage = -1
        @Suppress("NotifyDataSetChanged")
        recyclerView.adapter?.notifyDataSetChanged()
        // Reports page 0 directly, so the first page is announced without waiting for a scroll.
        if (pageCount > 0) notifyPage(0)
    }

    fun setOnPageChangedListener(listener: (index: Int, pageCount: Int) -> Unit) {
        onPageChanged = listener
        // A listener set after loading gets the current page at once.
        if (currentPage >= 0) listener(currentPage, pageCount)
    }

    private fun notifyPage(index: Int) {
        // onScrolled fires many times within one page; this limits the listener to one call per
        // page change.
        if (index == currentPage) return
        currentPage = index
        onPageChanged?.invoke(index, pageCount)
    }

    /** Draws page [index] scaled to [width] px, on white; null when it can't be read. */
    private fun renderPage(index: Int, width: Int): Bitmap? {
        val pdf = renderer ?: return null
        return try {
            // PdfRenderer allows one open page at a time, so renders are serialized on the
            // renderer.
            synchronized(pdf) {
                // use closes the page even when rendering throws, so the next openPage can
                // succeed.
                pdf.openPage(index).use { page ->
                    val w = if (width > 0) width else page.width
                    // Keeps the page's aspect ratio; for example, a 612x792 page at width 1080
                    // gives a height of 1397, and coerceAtLeast keeps it at least 1.
                    val h = (page.height.toFloat() * w / page.width).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    // Areas the page does not draw show as white rather than transparent.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun closeRenderer() {
        try {
            // The renderer is closed before the descriptor it reads from, and each close has its
            // own try so one failure doesn't skip the other.
            renderer?.close()
        } catch (_: Exception) {
        }
        try {
            fileDescriptor?.close()
        } catch (_: Exception) {
        }
        renderer = null
        fileDescriptor = null
        pageCount = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, loadPdf must be called again to show the file.
        closeRenderer()
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageAdapter.PageHolder>() {
        inner class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            /**
             * Together with WRAP_CONTENT, each row takes the height of its bitmap scaled to the
             * row width.
             */
            imageView.adjustViewBounds = true
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            return PageHolder(imageView)
        }

        override fun getItemCount(): Int = pageCount

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // Before layout the list's width is 0, so the screen width is used; a null bitmap
            // clears any image left in a recycled row.
            val width = recyclerView.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
            holder.imageView.setImageBitmap(renderPage(position, width))
        }
    }
}
