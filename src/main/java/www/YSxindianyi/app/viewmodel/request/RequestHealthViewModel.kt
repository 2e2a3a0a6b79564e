/*
 * Wraps health-related backend calls on apiService. Each public method launches one call through
 * the request extension and writes its outcome into exactly one MutableLiveData field, which the
 * UI observes. Single-item calls publish an UpdateUiState holding a success flag, the payload and,
 * on failure, the errorMsg. List calls publish a ListDataUiState instead. The methods share no
 * state besides their own output field, so they can be called in any order, and a repeated call
 * overwrites the previous value.
 */
package www.YSxindianyi.app.viewmodel.request

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import www.YSxindianyi.app.model.bean.DoingSelectVideoResponse
import www.YSxindianyi.app.model.bean.HealthReportResponse
import www.YSxindianyi.app.model.bean.SignCalendarOneResponse
import www.YSxindianyi.app.model.bean.SignCalendarWeekResponse
import www.YSxindianyi.app.network.apiService
import www.YSxindianyi.app.network.stateCallback.ListDataUiState
import www.YSxindianyi.app.network.stateCallback.UpdateUiState

class RequestHealthViewModel : BaseViewModel() {
    /**
     * Each field is written by a single method below, but the names do not always match:
     * sighOneListState is fed by getSignOneListList, getScoreState by getMoney and
     * getCurrentScoreState by getWeekMoney.
     */
    var doingScoreState = MutableLiveData<UpdateUiState<Any>>()
    var videoListTagState = MutableLiveData<ListDataUiState<DoingSelectVideoResponse>>()
    var sighOneListState = MutableLiveData<UpdateUiState<SignCalendarOneResponse>>()
    var signState = MutableLiveData<UpdateUiState<Any>>()
    var signWeekListState = MutableLiveData<ListDataUiState<SignCalendarWeekResponse>>()
    var signWeekCurrentState = MutableLiveData<ListDataUiState<SignCalendarWeekResponse>>()
    var getScoreState = MutableLiveData<UpdateUiState<Any>>()
    var getCurrentScoreState = MutableLiveData<UpdateUiState<Any>>()
    var getHealthReportState = MutableLiveData<UpdateUiState<HealthReportResponse>>()
    var checkMsgState = MutableLiveData<UpdateUiState<Boolean>>()
    var sleepStartState = MutableLiveData<UpdateUiState<Any>>()
    var endSleepState = MutableLiveData<UpdateUiState<Any>>()



    /**
     * The trailing true is request's show-dialog flag, so a loading dialog accompanies the call;
     * the three list loaders omit it and take the default.
     */
    fun endSleep(map: Map<String, Any>) {
        request({
            apiService.endSleep(map)
        }, {
            val data = UpdateUiState(true, it)
            endSleepState.value = data
        }, {
            // If the exception has no errorMsg, let returns null and observers receive null
            // instead of a failed state; Any() only fills the data slot so the failure state can
            // be built.
            val data = it.errorMsg?.let { it1 -> UpdateUiState(false, Any(), it1) }
            endSleepState.value = data
        }, true)
    }
    fun sleepStart(map: Map<String, Any>) {
        request({
            apiService.startSleep(map)
        }, {
            val data = UpdateUiState(true, it)
            sleepStartState.value = data
        }, {
            val data = it.errorMsg?.let { it1 -> UpdateUiState(false, Any(), it1) }
            sleepStartState.value = data
        }, true)
    }
    fun checkMsg(uuid:String) {
        request({
            apiService.checkMsg(uuid)
        }, {
            val data = UpdateUiState(true, it)
            checkMsgState.value = data
        }, {
            // A failed check carries false as its data, so code that reads only data sees false
            // both for a negative answer and for an error; the success flag tells them apart.
            val data = it.errorMsg?.let { it1 -> UpdateUiState(false, false, it1) }
            checkMsgState.value = data
        }, true)
    }
    fun getHealthReport(uuid: String, type: Int) {
        request({
            apiService.getHealthReport(uuid, type)
        }, {
            val data = UpdateUiState(true, it)
            getHealthReportState.value = data
        }, {
            // An empty HealthReportResponse stands in as data on failure, so the failed state
            // still matches the field's type.
            val data = it.errorMsg?.let { it1 -> UpdateUiState(false, HealthReportResponse(), it1) }
            getHealthReportState.value = data
        }, true)
    }

    fun getMoney(signId: String, score: String) {
        request({
            apiService.getMoney(signId, score)
        }, {
            val data = UpdateUiState(true, it)
            getScoreState.value = data
        }, {
            val data = it.errorMsg?.let { it1 -> UpdateUiState(false, Any(), it1) }
            getScoreState.value = data
        }, true)
    }
    fun getWeekMoney(id: Int, score: Int, status: Int) {
        request({
            apiService.getWeekMoney(id, score, status)
        }, {
            val data = UpdateUiState(true, it)
            getCurrentScoreState.value = data
        }, {
            val data = it.errorMsg?.let { it1 -> UpdateUiState(false, Any(), it1) }
            getCurrentScoreState.value = data
        }, true)
    }

    fun signDay(uuid:String) {
        request({
            apiService.signDay(uuid)
        }, {
            val data = UpdateUiState(true, it)
            signState.value = data
        }, {
            val data = it.errorMsg?.let { it1 -> UpdateUiState(false, Any(), it1) }
            signState.value = data
        }, true)

    }
    fun getSignOneListList(uuid:String) {
        request({
            apiService.getSignOneList(uuid)
        }, {
            val data = UpdateUiState(true, it)
            sighOneListState.value = data
        }, {
            val data = it.errorMsg?.let { it1 -> UpdateUiState(false, SignCalendarOneResponse(), errorMsg = it1) }
            sighOneListState.value = data
        }, true)

    }


    /**
     * pageNo and pageNum go only to the service; the published state always has isRefresh true and
     * hasMore false, so every page is reported as a refresh with nothing further to load, whatever
     * pageNo is.
     */
    fun getVideoList(pageNo: Int, pageNum: Int, uuid: String) {
        request({
            apiService.getVideoAll(pageNo, pageNum, uuid)
        }, {
            // Only the page's records reach listData, while isEmpty and isFirstEmpty come from the
            // response object's own isEmpty(); if the body is null, let yields null and null is
            // posted.
            val data = it?.let { it1 ->
                ListDataUiState(
                    true,
                    isRefresh = true,
                    isEmpty = it1.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = it1.isEmpty(),
                    listData = it1.records
                )
            }
            videoListTagState.value = data
        }, {
            // The error state carries an empty list, so listData is non-null on failure even
            // though errorMsg itself may be null.
            val data = ListDataUiState<DoingSelectVideoResponse>(
                false,
                it.errorMsg,
                false,
                listData = arrayListOf()
            )
            videoListTagState.value = data
        })
    }





    fun postDoingScore(map: Map<String, Any>) {
        request({
            apiService.postScore(map)
        }, {
            val data = UpdateUiState(true, it)
            doingScoreState.value = data
        }, {
            val data = it.errorMsg?.let { it1 -> UpdateUiState(false, Any(), it1) }
            doingScoreState.value = data
        }, true)
    }









    /**
     * Same shape as getVideoList, but here the response is itself the list, so it becomes listData
     * directly with no records unwrapping.
     */
    fun getSignWeekList(uuid:String) {
        request({
            apiService.getSignWeekList(uuid)
        }, {
            val data = it?.let { it1 ->
                ListDataUiState(
                    true,
                    isRefresh = true,
                    isEmpty = it1.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = it1.isEmpty(),
                    listData = it1
                )
            }
            signWeekListState.value = data
        }, {
            val data = ListDataUiState<SignCalendarWeekResponse>(
                false,
                it.errorMsg,
                false,
                listData = arrayListOf()
            )
            signWeekListState.value = data
        })

    }
    /**
     * Differs from getSignWeekList only in the endpoint and in writing to signWeekCurrentState, so
     * the two week results can be observed separately without one overwriting the other.
     */
    fun getSignWeekCurrent(uuid:String) {
        request({
            apiService.getSignWeekCurrent(uuid)
        }, {
            val data = it?.let { it1 ->
                ListDataUiState(
                    true,
                    isRefresh = true,
                    isEmpty = it1.isEmpty(),
                    hasMore = false,
                    isFirstEmpty = it1.isEmpty(),
                    listData = it1
                )
            }
            signWeekCurrentState.value = data
        }, {
            val data = ListDataUiState<SignCalendarWeekResponse>(
                false,
                it.errorMsg,
                false,
                listData = arrayListOf()
            )
            signWeekCurrentState.value = data
        })

    }
}
