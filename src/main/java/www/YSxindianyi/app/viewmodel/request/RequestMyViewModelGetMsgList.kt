package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.demo.data.model.bean.ApiPagerResponse
import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.MessageResponse
import www.YSxindianyi.app.network.getApiService

/**
 * Private to this file; paging values and uuid are forwarded without checks.
 */
private suspend fun getMsgList(
    pageNo: Int,
    pageNum: Int,
    uuid: String
): BaseResponse<ApiPagerResponse<MessageResponse>> = getApiService().getMsgList(pageNo,pageNum,uuid)
