/*
 * Implements View.OnScrollChangeListener by handing the view, both scroll positions and the stored
 * offset, callback, fragment and binding to a static handler on ScanEntranceFragment.
 */
package com.evdanor.scanner.ui.scanentrance

import android.view.View
import com.evdanor.scanner.databinding.FragmentScanEntranceBinding
import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function1

// Forwards scroll changes to one of the fragment's scroll handlers, chosen by mode
class ScanEntranceScrollListener(
    val offsetRef: Ref.FloatRef,
    val listener: Function1<View, Unit>,
    val fragment: ScanEntranceFragment,
    val binding: FragmentScanEntranceBinding,
    val mode: Int
) : View.OnScrollChangeListener {

    /**
     * Mode 0 routes to onScrollProgressChanged, and any other value routes to onHotNewsScrolled.
     */
    private val MODE_PROGRESS = 0

    override fun onScrollChange( v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when(mode) {
            MODE_PROGRESS -> ScanEntranceFragment.onScrollProgressChanged(offsetRef, listener, fragment, binding, v, scrollX, scrollY, oldScrollX, oldScrollY)

            else -> ScanEntranceFragment.onHotNewsScrolled(offsetRef, listener,  fragment, binding, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

    }

}
