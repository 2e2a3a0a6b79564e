// Stand-in for JetpackMvvm's request helpers: run a call in the view model's scope and hand its data or its error on.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = requestNoCheck({
    val response = block()
    if (!response.isSucces()) throw AppException(response.getResponseCode(), response.getResponseMsg())
    response.getResponseData()
}, success, error, isShowDialog, loadingMessage)

fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) BaseViewModel.loadingChange.value = loadingMessage
    val result = runCatching { block() }
    if (isShowDialog) BaseViewModel.loadingChange.value = null
    // An exception thrown by success is not caught in this stub, unlike JetpackMvvm's request,
    // which catches it and passes it to error.
    result.onSuccess(success).onFailure { error(it as? AppException ?: AppException(it)) }
}
