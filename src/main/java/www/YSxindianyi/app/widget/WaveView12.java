/*
 * Draws one horizontal waveform band out of twelve. ecgIndex (0 to 11) picks which paint, path,
 * data array and vertical band this view uses, and only the lane-0 view paints a background and
 * grid while the others stay transparent. Callers push samples through showLine or showLines,
 * which store them in the lane's array and post an invalidate. onDraw then draws the grid, draws
 * the wave in normal (shift-left) or loop (overwrite with an 8-point gap) mode, and moves
 * draw_index one slot on. Layout must run first, because onLayout sizes the grid, point spacing,
 * vertical scale and the row-point array from the measured size.
 */
package www.YSxindianyi.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import www.YSxindianyi.app.utils.UIUtils;

/**
 * 波形图自定义View
 */

public class WaveView12 extends View {

    /**
     * Value of drawMode that draws the whole array and then shifts it left. The switches in onDraw
     * and showLine compare drawMode with the literals 0 and 1, not with these fields.
     */
    public static int NORMAL_MODE = 0;

    /**
     * Value of drawMode that overwrites samples in place at draw_index and leaves a gap after it.
     * It is also the default init uses when the attribute is missing.
     */
    public static int LOOP_MODE = 1;

    /**
     * 绘制高清网格线的画笔
     */
    private Paint mLinePaint;

    /**
     * 绘制曲线的画笔
     */
    private Paint mWavePaint;

    /**
     * One paint per lane index 1 to 11 (mWavePaint is lane 0). init creates only the one that
     * matches ecgIndex, so the rest stay null in this view.
     */
    private Paint mWavePaint1;
    private Paint mWavePaint2;
    private Paint mWavePaint3;
    private Paint mWavePaint4;
    private Paint mWavePaint5;
    private Paint mWavePaint6;
    private Paint mWavePaint7;
    private Paint mWavePaint8;
    private Paint mWavePaint9;
    private Paint mWavePaint10;
    private Paint mWavePaint11;

    /**
     * 绘制曲线的path
     */
    private Path  mPath;

    /**
     * Paths for lanes 1 to 11, created alongside the matching paint. drawPathFromDatas resets and
     * rebuilds the lane's path on every call.
     */
    private Path  mPath1;
    private Path  mPath2;
    private Path  mPath3;
    private Path  mPath4;
    private Path  mPath5;
    private Path  mPath6;
    private Path  mPath7;
    private Path  mPath8;
    private Path  mPath9;
    private Path  mPath10;
    private Path  mPath11;
    /**
     * Namespace under which init looks up the ecg_all_* attributes given in the layout XML.
     */
    private final String NAMESPACE ="http://schemas.android.com/apk/res-auto";

    /**
     * Size in px, set in onSizeChanged and again from the measured size in onLayout. It stays zero
     * until then.
     */
    private float mWidth = 0;
    private float mHeight = 0;

    /**
     * 波形图 网格线 宽度
     */
     private float GRID_WIDTH = 50;


    /*最大值*/
    private  float MAX_VALUE = 20;
    /*最大值 比例*/
    private  float BL_VALUE = 0;

    /**
     * 波形线条 的粗细 ，波形线条的宽度
     * setStrokeWidth*
     */
    private  float  WAVE_LINE_STROKE_WIDTH = 5;

    /**
     * 波形线条 X轴宽
     */
    private   float  WAVE_LINE_WIDTH = 10;


    /**
     * 网格线的宽度
     */
    private  final int GRID_LINE_WIDTH = 2;

    /**
     * 波形图开始Y坐标
     */
    private float startY;

    /**
     * Y of the first point for lanes 1 to 11, written by each drawPathFromDatas call. Lane k's
     * baseline is mHeight / 24 * (2k + 1).
     */
    private float startY1;
    private float startY2;
    private float startY3;
    private float startY4;
    private float startY5;
    private float startY6;
    private float startY7;
    private float startY8;
    private float startY9;
    private float startY10;
    private float startY11;
    /**
     * 波形图当前X坐标
     */
    private float nowX;


    /**
     * Y of the latest point for lanes 1 to 11. Like nowX, these are scratch values written while a
     * path is built.
     */
    private float nowY1;
    private float nowY2;
    private float nowY3;
    private float nowY4;
    private float nowY5;
    private float nowY6;
    private float nowY7;
    private float nowY8;
    private float nowY9;
    private float nowY10;
    private float nowY11;

    /**
     * 波形图Y坐标值
     */
    private float nowY;

    /**
     * 波形图X轴网格数量
     */
    private int gridVerticalNum;


    /**
     * 波形图Y轴网格数量
     */
    private int gridHorizontalNum;

    /**
     * Sample-rate term in the spacing formula in onLayout; at 50 the factor 50 / HZ is 1.
     */
    private  final float HZ       = 50;

    /**
     * 列数 就是X轴的点数 (this.mWidth / WAVE_LINE_WIDTH);
     */
    private int row;

    /**
     * 绘制波形图的数组
     */
    private float[] dataArray;

    /**
     * Sample buffers for lanes 1 to 11, one slot per x position. Only the lane matching ecgIndex
     * is allocated, in onLayout and setWaveLineWidth, as a zeroed array of length row.
     */
    private float[] dataArray1;
    private float[] dataArray2;
    private float[] dataArray3;
    private float[] dataArray4;
    private float[] dataArray5;
    private float[] dataArray6;
    private float[] dataArray7;
    private float[] dataArray8;
    private float[] dataArray9;
    private float[] dataArray10;
    private float[] dataArray11;




    /**
     * 网格线是否显示 (默认 显示)
     */
    private boolean gridVisible;

    /**
     * 绘制波形图的模式。0: 直接回移 (先从左到右绘制 然后从右向左移动) ；1: 相对移动(一直都从左向右绘制)
     */
    private int drawMode;

    /**
     * 未添加到队列的数据个数(用于在直接回移的时候,计算偏移量)
     */
    private int draw_point_length;

    /**
     * 当前绘制点的下标
     */
    private int draw_index;

    /**
     * 标识是否需要刷新
     */
    private boolean isRefresh;

    /**
     * Lane number read from ecg_all_index. It picks the paint, path, array and vertical band used,
     * and only lane 0 gets a background and grid paint.
     */
    private int ecgIndex;

    private int waveLineColor;//波形线颜色

    private int gridLineColor;//网格线颜色

    /**
     * init applies this only when ecgIndex is 0, while setWaveBackground applies it for any lane.
     */
    private int waveBackground;//波形图背景颜色

    /**
     * Colors get defaults first, so init only replaces those whose attribute is present.
     */
    public WaveView12(Context context, AttributeSet attrs) {
        super(context, attrs);
        waveLineColor = Color.parseColor("#0DB77A");
        gridLineColor = Color.parseColor("#dcdcdc");
        waveBackground = Color.parseColor("#ffffff");
        init(attrs);
    }

    public WaveView12(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        waveLineColor = Color.parseColor("#0DB77A");
        gridLineColor = Color.parseColor("#dcdcdc");
        waveBackground = Color.parseColor("#ffffff");
        init(attrs);
    }
    /**
     * Records the new size. onLayout then overwrites it with the measured size and derives the
     * grid and array from it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Reads the XML attributes and builds the grid paint (lane 0 only) and the single wave paint
     * and path for this lane. The point spacing and stroke width read here are replaced in
     * onLayout, so only the colors, draw mode, grid visibility and index last. Color.parseColor
     * throws IllegalArgumentException for a string it can't parse.
     */
    private void init(AttributeSet attrs) {
       ecgIndex = attrs.getAttributeIntValue(NAMESPACE,"ecg_all_index", 0);
       MAX_VALUE = attrs.getAttributeFloatValue(NAMESPACE,"ecg_all_max_value", 1.5f);
       WAVE_LINE_WIDTH = attrs.getAttributeFloatValue(NAMESPACE,"ecg_all_wave_line_width", 4);
       WAVE_LINE_STROKE_WIDTH = attrs.getAttributeIntValue(NAMESPACE,"ecg_all_wave_line_stroke_width", 5);
       gridVisible = attrs.getAttributeBooleanValue(NAMESPACE,"ecg_all_grid_visible", true);
       // Loop mode is used when the attribute is absent.
       drawMode = attrs.getAttributeIntValue(NAMESPACE,"ecg_all_draw_mode", LOOP_MODE);
       String waveLineColorStr = attrs.getAttributeValue(NAMESPACE,"ecg_all_wave_line_color");
       if(waveLineColorStr != null && !waveLineColorStr.isEmpty()){
            waveLineColor = Color.parseColor(waveLineColorStr);
        }
        String gridLineColorStr = attrs.getAttributeValue(NAMESPACE,"ecg_all_grid_line_color");
        if(gridLineColorStr != null && !gridLineColorStr.isEmpty()){
            gridLineColor = Color.parseColor(gridLineColorStr);
        }
        String waveBackgroundStr = attrs.getAttributeValue(NAMESPACE,"ecg_all_wave_background");
        if(waveBackgroundStr != null && !waveBackgroundStr.isEmpty()){
            waveBackground = Color.parseColor(waveBackgroundStr);
        }
        // Lane 0 alone fills the background and owns mLinePaint. Other lanes set a transparent
        // background, and drawGrid returns early for them because mLinePaint stays null.
        if(ecgIndex == 0) {
            this.setBackgroundColor(waveBackground);
            mLinePaint = new Paint();
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(GRID_LINE_WIDTH);
            mLinePaint.setAntiAlias(true);
        }else{
            this.setBackgroundColor(0);
        }
        // Only the paint and path for this lane are built; an ecgIndex outside 0 to 11 builds
        // none.
        if(ecgIndex == 0) {
            mWavePaint = new Paint();
            mWavePaint.setStyle(Paint.Style.STROKE);
            mWavePaint.setColor(waveLineColor);
            mWavePaint.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint.setAntiAlias(true);
            mPath = new Path();
        }else if(ecgIndex == 1){
            mWavePaint1 = new Paint();
            mWavePaint1.setStyle(Paint.Style.STROKE);
            mWavePaint1.setColor(waveLineColor);
            mWavePaint1.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint1.setAntiAlias(true);
            mPath1 = new Path();
        }else if(ecgIndex == 2){
            mWavePaint2 = new Paint();
            mWavePaint2.setStyle(Paint.Style.STROKE);
            mWavePaint2.setColor(waveLineColor);
            mWavePaint2.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint2.setAntiAlias(true);
            mPath2 = new Path();
        }else if(ecgIndex == 3){
            mWavePaint3 = new Paint();
            mWavePaint3.setStyle(Paint.Style.STROKE);
            mWavePaint3.setColor(waveLineColor);
            mWavePaint3.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint3.setAntiAlias(true);
            mPath3 = new Path();
        }else if(ecgIndex == 4){
            mWavePaint4 = new Paint();
            mWavePaint4.setStyle(Paint.Style.STROKE);
            mWavePaint4.setColor(waveLineColor);
            mWavePaint4.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint4.setAntiAlias(true);
            mPath4 = new Path();
        }else if(ecgIndex == 5){
            mWavePaint5 = new Paint();
            mWavePaint5.setStyle(Paint.Style.STROKE);
            mWavePaint5.setColor(waveLineColor);
            mWavePaint5.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint5.setAntiAlias(true);
            mPath5 = new Path();
        }else if(ecgIndex == 6){
            mWavePaint6 = new Paint();
            mWavePaint6.setStyle(Paint.Style.STROKE);
            mWavePaint6.setColor(waveLineColor);
            mWavePaint6.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint6.setAntiAlias(true);
            mPath6 = new Path();
        }else if(ecgIndex == 7){
            mWavePaint7 = new Paint();
            mWavePaint7.setStyle(Paint.Style.STROKE);
            mWavePaint7.setColor(waveLineColor);
            mWavePaint7.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint7.setAntiAlias(true);
            mPath7 = new Path();
        }else if(ecgIndex == 8){
            mWavePaint8 = new Paint();
            mWavePaint8.setStyle(Paint.Style.STROKE);
            mWavePaint8.setColor(waveLineColor);
            mWavePaint8.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint8.setAntiAlias(true);
            mPath8 = new Path();
        }else if(ecgIndex == 9){
            mWavePaint9 = new Paint();
            mWavePaint9.setStyle(Paint.Style.STROKE);
            mWavePaint9.setColor(waveLineColor);
            mWavePaint9.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint9.setAntiAlias(true);
            mPath9 = new Path();
        }else if(ecgIndex == 10){
            mWavePaint10 = new Paint();
            mWavePaint10.setStyle(Paint.Style.STROKE);
            mWavePaint10.setColor(waveLineColor);
            mWavePaint10.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint10.setAntiAlias(true);
            mPath10 = new Path();
        }else if(ecgIndex == 11){
            mWavePaint11 = new Paint();
            mWavePaint11.setStyle(Paint.Style.STROKE);
            mWavePaint11.setColor(waveLineColor);
            mWavePaint11.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
            mWavePaint11.setAntiAlias(true);
            mPath11 = new Path();
        }
    }


    /**
     * Derives every size from the measured height: 72 grid rows, a point spacing of a cell divided
     * by 12.5, and a scale of mHeight / 36 px per unit. For example, 1080 x 1440 gives GRID_WIDTH
     * 20, WAVE_LINE_WIDTH 1.6, BL_VALUE 40 and row 675. Each pass allocates a fresh zeroed array
     * for the lane, so samples stored earlier are dropped.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getMeasuredWidth();//波形图X（宽）
        mHeight = getMeasuredHeight();//波形图Y（高）
        GRID_WIDTH = mHeight / 72f;
        WAVE_LINE_WIDTH = GRID_WIDTH/12.5f * (50/HZ);
        // When getDesitity() is between 0 and 3 exclusive and a cell is wider than 45 px, that
        // value replaces the computed spacing.
        if(UIUtils.INSTANCE.getDesitity()>0 && UIUtils.INSTANCE.getDesitity()<3 && GRID_WIDTH>45){
            WAVE_LINE_WIDTH = UIUtils.INSTANCE.getDesitity() ;
        }
        // Stroke width becomes twice getDesitity(), overriding both the attribute and any earlier
        // setWaveLineStrokeWidth call. It is pushed into the lane's paint below.
        WAVE_LINE_STROKE_WIDTH = UIUtils.INSTANCE.getDesitity()*2;
        // One unit of input moves the line mHeight / 36 px, a third of a lane band of mHeight /
        // 12. Values within ±1.5 therefore stay inside the band.
        BL_VALUE=  mHeight / 36f;
        gridHorizontalNum = (int) (mHeight / GRID_WIDTH);
        gridVerticalNum = (int) (mWidth / GRID_WIDTH);
        // Number of points across the width, truncated. It fixes the array length and the range of
        // draw_index.
        row = (int) (mWidth / WAVE_LINE_WIDTH);
        if(ecgIndex == 0) {
            dataArray = new float[row];
            mWavePaint.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 1){
            dataArray1 = new float[row];
            mWavePaint1.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 2){
            dataArray2 = new float[row];
            mWavePaint2.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 3){
            dataArray3 = new float[row];
            mWavePaint3.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 4){
            dataArray4 = new float[row];
            mWavePaint4.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 5){
            dataArray5 = new float[row];
            mWavePaint5.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 6){
            dataArray6 = new float[row];
            mWavePaint6.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 7){
            dataArray7 = new float[row];
            mWavePaint7.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 8){
            dataArray8 = new float[row];
            mWavePaint8.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 9){
            dataArray9 = new float[row];
            mWavePaint9.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 10){
            dataArray10 = new float[row];
            mWavePaint10.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }else if(ecgIndex == 11){
            dataArray11 = new float[row];
            mWavePaint11.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }

    }

    /**
     * The grid is drawn first so the wave lies over it. After drawing, draw_index moves one slot
     * and wraps to 0 at row, so in loop mode each frame advances the write position once. A
     * drawMode other than 0 or 1 draws no wave but still advances it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gridVisible) {
            drawGrid(canvas);
        }
        switch (drawMode) {
            case 0:
                drawWaveLineNormal(canvas);
                break;
            case 1:
                drawWaveLineLoop(canvas);
                break;
        }
        int next = draw_index + 1;
        if (next >= row) {
            next = 0;
        }
        draw_index = next;
    }


    /**
     * 绘制正常的波形图(先从左至右，如果达到右边界，整体左移)
     *
     * @param canvas
     */
    private void drawWaveLineNormal(Canvas canvas) {
        // Draws all row points, then shifts the array left by draw_point_length, so the newest
        // samples, drawn at the right edge, move left to make room for the next batch. For
        // example, [a,b,c,d,e] with length 1 becomes [b,c,d,e,e], and the next showLine overwrites
        // the last slot.
        drawPathFromDatas(canvas, 0, row - 1);
        float[] data = leadData();
        // draw_point_length keeps its value between draws, so every onDraw in this mode shifts by
        // it.
        for (int i = 0; i < row - draw_point_length; i++) {
            data[i] = data[draw_point_length + i];
        }
    }


    /**
     * 绘制相对移动模式的波形图(从左至右循环绘制，当前点之后留出8个点的空白)
     *
     * @param canvas
     */
    private void drawWaveLineLoop(Canvas canvas) {
        // Leaves an 8-point gap after draw_index. When more than 8 points remain to the right,
        // startPos is 0; otherwise the gap spills over to the left edge. For example, with row 100
        // and draw_index 95, startPos = 8 - 4 = 4, so 4..95 and 99..99 are drawn; draw_index 50
        // draws 0..50 and 58..99.
        int startPos = row - 1 - draw_index > 8 ? 0 : 8 - (row - 1 - draw_index);
        drawPathFromDatas(canvas, startPos, draw_index);
        // Math.min keeps the start inside the array. Near the right edge this leaves a one-point
        // range that draws nothing visible.
        drawPathFromDatas(canvas, Math.min((draw_index + 8), row - 1), row - 1);
    }

    /**
     * Builds one polyline from startIndex to endIndex inclusive for this view's lane. x is index *
     * WAVE_LINE_WIDTH, and y is the lane baseline minus value * BL_VALUE, so positive values go
     * up. For example, lane 1 with mHeight 1440 and value 0.5 gives 180 - 20 = 160. When
     * startIndex equals endIndex only moveTo runs and nothing shows.
     */
    private void drawPathFromDatas(Canvas canvas, int startIndex, int endIndex) {
        if(ecgIndex == 0) {
            mPath.reset();
            // Lane 0's baseline is mHeight / 24, the middle of the top band. moveTo starts a fresh
            // subpath, so separate ranges are not joined.
            startY = mHeight / 24f - dataArray[startIndex] * BL_VALUE;
            mPath.moveTo(startIndex * WAVE_LINE_WIDTH, startY);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                // setWaveLineWidth sets isRefresh after swapping in a new array and row. The first
                // draw that sees it clears it and returns without drawing this path, which skips
                // one frame for the lane.
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY = mHeight / 24f - dataArray[index] * BL_VALUE;
                mPath.lineTo(nowX, nowY);
            }
            canvas.drawPath(mPath, mWavePaint);
        }else if(ecgIndex == 1){
            mPath1.reset();
            startY1 = mHeight / 24f * 3 - dataArray1[startIndex] * BL_VALUE;
            mPath1.moveTo(startIndex * WAVE_LINE_WIDTH, startY1);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY1 = mHeight / 24f * 3 - dataArray1[index] * BL_VALUE;
                mPath1.lineTo(nowX, nowY1);
            }
            canvas.drawPath(mPath1, mWavePaint1);
        }else if(ecgIndex == 2){
            mPath2.reset();
            startY2 = mHeight / 24f * 5 - dataArray2[startIndex] * BL_VALUE;
            mPath2.moveTo(startIndex * WAVE_LINE_WIDTH, startY2);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY2 = mHeight / 24f * 5 - dataArray2[index] * BL_VALUE;
                mPath2.lineTo(nowX, nowY2);
            }
            canvas.drawPath(mPath2, mWavePaint2);
        }else if(ecgIndex == 3){
            mPath3.reset();
            startY3 = mHeight / 24f * 7 - dataArray3[startIndex] * BL_VALUE;
            mPath3.moveTo(startIndex * WAVE_LINE_WIDTH, startY3);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY3 = mHeight / 24f * 7 - dataArray3[index] * BL_VALUE;
                mPath3.lineTo(nowX, nowY3);
            }
            canvas.drawPath(mPath3, mWavePaint3);
        }else if(ecgIndex == 4){
            mPath4.reset();
            startY4 = mHeight / 24f * 9 - dataArray4[startIndex] * BL_VALUE;
            mPath4.moveTo(startIndex * WAVE_LINE_WIDTH, startY4);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY4 = mHeight / 24f * 9 - dataArray4[index] * BL_VALUE;
                mPath4.lineTo(nowX, nowY4);
            }
            canvas.drawPath(mPath4, mWavePaint4);
        }else if(ecgIndex == 5){
            mPath5.reset();
            startY5 = mHeight / 24f * 11 - dataArray5[startIndex] * BL_VALUE;
            mPath5.moveTo(startIndex * WAVE_LINE_WIDTH, startY5);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY5 = mHeight / 24f * 11 - dataArray5[index] * BL_VALUE;
                mPath5.lineTo(nowX, nowY5);
            }
            canvas.drawPath(mPath5, mWavePaint5);
        }else if(ecgIndex == 6){
            mPath6.reset();
            startY6 = mHeight / 24f * 13 - dataArray6[startIndex] * BL_VALUE;
            mPath6.moveTo(startIndex * WAVE_LINE_WIDTH, startY6);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY6 = mHeight / 24f * 13 - dataArray6[index] * BL_VALUE;
                mPath6.lineTo(nowX, nowY6);
            }
            canvas.drawPath(mPath6, mWavePaint6);
        }else if(ecgIndex == 7){
            mPath7.reset();
            startY7 = mHeight / 24f * 15 - dataArray7[startIndex] * BL_VALUE;
            mPath7.moveTo(startIndex * WAVE_LINE_WIDTH, startY7);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY7 = mHeight / 24f * 15 - dataArray7[index] * BL_VALUE;
                mPath7.lineTo(nowX, nowY7);
            }
            canvas.drawPath(mPath7, mWavePaint7);
        }else if(ecgIndex == 8){
            mPath8.reset();
            startY8 = mHeight / 24f * 17 - dataArray8[startIndex] * BL_VALUE;
            mPath8.moveTo(startIndex * WAVE_LINE_WIDTH, startY8);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY8 = mHeight / 24f * 17 - dataArray8[index] * BL_VALUE;
                mPath8.lineTo(nowX, nowY8);
            }

            canvas.drawPath(mPath8, mWavePaint8);
        }else if(ecgIndex == 9){
            mPath9.reset();
            startY9 = mHeight / 24f * 19 - dataArray9[startIndex] * BL_VALUE;
            mPath9.moveTo(startIndex * WAVE_LINE_WIDTH, startY9);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY9 = mHeight / 24f * 19 - dataArray9[index] * BL_VALUE;
                mPath9.lineTo(nowX, nowY9);
            }
            canvas.drawPath(mPath9, mWavePaint9);
        }else if(ecgIndex == 10){
            mPath10.reset();
            startY10 = mHeight / 24f * 21 - dataArray10[startIndex] * BL_VALUE;
            mPath10.moveTo(startIndex * WAVE_LINE_WIDTH, startY10);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY10 = mHeight / 24f * 21 - dataArray10[index] * BL_VALUE;
                mPath10.lineTo(nowX, nowY10);
            }
            canvas.drawPath(mPath10, mWavePaint10);
        }else if(ecgIndex == 11){
            mPath11.reset();
            // Lane 11's baseline is 23 / 24 of the height, the middle of the bottom band.
            startY11 = mHeight / 24f * 23 - dataArray11[startIndex] * BL_VALUE;
            mPath11.moveTo(startIndex * WAVE_LINE_WIDTH, startY11);
            for (int index = startIndex + 1; index < endIndex + 1; index++) {
                if (isRefresh) {
                    isRefresh = false;
                    return;
                }
                nowX = index * WAVE_LINE_WIDTH;
                nowY11 = mHeight / 24f * 23 - dataArray11[index] * BL_VALUE;
                mPath11.lineTo(nowX, nowY11);
            }
            canvas.drawPath(mPath11, mWavePaint11);
        }
    }

    /**
     * 绘制网格线
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        if (mLinePaint == null) {
            return;
        }
        // Color is set on each draw, so setGridLineColor shows on the next frame without touching
        // the paint elsewhere.
        mLinePaint.setColor(gridLineColor);
        //绘制Y轴上的网格线
        for (int index = 0; index < gridHorizontalNum + 1; index++)
            canvas.drawLine(0, index * GRID_WIDTH, mWidth, index * GRID_WIDTH, mLinePaint);
        //绘制X轴上的网格线
        for (int i = 0; i < gridVerticalNum + 1; i++)
            canvas.drawLine(i * GRID_WIDTH, 0, i * GRID_WIDTH, mHeight, mLinePaint);
    }

    /**
     * 添加单个数据
     *
     * @param Y
     */
    public void showLine(float Y) {
        // The data arrays are made at the first layout; a point that comes from a timer before then is dropped.
        if (!isLaidOut()) return;
        // Normal mode puts the sample in the last slot and sets the shift to one. Loop mode writes
        // it at draw_index, which onDraw then advances, so one sample per frame fills the array
        // left to right.
        switch (drawMode) {
            case 0:
                draw_point_length = 1;
                leadData()[row - 1] = Y;
                break;
            case 1:
                if(ecgIndex == 0) {
                    dataArray[draw_index] = Y;
                }else if(ecgIndex == 1){
                    dataArray1[draw_index] = Y;
                }else if(ecgIndex == 2){
                    dataArray2[draw_index] = Y;
                }else if(ecgIndex == 3){
                    dataArray3[draw_index] = Y;
                }else if(ecgIndex == 4){
                    dataArray4[draw_index] = Y;
                }else if(ecgIndex == 5){
                    dataArray5[draw_index] = Y;
                }else if(ecgIndex == 6){
                    dataArray6[draw_index] = Y;
                }else if(ecgIndex == 7){
                    dataArray7[draw_index] = Y;
                }else if(ecgIndex == 8){
                    dataArray8[draw_index] = Y;
                }else if(ecgIndex == 9){
                    dataArray9[draw_index] = Y;
                }else if(ecgIndex == 10){
                    dataArray10[draw_index] = Y;
                }else if(ecgIndex == 11){
                    dataArray11[draw_index] = Y;
                }
                break;
        }
        // postInvalidate can be called off the UI thread; the draw runs later on the UI thread.
        postInvalidate();
    }

    /**
     * 添加多个数据
     *
     * @param Ys
     */
    public void showLines(float[] Ys) {
        if (!isLaidOut()) return;
        // draw_point_length is set before the samples are written, so the next normal-mode draw
        // shifts by exactly this batch.
        switch (drawMode) {
            case 1:
                showLinesLoop(Ys);
                break;
            case 0:
                // Ys.length must not exceed row, or showLinesNormal computes an index below 0.
                draw_point_length = Ys.length;
                showLinesNormal(Ys);
                break;
        }
        postInvalidate();
    }

    /**
     * 从右向左 一次添加多个数据
     *
     * @param Ys
     */
    public void showLinesNormal(float[] Ys) {

        // Places the batch in the last Ys.length slots in order, so the final sample lands at row
        // - 1; for example, row 5 and two samples fill slots 3 and 4. Called directly, it neither
        // checks layout nor sets draw_point_length.
        for (int i = 0; i < Ys.length; i++) {

            leadData()[row - (Ys.length - i)] = Ys[i];

        }
    }


    /**
     * Writes the batch from draw_index on, wrapping to 0 past the end, then points draw_index at
     * the last slot written so onDraw's step lands just after it. For example, with row 100 and
     * draw_index 98, three samples fill 98, 99 and 0 and leave draw_index at 0. Two samples fill
     * 98 and 99, the counter wraps to 0, and the decrement below gives -1, which maps to row - 1.
     */
    public void showLinesLoop(float[] Ys) {
        int mDraw_index = draw_index;
        float[] data = leadData();
        for (int i = 0; i < Ys.length; i++) {
            data[mDraw_index] = Ys[i];

            mDraw_index++;
            if (mDraw_index > data.length - 1) {
                mDraw_index = 0;
            }
        }
        // An empty Ys moves draw_index one slot back (0 goes to row - 1), and the next onDraw
        // moves it forward again.
        mDraw_index--;
        if (mDraw_index < 0) {
            draw_index = row - 1;
        } else {
            draw_index = mDraw_index;
        }
    }


    /**
     * 最大值
     */
    public WaveView12 setMaxValue(int maxValue) {

        MAX_VALUE = maxValue;
        return this;
    }



    /**
     * 设置波形点的X轴间距 px
     *
     * @param waveLineWidth
     */
    public WaveView12 setWaveLineWidth(int waveLineWidth) {
        // Restarts at the left edge with a new zeroed array sized to the current width; before
        // layout mWidth is 0, so row and the array are 0. The next layout pass recomputes the
        // spacing from the height and replaces this value.
        draw_index = 0;
        WAVE_LINE_WIDTH = waveLineWidth;
        row = (int) (mWidth / WAVE_LINE_WIDTH);
        // Makes the next drawPathFromDatas call skip its path, since the array and row have just
        // changed.
        isRefresh = true;
        if (ecgIndex == 0) dataArray = new float[row];
        else if (ecgIndex == 1) dataArray1 = new float[row];
        else if (ecgIndex == 2) dataArray2 = new float[row];
        else if (ecgIndex == 3) dataArray3 = new float[row];
        else if (ecgIndex == 4) dataArray4 = new float[row];
        else if (ecgIndex == 5) dataArray5 = new float[row];
        else if (ecgIndex == 6) dataArray6 = new float[row];
        else if (ecgIndex == 7) dataArray7 = new float[row];
        else if (ecgIndex == 8) dataArray8 = new float[row];
        else if (ecgIndex == 9) dataArray9 = new float[row];
        else if (ecgIndex == 10) dataArray10 = new float[row];
        else if (ecgIndex == 11) dataArray11 = new float[row];
        return this;
    }

    /**
     * 设置波形line 的宽度  px
     *
     * @param waveLineStrokeWidth
     */
    public WaveView12 setWaveLineStrokeWidth(int waveLineStrokeWidth) {
        // Applied to this lane's paint at once, but onLayout resets the width to twice
        // getDesitity() on the next layout pass.
        WAVE_LINE_STROKE_WIDTH = waveLineStrokeWidth;
        Paint paint = leadPaint();
        // leadPaint returns null when no paint was built for ecgIndex.
        if (paint != null) {
            paint.setStrokeWidth(WAVE_LINE_STROKE_WIDTH);
        }
        return this;
    }

    /**
     * 设置波形图线的颜色
     *
     * @param color
     */
    public WaveView12 setWaveLineColor(String color) {
        // onLayout does not touch the color, so unlike the stroke width it stays in effect.
        waveLineColor = Color.parseColor(color);
        Paint paint = leadPaint();
        if (paint != null) {
            paint.setColor(waveLineColor);
        }
        return this;
    }

    /**
     * 设置网格线是否显示
     *
     * @param isVisible
     */
    public WaveView12 setGridVisible(boolean isVisible) {
        // Read on the next onDraw; no invalidate is posted here.
        gridVisible = isVisible;
        return this;
    }

    /**
     * 设置网格线颜色
     *
     * @param color
     */
    public WaveView12 setGridLineColor(String color) {
        gridLineColor = Color.parseColor(color);
        return this;
    }

    /**
     * 设置波形图背景色
     *
     * @param color
     */
    public WaveView12 setWaveBackground(String color) {
        // Unlike init, this sets the background for any lane, including the transparent lanes 1 to
        // 11.
        waveBackground = Color.parseColor(color);
        setBackgroundColor(waveBackground);
        return this;
    }

    /**
     * 设置波形图绘制模式,WaveView12.NORMAL_MODE 或  WaveView12.LOOP_MODE
     * @param mode
     * @return
     */
    public WaveView12 setWaveDrawMode(int mode){
        // Only 0 and 1 draw a wave. The array keeps its contents, so switching modes reuses the
        // samples already stored.
        drawMode = mode;
        return this;
    }

    /**
     * Maps ecgIndex to this lane's array; 0 and any value outside 1 to 11 fall to dataArray.
     */
    private float[] leadData() {
        switch (ecgIndex) {
            case 1: return dataArray1;
            case 2: return dataArray2;
            case 3: return dataArray3;
            case 4: return dataArray4;
            case 5: return dataArray5;
            case 6: return dataArray6;
            case 7: return dataArray7;
            case 8: return dataArray8;
            case 9: return dataArray9;
            case 10: return dataArray10;
            case 11: return dataArray11;
            default: return dataArray;
        }
    }

    /**
     * Maps ecgIndex to this lane's paint the same way, falling back to mWavePaint.
     */
    private Paint leadPaint() {
        switch (ecgIndex) {
            case 1: return mWavePaint1;
            case 2: return mWavePaint2;
            case 3: return mWavePaint3;
            case 4: return mWavePaint4;
            case 5: return mWavePaint5;
            case 6: return mWavePaint6;
            case 7: return mWavePaint7;
            case 8: return mWavePaint8;
            case 9: return mWavePaint9;
            case 10: return mWavePaint10;
            case 11: return mWavePaint11;
            default: return mWavePaint;
        }
    }
}
