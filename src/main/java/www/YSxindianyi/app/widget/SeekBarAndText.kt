/*
 * Draws a rounded score over a SeekBar at the x position of its current progress, and wraps the
 * framework listener so that a four-method listener also gets that position. indicatorOffset is
 * the only place the position is computed. onDraw and the wrapped onProgressChanged both use it,
 * so the label and the reported offset always agree. Setting a listener through either overload
 * replaces the other, because both end in super.setOnSeekBarChangeListener.
 */
package www.YSxindianyi.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A 0..100 seek bar that writes the score it stands for (progress / 10, rounded) on its thumb,
 * and also reports the thumb's x offset to its listener.
 */
class SeekBarAndText(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {
    /**
     * For each progress change, onProgressChanged is called first and then onProgress with the
     * same progress; the two touch callbacks pass straight through.
     */
    interface OnSeekBarAndtextChangeListener {
        fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromuser: Boolean)
        fun onProgress(seekBar: SeekBar?, progress: Int, indicatorOffset: Float)
        fun onStartTrackingTouch(seekBar: SeekBar?)
        fun onStopTrackingTouch(seekBar: SeekBar?)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    /**
     * Maps progress linearly onto the width inside the paddings; the product is an Int, then
     * divided as a float. Example: width 220, paddings of 20 each, max 100 and progress 50 give 20
     * + 180 * 50 / 100 = 110.0.
     */
    private fun indicatorOffset() =
        paddingLeft + (width - paddingLeft - paddingRight) * progress / max.toFloat()

    fun setOnSeekBarChangeListener(listener: OnSeekBarAndtextChangeListener) {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                listener.onProgressChanged(seekBar, progress, fromUser)
                listener.onProgress(seekBar, progress, indicatorOffset())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = listener.onStartTrackingTouch(seekBar)

            override fun onStopTrackingTouch(seekBar: SeekBar?) = listener.onStopTrackingTouch(seekBar)
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // ascent is negative and descent is positive, so subtracting their half-sum from the
        // mid-height centres the glyphs vertically on the bar.
        val y = height / 2f - (textPaint.ascent() + textPaint.descent()) / 2
        // Shows a tenth of progress, rounded: progress 47 draws Math.round(4.7) = 5, placed at the
        // same x that listeners receive.
        canvas.drawText(Math.round(progress * 0.1).toString(), indicatorOffset(), y, textPaint)
    }
}
