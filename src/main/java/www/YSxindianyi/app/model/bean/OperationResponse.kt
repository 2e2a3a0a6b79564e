/*
 * Holds one surgery record and converts it to and from an Android Parcel by hand. writeToParcel
 * and CREATOR.createFromParcel must handle fields in the same order: id, photoUrl, surgeryName,
 * surgeryTime, uuid, then delete.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcel
import android.os.Parcelable

data class OperationResponse(
    val id: Int,
    val photoUrl: String,
    val surgeryName: String, //手术名称
    val surgeryTime: Int, //手术时间
    val uuid: String,
    var delete: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(photoUrl)
        out.writeString(surgeryName)
        out.writeInt(surgeryTime)
        out.writeString(uuid)
        // The boolean is written as an int: true becomes 1 and false becomes 0. On reading, any
        // nonzero value maps back to true.
        out.writeInt(if (delete) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OperationResponse> {
        override fun createFromParcel(parcel: Parcel): OperationResponse {
            return OperationResponse(
                id =parcel.readInt(),
                photoUrl= parcel.readString()!!,
                surgeryName=parcel.readString()!!,
                surgeryTime=parcel.readInt(),
                uuid =parcel.readString()!!,
                delete= parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OperationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
