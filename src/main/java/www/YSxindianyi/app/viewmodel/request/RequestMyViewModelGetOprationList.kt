/*
 * Fetches one page of OperationResponse items for a uuid through the API service's
 * getOprationList, forwarding pageNo, pageNum and uuid unchanged inside a coroutine.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.demo.data.model.bean.ApiPagerResponse
import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.OperationResponse
import www.YSxindianyi.app.network.getApiService

internal suspend fun getOprationListRequest(
    pageNo: Int,
    pageNum: Int,
    uuid: String
): BaseResponse<ApiPagerResponse<OperationResponse>> = getApiService().getOprationList(pageNo,pageNum,uuid)
