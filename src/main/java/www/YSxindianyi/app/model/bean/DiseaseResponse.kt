/*
 * Describes one report entry and makes it Parcelable. The Parcel constructor reads the fields in
 * the same order that writeToParcel writes them.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcel
import android.os.Parcelable

class DiseaseResponse(
    val id: Int,
    val reportUrl: String,
    val medicalName: String,
    val uuid: String,
    var delete: Boolean
):Parcelable{
    /**
     * The parcel stores delete as an int, and any nonzero value reads back as true, so the 1 or 0
     * written below round-trips it. A null string throws at the forced reads.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(reportUrl)
        parcel.writeString(medicalName)
        parcel.writeString(uuid)
        parcel.writeInt(if (delete) 1 else 0)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<DiseaseResponse> {
        override fun createFromParcel(parcel: Parcel): DiseaseResponse {
            return DiseaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<DiseaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
