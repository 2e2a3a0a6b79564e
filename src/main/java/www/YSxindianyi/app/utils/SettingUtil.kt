/*
 * Two lookups against the system: whether location is switched on, and the colours for the tab
 * text.
 */
package www.YSxindianyi.app.utils

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import www.YSxindianyi.app.R

/**
 * Stateless, and each call reads from the context it is given.
 */
object SettingUtil {

    /**
     * 定位服务是否开启 (BLE scanning needs it)
     */
    fun checkLocationOpen(context: Context) =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /**
     * 底部导航文字颜色
     */
    fun getColorStateList(context: Context) = ContextCompat.getColorStateList(context, R.drawable.main_bottom_navigation)
}
