/*
 * Sends the given key-value map to the API service's updateMsg; the response payload is untyped.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.getApiService

internal suspend fun updateMsgRequest(
    map: Map<String, Any>
): BaseResponse<Any> = getApiService().updateMsg(map)
