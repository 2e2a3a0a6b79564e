/*
 * Holds one health report's ids, existence flag, doctor text and time strings so Android can pass
 * it between components as a Parcelable. writeToParcel writes the eight fields in declaration
 * order, and CREATOR rebuilds an instance by reading them back in that same order.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcel
import android.os.Parcelable

class HealthReportResponse(
    val reportId: String = "",
    val id: String = "",
    val exist: String = "",
    val doctorReport: String = "",
    val time: String = "",
    val createTime: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
) :
    Parcelable {
    class Creator : Parcelable.Creator<HealthReportResponse> {
        override fun createFromParcel(parcel: Parcel): HealthReportResponse {
            // Reads must match writeToParcel's order exactly. The first five fields are non-null
            // in the constructor, so they are never written as null and each !! holds; the last
            // three may read back as null.
            return HealthReportResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HealthReportResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthReportResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reportId)
        parcel.writeString(id)
        parcel.writeString(exist)
        parcel.writeString(doctorReport)
        parcel.writeString(time)
        parcel.writeString(createTime)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }
}
