/*
 * Holds an id and photo URL, defaulting to 0 and an empty string.
 */
package www.YSxindianyi.app.model.bean

data class LeaveHospitalResponse(
    val id: Int = 0,
    val photoUrl: String = ""
)
