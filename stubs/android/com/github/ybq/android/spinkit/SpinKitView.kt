// Stand-in for SpinKit (com.github.ybq.android.spinkit), not served by any registry here: only the members this app calls.
package com.github.ybq.android.spinkit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** Spinner: shown and hidden through its visibility; draws a grey placeholder. */
class SpinKitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.LTGRAY)
    }
}
