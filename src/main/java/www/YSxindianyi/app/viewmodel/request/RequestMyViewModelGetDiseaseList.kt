/*
 * Suspending pass-through from pageNo, pageNum and uuid to apiService.getDiseaseList, returning
 * its paged BaseResponse unchanged.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.demo.data.model.bean.ApiPagerResponse
import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.DiseaseResponse
import www.YSxindianyi.app.network.apiService

suspend fun getDiseaseListRequest(
    pageNo: Int,
    pageNum: Int,
    uuid: String
): BaseResponse<ApiPagerResponse<DiseaseResponse>> {
    // The arguments are positional, so their order must match getDiseaseList's parameters.
    return apiService.getDiseaseList(pageNo, pageNum, uuid)
}
