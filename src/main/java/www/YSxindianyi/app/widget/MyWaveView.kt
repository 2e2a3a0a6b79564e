package www.YSxindianyi.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import www.YSxindianyi.app.R

/**
 * A single-lead wave view: WaveView12 drawing its lead 0, set up from the MyWaveView attributes.
 * WaveView12 puts lead 0 in the top twelfth of its height, so the trace is moved down to the
 * middle; the grid would move with it, so it is drawn here, in WaveView12's cells (height / 72).
 */
class MyWaveView(context: Context, attrs: AttributeSet) : WaveView12(context, attrs) {
    private val gridPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.parseColor("#dcdcdc")
    }
    private var gridShown: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyWaveView)
        a.getString(R.styleable.MyWaveView_ecg_wave_background)?.let { setWaveBackground(it) }
        a.getString(R.styleable.MyWaveView_ecg_grid_line_color)?.let { setGridLineColor(it) }
        gridShown = a.getBoolean(R.styleable.MyWaveView_ecg_grid_visible, true)
        setWaveDrawMode(a.getInt(R.styleable.MyWaveView_ecg_draw_mode, LOOP_MODE))
        a.recycle()
        super.setGridVisible(false)
    }

    override fun setGridLineColor(color: String): WaveView12 {
        gridPaint.color = Color.parseColor(color)
        return this
    }

    override fun setGridVisible(isVisible: Boolean): WaveView12 {
        gridShown = isVisible
        return this
    }

    override fun onDraw(canvas: Canvas) {
        val cell = height / 72f
        if (gridShown && cell > 0) {
            var y = 0f
            while (y <= height) {
                canvas.drawLine(0f, y, width.toFloat(), y, gridPaint)
                y += cell
            }
            var x = 0f
            while (x <= width) {
                canvas.drawLine(x, 0f, x, height.toFloat(), gridPaint)
                x += cell
            }
        }
        canvas.save()
        canvas.translate(0f, height * 11 / 24f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
