/*
 * A plain data holder for a record with a name, phone, uuid, and create and update times.
 */
package www.YSxindianyi.app.model.bean

data class EmergencyResponse(
    val createTime: Int,
    val id: Int,
    val name: String,
    val phone: String,
    val updateTime: Int,
    val uuid: String
)
