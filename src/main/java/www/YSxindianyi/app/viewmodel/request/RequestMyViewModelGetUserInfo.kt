/*
 * Suspends to load the UserInfo for a uuid from the API service, returned inside a BaseResponse
 * wrapper.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.UserInfo
import www.YSxindianyi.app.network.getApiService

internal suspend fun getUserInfoRequest(
    uuid: String
):BaseResponse<UserInfo> = getApiService().getUserInfo(uuid)
