/*
 * Suspends on apiService.addInheritance with the caller's map and returns the BaseResponse it
 * yields.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

/**
 * Passes the map straight through.
 */
internal suspend fun addInheritanceRequest(map: Map<String, Any>): BaseResponse<Any> {
    return apiService.addInheritance(map)
}
