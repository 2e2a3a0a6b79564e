package www.YSxindianyi.app.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The ECG trace of the day, activity and sleep screens: EcgShowView11, plus the samples that
 * BlueToothUtils.drawLineHeart* leave on the view and then replay into showLine one by one.
 */
class EcgShowView(context: Context, attrs: AttributeSet) : EcgShowView11(context, attrs) {
    // EcgShowView11 already has a setData(ArrayList<Float>?) of its own, hence the setter's name.
    @set:JvmName("setSamples")
    var data = ArrayList<Float>()
}
