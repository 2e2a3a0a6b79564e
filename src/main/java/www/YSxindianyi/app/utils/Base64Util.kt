/*
 * Wraps Android's Base64. Encoding gives one unbroken line (NO_WRAP).
 */
package www.YSxindianyi.app.utils

import android.util.Base64

object Base64Util {

    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    fun decode(str: String): ByteArray = Base64.decode(str, Base64.DEFAULT)
}
