/*
 * Suspends on apiService.addQuestion with the caller's map, returning its BaseResponse to the
 * caller.
 */
package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.network.apiService

/**
 * Forwards the map as-is.
 */
internal suspend fun addQuestionRequest(map: Map<String, Any>): BaseResponse<Any> {
    return apiService.addQuestion(map)
}
