// Stand-in for the CircleProgress library's DonutProgress (not on Maven Central): a ring whose
// finished part is drawn in finishedStrokeColor.
package com.github.lzyzsd.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DonutProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 6f }
    var progress = 0f
        set(value) { field = value; invalidate() }
    var finishedStrokeColor = 0
        set(value) { field = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        paint.color = finishedStrokeColor
        val inset = paint.strokeWidth
        // The sweep always divides by 100 and draws no unfinished ring or text, and the attributes
        // passed in are not read, unlike the library's DonutProgress with its max, inner text and
        // unfinished stroke.
        canvas.drawArc(RectF(inset, inset, width - inset, height - inset), -90f, 360f * progress / 100f, false, paint)
    }
}
