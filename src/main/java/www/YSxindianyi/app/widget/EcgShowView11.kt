/*
 * Draws a scrolling ECG-style trace over a square grid. Layout sets the grid cell sizes, the
 * horizontal spacing of one sample (derived from sampling_rate) and how many samples fit across
 * the view. Callers push samples one at a time through showLine, and each push requests a redraw.
 * onDraw paints the grid, refreshes a screen-wide window from the accumulated samples and draws it
 * as a sweep: fresh samples sit left of a short gap, and the previous sweep stays to its right.
 */
package www.YSxindianyi.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.utils.UIUtils

open class EcgShowView11(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Grid row and column counts, computed in onLayout from a fixed 20 px cell.
     */
    private var row = 0
    private var column = 0
    private var mWidth = 0f
    private var mHeight = 0f
    private var intervalColumn = 0f
    private var intervalRow = 0f
    private var mGridLinestrokeWidth = 0f
    private var intervalColumnHeart = 0f
    private var intervalRowHeart = 0f
    private var mGridstrokeWidthAndHeight = 0f

    private var mHeartLinestrokeWidth = 0f
    private var dataStrList: ArrayList<Float>? = ArrayList()
    private var data: FloatArray? = null
    /**
     * Every sample received through showLine, never trimmed. It is null until the first sample,
     * and onLayout uses that to decide whether to call initData.
     */
    private var refreshList: MutableList<Float>? = null
    private var showIndex = 0
    /**
     * Amplitude that maps to half the view height; drawn values are clamped to 80% of it, ±32.
     */
    private val MAX_VALUE = 40.0f


    /**
     * Samples per screen; stays 1 until the first layout.
     */
    private var intervalNumHeart = 1
    //暴露出来的属性，可以修改网格线颜色

    var bgLineColor = Color.parseColor("#FAFAFA")

    //采样率
    var sampling_rate = 64

    private var paint: Paint? = null
    private var path: Path? = null

    /** 心率线宽度*/
    private val HEART_LINE_STROKE_WIDTH = 2.5f

    /** 线条宽度*/
    private val GRID_LINE_STROKE_WIDTH = 1f
    private val GRID_WIDTH_AND_HEIGHT = 12f

    init {
        paint = Paint()
        path = Path()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()


        mGridLinestrokeWidth = UIUtils.dp2px(context, GRID_LINE_STROKE_WIDTH).toFloat()
        mGridstrokeWidthAndHeight = 20f
        column = (mWidth / mGridstrokeWidthAndHeight).toInt() //得到横向格数
        intervalColumn = mWidth / column

        row = (mHeight / mGridstrokeWidthAndHeight).toInt() //得到纵向格数
        intervalRow = mHeight / row

        //心率线
        mHeartLinestrokeWidth = UIUtils.dp2px(context, HEART_LINE_STROKE_WIDTH).toFloat()
        // Five grid columns hold sampling_rate samples. For example, width 1080 gives 54 columns
        // of 20 px, so 100 / 64 = 1.5625 px per sample and 691 samples per screen. sampling_rate
        // is read only here.
        intervalRowHeart = ((intervalColumn * 5) / sampling_rate)
        intervalNumHeart = (mWidth / intervalRowHeart).toInt()//单屏显示的点的个数
        intervalColumnHeart = mHeight / (this.MAX_VALUE * 2)
        if (refreshList == null) initData() else if (data?.size != intervalNumHeart) data = FloatArray(intervalNumHeart)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrid(canvas)
        drawHeartRefresh(canvas)
    }

    /**
     * 刷新数组新增下一个点
     *
     * @param point
     */
    fun showLine(point: Float) {
        if (refreshList == null) {
            refreshList = ArrayList()
            // Sized with the current intervalNumHeart, which is 1 before any layout; onLayout
            // later replaces it with a zeroed array of the new size.
            data = FloatArray(intervalNumHeart)//实例化单屏数组
        }
        refreshList!!.add(point)
        // postInvalidate lets samples be pushed from a non-UI thread.
        postInvalidate()
    }

    /**
     * 刷新心率
     */
    private fun drawHeartRefresh(canvas: Canvas)
    {
        paint!!.reset()
        // Resetting the shared path drops the grid lines drawGrid added, which are already on the
        // canvas.
        path!!.reset()
        paint!!.style = Paint.Style.STROKE
        paint!!.color = Color.parseColor("#0DB77A")
        paint!!.strokeWidth = mHeartLinestrokeWidth
        paint!!.isAntiAlias = true
        path!!.moveTo(0f, mHeight / 2)
        val len = if (refreshList != null) refreshList!!.size else 0
        if (len == 0) return
        //showIndex的计算避免数组下标越界。
        showIndex = if (len < intervalNumHeart) len - 1 else (len - 1) % intervalNumHeart
        var i = 0
        while (i < intervalNumHeart) {
            if (i > refreshList!!.size - 1) break
            if (data == null || data!!.size == 0 || CommonUtils.isEmpty(refreshList)) break
            if (len <= intervalNumHeart) {
                data!![i] = refreshList!![i]
            } else {
                // Start of the current sweep page plus i. With len 1000 and 691 slots, the page
                // starts at 691, so only slots 0..308 are overwritten and later slots keep the
                // previous sweep.
                val index = (len - 1) / intervalNumHeart * intervalNumHeart + i
                if (index < len) data!![i] = refreshList!![index]
            }
            i++
        }
        for (j in data!!.indices){
            val x = j * intervalRowHeart
            var value = data!![j]
            //控制最大幅度在MAX_VALUE*0.8以内
           if(value > 0){
                if(value > MAX_VALUE * 0.8f){
                    value= MAX_VALUE * 0.8f
                }
            }else if(value < -MAX_VALUE * 0.8f) value = -MAX_VALUE * 0.8f

            val y = mHeight /2 -  value * intervalColumnHeart
            when {
                // Slots up to showIndex are joined, and showIndex+1 to showIndex+9 are skipped to
                // leave a gap. From showIndex+10, drawing resumes on the old sweep.
                j - 1 < showIndex -> {
                    path!!.lineTo(x, y)
                }
                j - 10 == showIndex -> {
                    path!!.moveTo(x ,y)
                }
                j - 10 > showIndex -> {
                    path!!.lineTo(x ,y)
                }
            }
        }
        canvas.drawPath(path!!, paint!!)
    }

    private fun drawGrid(canvas: Canvas) {
        paint!!.style = Paint.Style.STROKE
        paint!!.color = bgLineColor
        paint!!.strokeWidth = mGridLinestrokeWidth
        paint!!.isAntiAlias = true
        for (j in 0..column) {
            val startX = j * intervalColumn.toFloat()
            path!!.moveTo(startX, 0f)
            path!!.lineTo(startX, mHeight)
        }
        for (i in 0..row) {
            path!!.moveTo(0f, i * intervalRow)
            path!!.lineTo(mWidth, i * intervalRow)
        }
        canvas.drawPath(path!!, paint!!)
    }

    fun setData(dataStr: ArrayList<Float>?) {
        if (dataStr != null)
        {
            // Values accumulate across calls; nothing is cleared.
            dataStrList!!.addAll(dataStr)
        }
        initData()
    }

    private fun initData() {
       if (dataStrList == null) return
        // Copies at most one value per horizontal pixel; before the first layout mWidth is 0, so
        // the array is empty.
        val len = if (dataStrList!!.size > mWidth) mWidth.toInt() else dataStrList!!.size
        //创建浮点数据数组(数组大小自定,对应屏幕宽度分辨率)
        data = FloatArray(len)
        for (i in 0 until len) {
            data!![i] = dataStrList!![i]
        }
    }
}
