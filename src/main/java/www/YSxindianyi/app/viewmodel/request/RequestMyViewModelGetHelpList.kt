/*
 * Suspending, argument-free pass-through to apiService.getHelpList that returns its ArrayList of
 * HelpResponse unchanged.
 */
package www.YSxindianyi.app.viewmodel.request

import java.util.ArrayList

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.HelpResponse
import www.YSxindianyi.app.network.apiService

suspend fun helpListRequest(): BaseResponse<ArrayList<HelpResponse>> {
    return apiService.getHelpList()
}
