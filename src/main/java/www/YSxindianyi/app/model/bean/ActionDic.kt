/*
 * Holds one action entry, with its names, URLs, id and video time, so Android can pass it between
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ActionDic(
    val actionName: String,
    val guideUrl: String,
    val id: Int,
    val videoTime: Int,
    val url: String,
    val videoCover: String
):Parcelable{
    /**
     * Each readString result is forced non-null, so a null string in the parcel throws here
     * instead of producing a partly empty object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionName)
        parcel.writeString(guideUrl)
        parcel.writeInt(id)
        parcel.writeInt(videoTime)
        parcel.writeString(url)
        parcel.writeString(videoCover)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionDic> {
        override fun createFromParcel(parcel: Parcel): ActionDic {
            return ActionDic(parcel)
        }

        override fun newArray(size: Int): Array<ActionDic?> {
            return arrayOfNulls(size)
        }
    }
}
