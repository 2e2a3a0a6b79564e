/*
 * Suspending pass-through that hands an id to apiService.delLeaveHospital and returns its
 * BaseResponse as is.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

suspend fun delLeaveHospitalRequest(id: Int): BaseResponse<Any> = apiService.delLeaveHospital(id)
