/*
 * Turns the map into a request body with NetWorkUtils, then sends it through
 * apiService.addEquipment.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.NetWorkUtils
import www.YSxindianyi.app.network.apiService

/**
 * Unlike the other add calls here, values in this map may be null.
 */
internal suspend fun addEquipmentRequest(map: Map<String, Any?>): BaseResponse<Any> {
    val requestBody = NetWorkUtils.createRequestBody(map)
    return apiService.addEquipment(requestBody)
}
