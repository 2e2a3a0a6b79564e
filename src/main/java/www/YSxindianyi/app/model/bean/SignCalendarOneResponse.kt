/*
 * Holds a sign-in calendar summary and makes it Parcelable by hand. It stores consecutive days, a
 * show flag, per-day details and today's status. writeToParcel writes the detail list as a count
 * followed by each item's own data. createFromParcel reads the same order back.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SignCalendarOneResponse(
    val continuiteDay: Int = 0,
    val isShowSignIn: Boolean = false,
    val signInDetailList: MutableList<SignInDetail> = mutableListOf(),
    val todaySignStatus: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(continuiteDay)
        out.writeInt(if (isShowSignIn) 1 else 0)
        // The count tells the reader how many items follow. For example, 3 details write the int 3
        // and then three records. An empty list writes 0, and the reader adds nothing.
        out.writeInt(signInDetailList.size)
        signInDetailList.forEach {
            // Items are written inline with no type or null markers, so the reader must use
            // exactly SignInDetail's creator.
            it.writeToParcel(out, flags)
        }
        out.writeInt(todaySignStatus)
    }

    companion object CREATOR : Parcelable.Creator<SignCalendarOneResponse> {
        override fun createFromParcel(parcel: Parcel): SignCalendarOneResponse {
            val continuiteDay = parcel.readInt()
            val isShowSignIn = parcel.readInt()
            val isShowSignIn_ = isShowSignIn != 0

            val dateCount = parcel.readInt()
            val dateList = mutableListOf<SignInDetail>()
            repeat(dateCount) {
                // parcelableCreator returns SignInDetail's creator. Each call consumes one item's
                // fields from the parcel.
                dateList.add(parcelableCreator<SignInDetail>().createFromParcel(parcel))
            }

            // todaySignStatus follows the list, so it can only be read after every detail record.
            val todaySignStatus = parcel.readInt()
            return SignCalendarOneResponse(
                continuiteDay, isShowSignIn_, dateList, todaySignStatus
            )
        }

        override fun newArray(size: Int): Array<SignCalendarOneResponse?> {
            return arrayOfNulls(size)
        }
    }
}
