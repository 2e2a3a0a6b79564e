/*
 * Version record; every field defaults to an empty string or zero.
 */
package www.YSxindianyi.app.model.bean

data class VersionInfo(
    val content: String = "",
    val id: Int = 0,
    val portName: Int = 0,
    val status: Int = 0,
    val updateTime: Int = 0,
    val url: String = "",
    val versionNum: String = ""
)
