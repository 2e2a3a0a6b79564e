package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.demo.data.model.bean.ApiPagerResponse
import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.MessageResponse
import www.YSxindianyi.app.network.getApiService

/**
 * Paging values and uuid are forwarded without checks.
 */
internal suspend fun getMsgListRequest(
    pageNo: Int,
    pageNum: Int,
    uuid: String
): BaseResponse<ApiPagerResponse<MessageResponse>> = getApiService().getMsgList(pageNo,pageNum,uuid)
