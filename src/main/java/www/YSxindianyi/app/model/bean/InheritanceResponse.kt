/*
 * Holds one record with an id, photo URL, disease name, uuid and a mutable delete flag. It is
 * Parcelable: fields are written in a fixed order that the private constructor reads back.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcel
import android.os.Parcelable

class InheritanceResponse(
    val id: Int,
    val photoUrl: String,
    val geneticDiseaseName: String,
    val uuid: String,

    var delete: Boolean
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run{
            writeInt(id)
            writeString(photoUrl)
            writeString(geneticDiseaseName)
            writeString(uuid)
            // Parcel has no boolean write here, so delete is stored as 1 or 0 and read back as !=
            // 0.
            writeInt(if (delete) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<InheritanceResponse> {
        override fun createFromParcel(parcel: Parcel): InheritanceResponse {
            return InheritanceResponse(parcel)
        }

        override fun newArray(size: Int): Array<InheritanceResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readString()!! throws if the string read back is null.
     */
    private constructor(parcel: Parcel):this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ){

    }

}
