package www.YSxindianyi.app.model.bean

/**
 * 标签
 */
data class Tag(
    val action: String = "",
    val disease: String = "",
    val id: Int = 0,
    val operation: String = "",
    val person: String = "",
    val uuid: String = ""
)
