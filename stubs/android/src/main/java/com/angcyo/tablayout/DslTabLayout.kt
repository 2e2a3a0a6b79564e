// Stands in for DslTabLayout: a row of its child views as tabs; one is selected, coloured and underlined by the indicator drawable.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.angcyo.tablayout.delegate2.ViewPager2Delegate

open class DslTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    class TabIndicator {
        var indicatorStyle = 2
        var indicatorDrawable: Drawable? = null
    }

    inner class DslSelector {
        fun updateStyle() {
            for (i in 0 until childCount) {
                (getChildAt(i) as? TextView)?.setTextColor(if (i == current) config.tabSelectColor else config.tabDeselectColor)
            }
            invalidate()
        }
    }

    val tabIndicator = TabIndicator()
    val dslSelector = DslSelector()
    var _viewPagerDelegate: ViewPager2Delegate? = null
    private val config = DslTabLayoutConfig(this)
    private var current = -1

    init {
        gravity = Gravity.CENTER_VERTICAL
        setWillNotDraw(false)
    }

    fun configTabLayoutConfig(block: DslTabLayoutConfig.() -> Unit) {
        config.block()
        dslSelector.updateStyle()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(it), true) }
    }

    internal fun setCurrentItem(index: Int, fromUser: Boolean) {
        val from = current
        if (index == from && !fromUser) return
        current = index
        dslSelector.updateStyle()
        // Here only the config callback hears of a selection. DslTabLayout's default callback also
        // passes it on to the ViewPager2Delegate, so the pager follows a tapped tab; this stub's
        // default callback does nothing.
        config.onSelectIndexChange(from, listOf(index), index == from, fromUser)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val drawable = tabIndicator.indicatorDrawable ?: return
        val tab = getChildAt(current) ?: return
        if (tabIndicator.indicatorStyle == 0) return
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else tab.width
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 3 * resources.displayMetrics.density.toInt()
        val left = (tab.left + tab.right - w) / 2
        val top = if (tabIndicator.indicatorStyle == 1) 0 else height - h
        drawable.setBounds(left, top, left + w, top + h)
        drawable.draw(canvas)
    }
}
