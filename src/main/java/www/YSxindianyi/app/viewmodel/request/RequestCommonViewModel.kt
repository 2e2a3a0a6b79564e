/*
 * Sends file uploads and daily data to the backend through the jetpackmvvm request helpers and
 * publishes each outcome to LiveData for the UI to observe. The two upload overloads build the
 * same multipart form and differ only in whether a progress dialog is attached, while uploadDaily
 * posts a map as a request body. All three report to uploadStateCode; uploadDailyData calls the AI
 * service and reports to uploadStateCode1.
 */
package www.YSxindianyi.app.viewmodel.request

import androidx.lifecycle.MutableLiveData
import java.io.File
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import www.YSxindianyi.app.model.bean.HeartAiState
import www.YSxindianyi.app.network.NetWorkUtils
import www.YSxindianyi.app.network.apiService
import www.YSxindianyi.app.network.apiServiceAI
import www.YSxindianyi.app.network.stateCallback.UpdateUiState
import www.YSxindianyi.app.ui.fragment.health.widget.UploadPercentDialog
import www.YSxindianyi.app.utils.CacheUtil

class RequestCommonViewModel:BaseViewModel() {
    /**
     * Success posts UpdateUiState(true, response) and failure posts UpdateUiState(false, "",
     * message), so observers cannot tell which of the three methods produced a value.
     */
    var uploadStateCode=MutableLiveData<UpdateUiState<String>>()
    //上传文件，不带进度
    fun upload(file: File){
        val mapFile=HashMap<String,File>()
        // The file goes under the part name "files", and uuid is added only when CacheUtil returns
        // one, so otherwise the form carries the file alone.
        mapFile["files"]=file
        val map=HashMap<String,String>()
        CacheUtil.getUuid()?.let { map.put("uuid", it) }
        request({
            val body= NetWorkUtils.createMultipartBody(map,mapFile)
            apiService.upload(body)
        },
            {
                uploadStateCode.value=UpdateUiState(true,it)
            },{
                uploadStateCode.value=it.errorMsg?.let { msg -> UpdateUiState(false,"", msg) }!!
            })
    }

    //上传文件，带进度
    fun upload(file: File,dialogUpLoad: UploadPercentDialog){
        val mapFile=HashMap<String,File>()
        mapFile["files"]=file
        val map=HashMap<String,String>()
        CacheUtil.getUuid()?.let { map.put("uuid", it) }

        request({
            // The dialog is handed to the body builder, which the method's own comment ties to
            // showing progress.
            val body= NetWorkUtils.createMultipartBodyProgress(map,mapFile,dialogUpLoad)
            apiService.upload(body)
        },
            {
                uploadStateCode.value=UpdateUiState(true,it)
            },{
                uploadStateCode.value=it.errorMsg?.let { msg -> UpdateUiState(false,"", msg) }!!
            })

    }

    //上传日常数据，不带进度
    fun uploadDaily(map: Map<String?, Any?>, dialogUpLoad: UploadPercentDialog?){

        request({
            val body= NetWorkUtils.createRequestBodyNull(map)
            apiService.uploadDaily(body)
        },
            {
                uploadStateCode.value=UpdateUiState(true,it)
            },{
                uploadStateCode.value=it.errorMsg?.let { msg -> UpdateUiState(false,"", msg) }!!
            })

    }

    /**
     * Kept apart from uploadStateCode because the AI endpoint yields HeartAiState rather than
     * UpdateUiState.
     */
    var uploadStateCode1=MutableLiveData<HeartAiState>()
    //上传日常报告数据
    fun uploadDailyData(data:String,startTime:Int, dialogUpLoad: UploadPercentDialog?){
        var map=HashMap<String,Any>()
        map["time"]=startTime
        map["data"]=data

        // On success the whole HeartAiState response is posted. On failure a fresh one carries the
        // message and the error code as Int, so both outcomes arrive as one type.
        requestNoCheck ({
            val body= NetWorkUtils.createRequestBody(map)
            apiServiceAI.uploadDailyReport(body)
        },
            {
                uploadStateCode1.value=it
            },{
                var tempData=HeartAiState()
                tempData.errorMsg=it.errorMsg
                tempData.code=it.errCode.toInt()
                uploadStateCode1.value = tempData
            })

    }
}
