package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

/**
 * Values are non-null, as apiService takes them.
 */
internal suspend fun addLeaveHospitalRequest(map: Map<String, Any>): BaseResponse<Any> {
    return apiService.addLeaveHospital(map)
}
