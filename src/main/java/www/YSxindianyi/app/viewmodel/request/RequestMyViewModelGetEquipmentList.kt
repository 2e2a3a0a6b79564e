/*
 * Suspending pass-through from a uuid to apiService.getEquipmentList, returning its paged
 * BaseResponse unchanged.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.demo.data.model.bean.ApiPagerResponse
import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.EquipmentResponse
import www.YSxindianyi.app.network.apiService

/**
 * There are no paging parameters here, so callers cannot ask for other pages through this
 * function.
 */
suspend fun getEquipmentListRequest(
    uuid: String
): BaseResponse<ApiPagerResponse<EquipmentResponse>> {
    // paging parameters keep the service's defaults
    return apiService.getEquipmentList(uuid = uuid)
}
