package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

/**
 * Forwards the map unchanged to apiService.
 */
internal suspend fun addOperationRequest(map: Map<String, Any>): BaseResponse<Any> {
    return apiService.addOperation(map)
}
