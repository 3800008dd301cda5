/*
 * Draws a circular temperature gauge: a ringed dial, a dotted arc from a fixed start point to a
 * marker for the current value, scale labels, and the reading with an optional date or an
 * invalid-value message. updateValue stores the reading in tempValue for the text and animates the
 * companion's tempGraphValue, which onDraw turns into the arc's end angle. Each animation frame
 * and each property setter calls postInvalidate to request a redraw. The value 150.0 marks an
 * invalid reading in both properties and is stored as null. Because tempGraphValue lives in the
 * companion object, all instances share it, and initilize clears it so the next animation starts
 * from -30.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.state

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.qualario.technicalpremiummobile.utils.extension.dpiToPx
import com.qualario.technicalpremiummobile.utils.extension.spToPx
import java.text.DecimalFormat
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class TempGraph(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint: Paint = Paint()
    var dateValue: String? = null
        set(value) {
            field = value
            postInvalidate()
        }
    var tempValue: Double? = null
        /**
         * The setter is private, so the reading only changes through updateValue; 150.0 is stored
         * as null, which makes onDraw show invalidTempMessage.
         */
        private set(value) {
            field = if (value == 150.0) null else value
            postInvalidate()
        }
    private val colorFrom = FloatArray(3)
    private val colorTo = FloatArray(3)
    private val colorFraction = FloatArray(3)
    private var paddingBounds = RectF(0f, 0f, 0f, 0f)
    private val currentColor = FloatArray(3)
    companion object {
        private const val GRAPH_ANIMATION_TIME: Long = 1000
        // Shared by every TempGraph instance, this holds the value the arc currently shows, which
        // trails tempValue while an animation runs. 150.0 becomes null, which leaves only the
        // start dot.
        private var tempGraphValue: Double? = null
            set(value) {
                field = if (value == 150.0) null else value
            }

        private val backgroundColor1 = Color.parseColor("#fefefe")
        private val backgroundColor2 = Color.parseColor("#ffffff")
        private val borderColor = Color.parseColor("#e9e9e9")
        private val shadownColor = Color.parseColor("#f3f3f3")
        private val textColor = Color.parseColor("#383838")
        private val subtextColor = Color.parseColor("#666666")
        private val textColor2 = Color.parseColor("#999999")
        private val fillColor1 = Color.parseColor("#b0b0b0")
        private val fillColor2 = Color.parseColor("#FF8eb021")
        private val gradientColor1 = Color.parseColor("#35d0ec")
        private val gradientColor2 = Color.parseColor("#fd0000")
        private val gradientColor1b = Color.parseColor("#5ae0f8")
        private val gradientColor2b = Color.parseColor("#ff3f3f")

        // Always two decimals, e.g. 21.5 is shown as 21.50, with the decimal separator taken from
        // the default locale.
        private val tempFormat = DecimalFormat("0.00")

        fun initilize() {
            tempGraphValue = null
        }
    }
    var progress: Int = 50 //Initial progress
    var invalidTempMessage = "Temperatura no v\u00e1lida"

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 0.0f
        paint.color = Color.BLACK
        Color.colorToHSV(fillColor1, colorFrom)
        Color.colorToHSV(fillColor2, colorTo)
        // Per-unit HSV step, so colorFrom + colorFraction * progress runs from fillColor1 at
        // progress 0 to fillColor2 at 100; progress 50 gives the midpoint.
        for (i in 0..2) {
            colorFraction[i] = (colorTo[i] - colorFrom[i]) / 100f
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets each side by 7.5%. getCircleX/Y take half of this rect times 0.98 as the arc
        // radius, e.g. a 400 px wide view gives 340 / 2 * 0.98 = 166.6 px. Until the first size
        // change the rect is empty, so every arc point collapses onto the centre.
        paddingBounds = RectF((w * 0.075).toFloat(), (h * 0.075).toFloat(), (w * 0.925).toFloat(), (h * 0.925).toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }

        // Both dial radii scale with the width only.
        val radius = width * 0.42
        val innerCircleRadius = width * 0.38

        paint.style = Paint.Style.FILL
        paint.color = Color.LTGRAY
        // update color
        for (i in 0..2) {
            currentColor[i] = colorFrom[i] + colorFraction[i] * progress
        }

        paint.style = Paint.Style.FILL
        paint.color = backgroundColor1
        paint.strokeWidth = 0f
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = dpiToPx(context, 2).toFloat()
        canvas.drawCircle(width / 2f, height / 2f, radius.toFloat(), paint)

        paint.style = Paint.Style.FILL
        paint.strokeWidth = dpiToPx(context, 4).toFloat()
        paint.shader = null
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor1
        canvas.drawCircle(width / 2f, height / 2f, (radius * 0.97).toFloat(), paint)
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor2
        paint.strokeWidth = 0f
        // Casts a shadow 20 px below the inner disc; it is cleared right after so later shapes and
        // text are drawn without it.
        paint.setShadowLayer(20f, 0f, 20f, shadownColor)

        canvas.drawCircle(width / 2f, height / 2f, innerCircleRadius.toFloat(), paint)
        paint.clearShadowLayer()

        // The gradient spans 1.1 × width in view x-coordinates: cyan up to 40% of that span (0.44
        // × width), then blending to red. A dot's colour therefore depends on its x position, not
        // directly on the value.
        val gradientWidth = width * 1.1f

        val gradient = LinearGradient(
            0.0f,
            0.0f,
            gradientWidth,
            0.0f,
            intArrayOf(
                gradientColor1,
                gradientColor1,
                gradientColor2,
            ),
            floatArrayOf(0.0f, 0.4f, 1.0f),
            Shader.TileMode.MIRROR,
        )

        val gradient2 = LinearGradient(
            0.0f,
            0.0f,
            gradientWidth,
            0.0f,
            intArrayOf(
                gradientColor1b,
                gradientColor1b,
                gradientColor2b,
            ),
            floatArrayOf(0.0f, 0.4f, 1.0f),
            Shader.TileMode.MIRROR,
        )

        paint.shader = gradient
        paint.style = Paint.Style.FILL_AND_STROKE
        // Maps the value to degrees: -30 → 90 (left, beside the "-30" label), 0 → 180 (top), +30 →
        // 270 (right). A null value gives 45, the lower-left start point. Values below -45 give an
        // angle under 45, so the loop draws no dots, but the end marker is still drawn.
        val angle = 45.0 + ((tempGraphValue ?: -45.0) + 45.0) * 3.0
        // Draws one 10 px dot per whole degree; only the end marker uses the fractional part of
        // angle.
        for (i in 45..angle.toInt()) {
            canvas.drawCircle(getCircleX(i.toDouble()).toFloat(), getCircleY(i.toDouble()).toFloat(), 10f, paint)
        }
        paint.shader = gradient
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = dpiToPx(context, 2).toFloat()
        // Start marker at 45° and end marker at the current angle, each a gradient disc with a
        // smaller disc in the lighter gradient2 drawn on top.
        canvas.drawCircle(getCircleX(45.0).toFloat(), getCircleY(45.0).toFloat(), 13f, paint)
        canvas.drawCircle(getCircleX(angle).toFloat(), getCircleY(angle).toFloat(), 16f, paint)

        paint.shader = gradient2
        paint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawCircle(getCircleX(45.0).toFloat(), getCircleY(45.0).toFloat(), 5f, paint)
        canvas.drawCircle(getCircleX(angle).toFloat(), getCircleY(angle).toFloat(), 8f, paint)
        paint.shader = null
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL

        paint.color = textColor2
        paint.textSize = spToPx(context, 13).toFloat()

        paint.textAlign = Paint.Align.LEFT
        canvas.drawText("-30", 0f, (height / 2f) + spToPx(context, 3), paint)

        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText("+30", width.toFloat(), (height / 2f) + spToPx(context, 3), paint)

        paint.textAlign = Paint.Align.CENTER
        canvas.drawText("0", width / 2f, spToPx(context, 17).toFloat(), paint)

        paint.color = textColor
        paint.textSize = spToPx(context, 64).toFloat()
        paint.textAlign = Paint.Align.CENTER

        // A null reading is folded back into the 150.0 marker, so one comparison chooses between
        // showing the number and showing the message.
        val currentValue = tempValue ?: 150.0

        if (currentValue != 150.0) {
            val temp = tempFormat.format(currentValue)
            canvas.drawText(temp, width / 2f, (height / 2f) + spToPx(context, 15), paint)
            paint.color = subtextColor
            paint.textSize = spToPx(context, 18).toFloat()
            // The unit is placed 52 sp in from the right edge and above the centre line, at a
            // fixed spot rather than one measured from the number's width.
            val xPos = width.toFloat() - spToPx(context, 52)
            val yPos = (height / 2f) - spToPx(context, 19)
            canvas.drawText("ºC", xPos, yPos, paint)
            paint.color = subtextColor
            paint.textSize = spToPx(context, 22).toFloat()
            // The date is drawn only for a valid reading, below the number.
            dateValue?.let { canvas.drawText(it, width / 2f, (height / 2f) + spToPx(context, 56), paint) }
        } else {
            paint.color = subtextColor
            paint.textSize = spToPx(context, 18).toFloat()
            canvas.drawText(invalidTempMessage, width / 2f, (height / 2f) + spToPx(context, 5), paint)
        }
    }

    private fun getCircleX(angle: Double): Double {
        val zeroX = width / 2.0
        val radius = paddingBounds.width() / 2.0 * 0.98
        val angleRadius = angle * PI / 180.0
        // Angles run clockwise from the bottom: 0° is straight down, 90° left, 180° up, 270°
        // right. This holds because x subtracts the sine and y adds the cosine in screen
        // coordinates, where y grows downward.
        return zeroX - (sin(angleRadius) * radius)
    }

    private fun getCircleY(angle: Double): Double {
        val zeroY = height / 2.0
        // The vertical radius comes from the height, so a non-square view traces an ellipse.
        val radius = paddingBounds.height() / 2.0 * 0.98
        val angleRadius = angle * PI / 180.0
        return zeroY + (cos(angleRadius) * radius)
    }

    fun updateValue(newValue: Double){
        tempValue = newValue
        // An invalid reading snaps the arc back to the start point with no animation.
        if (newValue == 150.0) {
            tempGraphValue = null
            return
        }
        // The sweep starts from the value currently drawn, or from -30 when none is set, so a new
        // reading moves the arc on from where it is.
        val animator = ValueAnimator.ofFloat(tempGraphValue?.toFloat() ?: -30f, newValue.toFloat())
        animator.duration = GRAPH_ANIMATION_TIME

        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            tempGraphValue = (valueAnimator.animatedValue as Float).toDouble()
            postInvalidate()
        }

        animator.start()
    }
}
