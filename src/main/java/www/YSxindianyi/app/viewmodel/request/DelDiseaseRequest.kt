/*
 * Suspends on apiService.deleteDisease for the given id and returns its result.
 */
package www.YSxindianyi.app.viewmodel.request

import www.YSxindianyi.app.network.apiService

internal suspend fun delDiseaseRequest(id: Int) = apiService.deleteDisease(id)
