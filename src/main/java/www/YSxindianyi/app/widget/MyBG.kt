/*
 * A custom view that paints an ECG-style grid underneath another view. It reads its colours from
 * XML, and setColorRes can swap them at run time and redraw.
 */
package www.YSxindianyi.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import www.YSxindianyi.app.R

/**
 * ECG paper behind a trace: the background colour, a small grid, and every fifth line of it in
 * the big-grid colour (attributes MyBGAttr).
 */
class MyBG(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var bgColor: Int
    private var bigGridColor: Int
    private var smallGridColor: Int
    private val paint = Paint()
    /**
     * One small cell is 4 dp in pixels, so a big square of 5 cells is 20 dp. At density 3, a cell
     * is 12 px.
     */
    private val cell = 4 * resources.displayMetrics.density

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyBGAttr)
        bgColor = a.getColor(R.styleable.MyBGAttr_bgColor, Color.WHITE)
        bigGridColor = a.getColor(R.styleable.MyBGAttr_bigGridColor, Color.parseColor("#33DCDCDC"))
        smallGridColor = a.getColor(R.styleable.MyBGAttr_smallGridColor, Color.parseColor("#33DCDCDC"))
        a.recycle()
    }

    fun setColorRes(bgColor: Int, bigGridColor: Int, smallGridColor: Int) {
        this.bgColor = bgColor
        this.bigGridColor = bigGridColor
        this.smallGridColor = smallGridColor
        // Requests a redraw so the new colours appear.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(bgColor)
        var i = 0
        // Loops up to the longer side so one loop draws lines in both directions. Lines beyond the
        // shorter side fall outside the view.
        while (i * cell <= maxOf(width, height)) {
            // Indexes 0, 5, 10 and so on use the big-grid colour at 2 px, and all other lines use
            // 1 px.
            paint.color = if (i % 5 == 0) bigGridColor else smallGridColor
            paint.strokeWidth = if (i % 5 == 0) 2f else 1f
            canvas.drawLine(i * cell, 0f, i * cell, height.toFloat(), paint)
            canvas.drawLine(0f, i * cell, width.toFloat(), i * cell, paint)
            i++
        }
    }
}
