/*
 * Hands the map unchanged to apiService.addMedication; call it from a coroutine.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

internal suspend fun addMedicationRequest(map: Map<String, Any>): BaseResponse<Any> {
    return apiService.addMedication(map)
}
