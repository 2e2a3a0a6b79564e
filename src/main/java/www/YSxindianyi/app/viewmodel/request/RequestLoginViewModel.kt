/*
 * Runs the login, verification-code, password and tag network calls and publishes each outcome to
 * the UI through its own LiveData field. Every public method hands an apiService call to request,
 * then writes an UpdateUiState or ListDataUiState into its matching field from either the success
 * or the failure callback. Views observe these fields. The methods share no other state, so they
 * can be called in any order.
 */
package www.YSxindianyi.app.viewmodel.request

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import www.YSxindianyi.app.model.bean.LoginInfo
import www.YSxindianyi.app.model.bean.TagResponse
import www.YSxindianyi.app.network.NetWorkUtils
import www.YSxindianyi.app.network.apiService
import www.YSxindianyi.app.network.stateCallback.ListDataUiState
import www.YSxindianyi.app.network.stateCallback.UpdateUiState

/**
 * The fields are var and public, so a caller that replaces one loses any observers attached to the
 * old instance.
 */
class RequestLoginViewModel : BaseViewModel() {
    //通过验证码登录的回调
    var loginStateCode = MutableLiveData<UpdateUiState<LoginInfo>>()

    //通过密码登录的回调
    var loginStatePsw = MutableLiveData<UpdateUiState<LoginInfo>>()

    //获取验证码的回调
    var smsState = MutableLiveData<UpdateUiState<String>>()

    //修改密码
    var changePswState = MutableLiveData<UpdateUiState<Any?>>()

    //设置密码
    var setPswState = MutableLiveData<UpdateUiState<Any?>>()

    //标签分类
    var allTagState = MutableLiveData<ListDataUiState<TagResponse>>()

    //增加标签
    var addTagState = MutableLiveData<UpdateUiState<Any?>>()

    /**
     * 调用增加标签接口
     */
    fun addTag(map: Map<String,Any?>){
        // The map goes to apiService unchanged, whereas the login and password methods first wrap
        // theirs with NetWorkUtils.createRequestBody. On failure, a null errorMsg makes the let
        // yield null, so observers receive a null state rather than a failed one.
        request(
            { apiService.addTag(map) },
            {
                //请求成功
                addTagState.value = UpdateUiState(true,it)
            },
            {
                //请求失败
                addTagState.value = it.errorMsg?.let { it ->
                    UpdateUiState(
                        false, Any(),
                        errorMsg = it
                    )
                }
            }
        )
    }

    /**
     * Loads every tag in one call, not page by page.
     */
    fun getAllTagList(){
        // No trailing flag is passed here or in getSms, unlike the four account methods below.
        request(
            { apiService.getTagAll() },
            {
                // A null response body posts null. Otherwise the state is a finished first load:
                // isRefresh is true and hasMore is false. isEmpty and isFirstEmpty both follow the
                // list, so an empty list sets both to true.
                allTagState.value = it?.let { it1 ->
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        isEmpty = it1.isEmpty(),
                        hasMore = false,
                        isFirstEmpty = it1.isEmpty(),
                        listData = it1
                    )
                }
            },
            {
                // Failure always posts a non-null state with an empty list, so observers can read
                // listData without a null check.
                allTagState.value  = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = false,
                    listData = arrayListOf()
                )
            }
        )
    }

    /**
     * On success the returned string is posted as is. On failure an empty string fills the data
     * slot, and a null errorMsg again posts null.
     */
    fun getSms(mobile:String){
        // The mobile number goes straight to getSms with no wrapping into a request body.
        request(
            { apiService.getSms(mobile) },
            {
                //请求成功
                smsState.value = UpdateUiState(true, it)
            },
            {
                //请求失败
                smsState.value = it.errorMsg?.let { it ->
                    UpdateUiState(
                        false, "",
                        errorMsg = it
                    )
                }
            }
        )
    }

    /**
     * 通过验证码登录的具体实现
     */
    fun loginByCode(map: Map<String, Any>) {
        // The trailing true is request's loading-dialog flag, so this call shows a dialog while it
        // runs. An empty LoginInfo() fills the data slot on failure so the state type still holds.
        request(
            { apiService.loginByCode(NetWorkUtils.createRequestBody(map)) },
            {
                //请求成功
                loginStateCode.value = UpdateUiState(true, it)
            },
            {
                //请求失败
                loginStateCode.value = it.errorMsg?.let { it ->
                    UpdateUiState(
                        false, LoginInfo(),
                        errorMsg = it
                    )
                }
            },
           true
        )
    }

    /**
     * 通过密码登录的具体实现
     */
    fun loginByPwd(map: Map<String, Any>) {
        // Same flow as loginByCode, but against the password endpoint and reporting to
        // loginStatePsw.
        request(
            { apiService.loginByPwd(NetWorkUtils.createRequestBody(map)) },
            {
                //请求成功
                loginStatePsw.value = UpdateUiState(true, it)
            },
            {
                //请求失败
                loginStatePsw.value = it.errorMsg?.let { it ->
                    UpdateUiState(
                        false, LoginInfo(),
                        errorMsg = it
                    )
                }
            },
            true
        )
    }

    /**
     * 修改密码
     */
    fun changePsw(map: Map<String, Any>) {
        // The success payload is untyped (Any?). A new Any() fills the data slot on failure.
        request(
            { apiService.changePsw(NetWorkUtils.createRequestBody(map)) },
            {
                //请求成功
                changePswState.value = UpdateUiState(true, it)
            },
            {
                //请求失败
                changePswState.value = it.errorMsg?.let { it ->
                    UpdateUiState(
                        false, Any(),
                        errorMsg = it
                    )
                }
            },
            true
        )
    }

    /**
     * 设置密码
     */
    fun setPsw(map: Map<String, Any>) {
        // This calls setPwd, a different endpoint from changePsw, but the request body and state
        // handling are the same.
        request(
            { apiService.setPwd(NetWorkUtils.createRequestBody(map)) },
            {
                //请求成功
                setPswState.value = UpdateUiState(true, it)
            },
            {
                //请求失败
                setPswState.value = it.errorMsg?.let { it ->
                    UpdateUiState(
                        false, Any(),
                        errorMsg = it
                    )
                }
            },
            true
        )
    }

}
