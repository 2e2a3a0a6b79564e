/*
 * Fetches one page of InheritanceResponse items for a uuid by passing pageNo, pageNum and uuid
 * unchanged to the API service, returning its wrapped paged response.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.demo.data.model.bean.ApiPagerResponse
import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.InheritanceResponse
import www.YSxindianyi.app.network.getApiService

internal suspend fun getInheritanceListRequest(
    pageNo: Int,
    pageNum: Int,
    uuid: String
):BaseResponse<ApiPagerResponse<InheritanceResponse>> = getApiService().getInheritanceList(pageNo,pageNum,uuid)
