// Stand-in for AVLoadingIndicatorView (com.wang.avi), not served by any registry here: only the members this app calls.
package com.wang.avi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** Loading indicator: shown and hidden through its visibility; draws a grey placeholder. */
class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.LTGRAY)
    }
}
