/*
 * Suspending pass-through that forwards an id to apiService.delEquipment and returns its
 * BaseResponse unchanged.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

suspend fun delEquipmentRequest(id: Int): BaseResponse<Any> = apiService.delEquipment(id)
