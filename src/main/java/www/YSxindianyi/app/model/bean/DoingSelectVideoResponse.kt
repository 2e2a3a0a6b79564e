/*
 * Carries a group with its nested ActionDic list and tags as a Parcelable. writeToParcel emits the
 * list size, then each ActionDic through its own writeToParcel, then the scalar fields. The Parcel
 * constructor reads them back in that same order, so both sides must change together.
 */
package www.YSxindianyi.app.model.bean

import android.os.Parcel
import android.os.Parcelable

data class DoingSelectVideoResponse(
    val actionDicList: List<ActionDic>,
    val actionTag: String,
    val diseaseTag: String,
    val groupName: String,
    val difficulty: String,
    val id: Int,
    val totalTime: Int,
    val personTag: String
):Parcelable{
    constructor(parcel: Parcel) : this(
        // The list is stored as its size followed by each item
        parcel.readInt().let { size ->
            ArrayList<ActionDic>(size).apply {
                // Each item is read with ActionDic's creator, which matches the per-item
                // writeToParcel call below. For example, a list of 2 consumes an int 2 and then
                // two full ActionDic records before actionTag is read.
                repeat(size) { add(ActionDic.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
        ) {

    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionDicList.size)
        actionDicList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(actionTag)
        parcel.writeString(diseaseTag)
        parcel.writeString(groupName)
        parcel.writeString(difficulty)
        parcel.writeInt(id)
        parcel.writeInt(totalTime)
        parcel.writeString(personTag)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<DoingSelectVideoResponse> {
        override fun createFromParcel(parcel: Parcel): DoingSelectVideoResponse {
            return DoingSelectVideoResponse(parcel)
        }

        override fun newArray(size: Int): Array<DoingSelectVideoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
