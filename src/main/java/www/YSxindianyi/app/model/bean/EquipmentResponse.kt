/*
 * A plain data holder for an equipment record with a name, photo URL and uuid.
 */
package www.YSxindianyi.app.model.bean

data class EquipmentResponse(
    val equipmentId: String,
    val equipmentName: String,
    val id: Int,
    val photoUrl: String,
    val uuid: String
)
