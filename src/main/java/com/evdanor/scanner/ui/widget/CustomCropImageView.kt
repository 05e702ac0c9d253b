package com.evdanor.scanner.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.isseiaoki.simplecropview.CropImageView
import io.reactivex.subjects.a_2
import reactive.RxObservable

class CustomCropImageView : CropImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val touches: a_2<MotionEvent> = a_2()

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each non-null event is emitted before the crop view handles it, so observers see every
        // touch, including ones super consumes.
        event?.let { touches.e(it) }
        return super.onTouchEvent(event)
    }

    fun touches(): RxObservable<MotionEvent> {
        return touches
    }

    override fun rotateImage(degrees: CropImageView.RotateDegrees?) {
        // Rotation is ignored while no image is loaded.
        if (drawable == null) return
        super.rotateImage(degrees)
    }
}
