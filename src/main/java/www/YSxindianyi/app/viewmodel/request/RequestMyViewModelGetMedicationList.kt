/*
 * Fetches one page of MedicationResponse items for a uuid by forwarding pageNo, pageNum and uuid
 * unchanged to the API service; must run in a coroutine.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.demo.data.model.bean.ApiPagerResponse
import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.MedicationResponse
import www.YSxindianyi.app.network.getApiService

internal suspend fun getMedicationListRequest(
    pageNo: Int,
    pageNum: Int,
    uuid: String
): BaseResponse<ApiPagerResponse<MedicationResponse>> = getApiService().getMedicationList(pageNo,pageNum,uuid)
