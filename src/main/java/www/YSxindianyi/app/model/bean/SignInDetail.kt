/*
 * Parcelable data holder whose name, signStatus and today stay mutable after construction.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInDetail(
    val rewardMoney: Int,
    var name: String,
    var signStatus: Int,
    var today: Int
) : Parcelable
