/*
 * Passes the id to apiService.deleteEmergency; the return type is inferred from that call.
 */
package www.YSxindianyi.app.viewmodel.request

import www.YSxindianyi.app.network.apiService

internal suspend fun delEmergencyRequest(id: Int) = apiService.deleteEmergency(id)
