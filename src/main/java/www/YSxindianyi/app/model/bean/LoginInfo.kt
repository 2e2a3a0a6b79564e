/*
 * Holds a user id, token and two string flags; Gson maps emerFlag to the key EmerFlag.
 */
package www.YSxindianyi.app.model.bean

import com.google.gson.annotations.SerializedName

class LoginInfo(
    var userId: String = "",
    var token: String = "",
    @SerializedName("EmerFlag") var emerFlag: String = "",
    var tagFlag: String = "",

) {


}
