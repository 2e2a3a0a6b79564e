/*
 * Asks the API service for LeaveHospitalResponse data by uuid; the wrapped payload is nullable, so
 * callers must handle null.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.LeaveHospitalResponse
import www.YSxindianyi.app.network.getApiService

internal suspend fun getLeaveHospitalRequest(
    uuid: String
):BaseResponse<LeaveHospitalResponse?> = getApiService().getLeaveHospital(uuid)
