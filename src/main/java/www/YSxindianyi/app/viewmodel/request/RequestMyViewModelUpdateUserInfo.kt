/*
 * Sends a map of fields to the API service's updateUserInfo and returns the resulting UserInfo
 * wrapped in a BaseResponse.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.UserInfo
import www.YSxindianyi.app.network.getApiService

internal suspend fun updateUserInfoRequest(
    map: Map<String, Any>
): BaseResponse<UserInfo> = getApiService().updateUserInfo(map)
