/*
 * Holds one record with an id, photo URL, name, integer start and end times, uuid and a delete
 * flag that defaults to false. It is Parcelable in the same way as the other records.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MedicationResponse(
    val id: Int,
    val photoUrl: String,
    val medicationName: String,
    val startTime: Int,
    val endTime: Int,
    val uuid: String,

    var delete: Boolean=false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the exact order the private constructor reads them, so adding a field means
     * changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(photoUrl)
            writeString(medicationName)
            writeInt(startTime)
            writeInt(endTime)
            writeString(uuid)
            writeInt(if (delete) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MedicationResponse> {
        override fun createFromParcel(parcel: Parcel): MedicationResponse {
            return MedicationResponse(parcel)
        }

        override fun newArray(size: Int): Array<MedicationResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads back the id, two strings, the two ints, uuid, then delete as != 0; readString()!!
     * throws on a null string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,

        parcel.readInt() != 0
    ) {

    }
}
