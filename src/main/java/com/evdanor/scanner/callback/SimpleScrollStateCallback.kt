/*
 * Reports which adapter positions are on screen for the given RecyclerView, filtered to fully
 * shown items when isCompletelyVisible is set. newScrollCallback builds a scroll listener that has
 * to be added to the RecyclerView before anything is reported. On each scroll it forwards dx and a
 * running vertical offset to the listener. When scrolling settles or a zero-distance scroll
 * arrives, it calls emitVisibleItems, which reads the first and last visible positions from a
 * linear or grid layout manager and passes them through check to onItemsVisible.
 */
package com.evdanor.scanner.callback

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SimpleScrollStateCallback(
    val recyclerView: RecyclerView,
    val iVisualItems: VisibleItemsListener,
    val isCompletelyVisible: Boolean = false,
    val isIDLE: Boolean = false
) {

    /**
     * Receiver of scroll and visibility events; onScrolled's second argument is the accumulated,
     * sign-flipped vertical offset rather than the raw dy of that scroll step.
     */
    interface VisibleItemsListener {
        fun onScrolled(dx: Int, dy: Int)
        fun onItemsVisible(items: List<Int>)
    }

    /**
     * No-op base so callers can override just one of the two callbacks.
     */
    open class SimpleVisibleItemsListener : VisibleItemsListener {
        override fun onScrolled(dx: Int, dy: Int) {}
        override fun onItemsVisible(items: List<Int>) {}
    }

    /**
     * Emits every position from first to last inclusive. maxOf clamps NO_POSITION (-1) up to 0, so
     * an empty list gives the range 0..-1 and the listener receives an empty list.
     */
    private fun check(firstPosition: Int, lastPosition: Int, manager: LinearLayoutManager) {
        val items = mutableListOf<Int>()
        for (i in maxOf(firstPosition, 0)..lastPosition) {
            if (isCompletelyVisible) {
                val iv = manager.findViewByPosition(i)
                // Keeps a position only if its view exists and all of it is on screen.
                // Positions with no laid-out view are dropped.
                val rect = Rect()
                if (iv?.getGlobalVisibleRect(rect) == true && rect.width() == iv.width && rect.height() == iv.height) {
                    items.add(i)
                }
            } else {
                items.add(i)
            }
        }

        // The listener is called even when the list is empty.
        iVisualItems.onItemsVisible(items)
    }

    /**
     * Can be called directly to report the current range without waiting for a scroll; layout
     * managers that are not linear or grid emit nothing.
     */
    fun emitVisibleItems() {
        val manager = recyclerView.layoutManager
        if (manager is LinearLayoutManager) {
            val firstPosition = manager.findFirstVisibleItemPosition()
            val lastPosition = manager.findLastVisibleItemPosition()

            check(firstPosition, lastPosition, manager)
        } else if (manager is GridLayoutManager) {
            val firstPosition = manager.findFirstVisibleItemPosition()
            val lastPosition = manager.findLastVisibleItemPosition()

            check(firstPosition, lastPosition, manager)
        }
    }

    fun newScrollCallback(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            /**
             * Each listener returned by newScrollCallback keeps its own counter starting at 0; dy
             * of 30 then 20 leaves it at -50.
             */
            private var yScrolledPosition = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                yScrolledPosition -= dy
                iVisualItems.onScrolled(dx, yScrolledPosition)

                // RecyclerView reports dx and dy of 0 when the visible range changes after a
                // layout pass, so this reports items that appear without any scrolling.
                if (dx == 0 && dy == 0) {
                    emitVisibleItems()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only once scrolling stops, not on every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    emitVisibleItems()
                }
            }
        }
    }
}
