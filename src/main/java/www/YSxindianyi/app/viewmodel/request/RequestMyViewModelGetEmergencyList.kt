/*
 * Suspending pass-through that forwards a uuid to apiService.getEmergencyList and returns the
 * unpaged ArrayList response unchanged.
 */
package www.YSxindianyi.app.viewmodel.request

import java.util.ArrayList

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.EmergencyResponse
import www.YSxindianyi.app.network.apiService

suspend fun getEmergencyListRequest(uuid: String): BaseResponse<ArrayList<EmergencyResponse>> {
    return apiService.getEmergencyList(uuid)
}
