/*
 * Holds eleven message fields, each defaulting to 0 or an empty string, so it can be built with no
 * arguments.
 */
package www.YSxindianyi.app.model.bean

data class MessageResponse(
    val alert: String = "",
    val createTime: Int = 0,
    val id: Int = 0,
    val msgId: String = "",
    val sendUser: String = "",
    val status: Int = 0,
    val title: String = "",
    val toUser: String = "",
    val type: Int = 0,
    val updateTime: Int = 0,
    val url: String = ""
)
