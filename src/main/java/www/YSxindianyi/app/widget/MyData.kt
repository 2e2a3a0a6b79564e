package www.YSxindianyi.app.widget

import android.content.Context
import android.util.AttributeSet

/**
 * A trace fed one sample at a time: EcgShowView11's sweeping line.
 */
class MyData(context: Context, attrs: AttributeSet) : EcgShowView11(context, attrs) {
    fun addData(value: Float) = showLine(value)
}
