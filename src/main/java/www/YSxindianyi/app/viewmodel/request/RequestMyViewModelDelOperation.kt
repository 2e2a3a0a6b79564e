/*
 * Suspending pass-through that hands an id to apiService.deleteOperation and returns its
 * BaseResponse as is.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

suspend fun delOperationRequest(id: Int): BaseResponse<Any> = apiService.deleteOperation(id)
