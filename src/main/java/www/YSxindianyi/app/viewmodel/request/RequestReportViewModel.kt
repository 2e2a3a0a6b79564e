/*
 * Wraps report-related API calls. Each method launches request against apiService and publishes
 * the outcome into its own MutableLiveData for observers. Success and failure both write to the
 * same field, so observers tell them apart by isSuccess. List results are wrapped in
 * ListDataUiState and single results in UpdateUiState. Methods share no state, and each call
 * overwrites the previous value of its field.
 */
package www.YSxindianyi.app.viewmodel.request

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import www.YSxindianyi.app.model.bean.ReportDayResponse
import www.YSxindianyi.app.model.bean.ReportResponse
import www.YSxindianyi.app.model.bean.WeekAnalyseResponse
import www.YSxindianyi.app.network.apiService
import www.YSxindianyi.app.network.stateCallback.ListDataUiState
import www.YSxindianyi.app.network.stateCallback.UpdateUiState

class RequestReportViewModel : BaseViewModel(){

    // 周分析返回
    var weekAnalyseStateCode: MutableLiveData<ListDataUiState<WeekAnalyseResponse>> = MutableLiveData()

    /**
     * Posts one page of weekly analysis. isRefresh and isEmpty come from the paged response, but
     * hasMore is fixed at false, so this state never tells observers that further pages exist.
     */
    fun getWeekAnalyseList(uuid: String,pageSize: Int,pageNum: Int){
        request(
            { apiService.getWeekAnalyseList(uuid,pageSize,pageNum) },
            {
                // A null response makes it?.let yield null, so observers receive null rather than
                // a state object.
                weekAnalyseStateCode.value =  it?.let {
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = it.isRefresh,
                        isEmpty = it.isEmpty,
                        hasMore = false,
                        isFirstEmpty = it.isEmpty,
                        listData = it.records
                    )
                }
            },
            {
                // Failure carries an empty list and isRefresh false, so list observers get a
                // non-null list to render alongside errMessage.
                weekAnalyseStateCode.value =  ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = false, listData = arrayListOf())
            }
        )
    }

    // 删除日报、月报 返回
    var delReportStateCode: MutableLiveData<UpdateUiState<Any>> = MutableLiveData()

    fun delReport(id: Int,type: Int){
        request(
            { apiService.delReport(id,type) },
            {
                delReportStateCode.value = UpdateUiState(isSuccess = true, data = it)
            },
            {
                // When errorMsg is null, let yields null and the LiveData is set to null instead
                // of a failure state.
                delReportStateCode.value = it.errorMsg?.let { it1 -> UpdateUiState(isSuccess = false, data = Any(), errorMsg = it1) }
            },
            true
        )
    }

    // 月报 返回
    var monthReportStateCode: MutableLiveData<ListDataUiState<ReportDayResponse>> = MutableLiveData()

    fun getMonthReportList(uuid: String,date:String,type:String){
        request(
            { apiService.getMonthReportList(uuid,date,type) },
            {
                // The whole response list is delivered at once. isRefresh true and hasMore false
                // mark it as a single complete page, and an empty list sets both isEmpty and
                // isFirstEmpty.
                monthReportStateCode.value =  it?.let {
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        isEmpty = it.isEmpty(),
                        hasMore = false,
                        isFirstEmpty = it.isEmpty(),
                        listData = it
                    )
                }
            },
            {
                monthReportStateCode.value =  ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = false, listData = arrayListOf())
            }
        )
    }

    // 是否有日报、周报、月报列表 返回
    var dayHasStateCode: MutableLiveData<ListDataUiState<String>> = MutableLiveData()

    /**
     * type defaults to 0 when callers omit it.
     */
    fun getDayHasList(uuid: String,type: Int = 0){
        request(
            { apiService.getDayHasList(uuid,type) },
            {
                // As with the monthly list, a null response posts null and a non-null one is
                // delivered whole as a single page.
                dayHasStateCode.value =  it?.let {
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        isEmpty = it.isEmpty(),
                        hasMore = false,
                        isFirstEmpty = it.isEmpty(),
                        listData = it
                    )
                }
            },
            {
                dayHasStateCode.value =  ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = false, listData = arrayListOf())
            }
        )
    }

    // 日报返回
    var dayReportStateCode: MutableLiveData<UpdateUiState<ReportResponse>> = MutableLiveData()

    fun getReport(uuid: String, day: String){
        request(
            { apiService.getReport(uuid,day) },
            {
                dayReportStateCode.value = (UpdateUiState(isSuccess = true, data = it))
            },
            {
                // Failure supplies a fresh ReportResponse so data is non-null, but a null errorMsg
                // again makes let set the value to null.
                dayReportStateCode.value = it.errorMsg?.let { it1 -> UpdateUiState(isSuccess = false,data = ReportResponse(),errorMsg = it1) }
            },
            true
        )
    }
}
