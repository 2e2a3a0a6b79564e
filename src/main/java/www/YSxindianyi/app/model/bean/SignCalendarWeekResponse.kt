/*
 * Parcelable data holder for one week's sign-in calendar record, with counts, times and status
 * codes.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignCalendarWeekResponse(
    val currentCount: Int,
    val endTime: String,
    val id: Int,
    val signId: String,
    val startTime: String,
    val status: Int,
    val signStatus: Int,
    val score: Int,
    val totalCount: Int,
    val type: Int
) : Parcelable
