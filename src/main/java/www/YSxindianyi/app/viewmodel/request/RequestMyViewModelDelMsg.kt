/*
 * Suspending pass-through that forwards an id to apiService.delMsg and returns its BaseResponse
 * unchanged.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

suspend fun delMsgRequest(id: Int): BaseResponse<Any> = apiService.delMsg(id)
