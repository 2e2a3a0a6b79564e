/*
 * Wraps a server reply and hands its payload, code, message and success flag to the BaseResponse
 * accessors.
 */
package www.YSxindianyi.app.model.bean

import me.hgj.jetpackmvvm.network.BaseResponse

data class ApiResponse<out T>(
    val success: Boolean,
    val message: String,
    val code: String,
    val data: T
) : BaseResponse<T>() {
    override fun getResponseData() = data
    override fun getResponseCode()= code
    override fun getResponseMsg() = message
    override fun isSucces() = success
}
