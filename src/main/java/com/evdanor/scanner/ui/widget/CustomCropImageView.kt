/*
 * Extends the crop view so other code can observe its raw touch stream and so rotation is skipped
 * while no image is set.
 */
package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.isseiaoki.simplecropview.CropImageView
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class CustomCropImageView : CropImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * A `PublishSubject` replays nothing, so subscribers see only events that arrive after they
     * subscribe.
     */
    private val touches: PublishSubject<MotionEvent> = PublishSubject.create()

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each non-null event is published before the parent handles it, whatever the parent
        // returns.
        event?.let { touches.onNext(it) }
        return super.onTouchEvent(event)
    }

    fun touches(): Observable<MotionEvent> {
        return touches
    }

    override fun rotateImage(degrees: CropImageView.RotateDegrees?) {
        // Without a drawable, the rotation request is dropped rather than passed to the parent.
        if (drawable == null) return
        super.rotateImage(degrees)
    }
}
