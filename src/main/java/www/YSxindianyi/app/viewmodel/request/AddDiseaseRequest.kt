package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

/**
 * Forwards the map unchanged. Call from a coroutine.
 */
internal suspend fun addDiseaseRequest(map: Map<String, Any>): BaseResponse<Any> {
    return apiService.addDisease(map)
}
