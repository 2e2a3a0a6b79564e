/*
 * Declares the backend requests for login by password, SMS code or token, the user profile,
 * medical-history records, vital-sign equipment, emergency contacts, messages, tags, daily and
 * weekly sign-in, health reports and video scores. Retrofit generates the implementation, and a
 * coroutine calling one of these methods suspends until the reply is parsed into the declared
 * type. Basic disease, inherited disease, operation and medication records share one shape: a
 * paged GET filtered by uuid, a POST taking a map body, and a DELETE addressed by numeric id. No
 * method declares headers; MyHeadInterceptor adds them when it is installed on the client.
 */
package www.YSxindianyi.app.network

import me.hgj.jetpackmvvm.demo.data.model.bean.ApiPagerResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import www.YSxindianyi.app.model.bean.ApiResponse
import www.YSxindianyi.app.model.bean.DiseaseResponse
import www.YSxindianyi.app.model.bean.DoingSelectVideoResponse
import www.YSxindianyi.app.model.bean.EmergencyResponse
import www.YSxindianyi.app.model.bean.EquipmentResponse
import www.YSxindianyi.app.model.bean.HealthReportResponse
import www.YSxindianyi.app.model.bean.HeartAiState
import www.YSxindianyi.app.model.bean.HelpResponse
import www.YSxindianyi.app.model.bean.InheritanceResponse
import www.YSxindianyi.app.model.bean.LeaveHospitalResponse
import www.YSxindianyi.app.model.bean.LoginInfo
import www.YSxindianyi.app.model.bean.MedicationResponse
import www.YSxindianyi.app.model.bean.MessageResponse
import www.YSxindianyi.app.model.bean.OperationResponse
import www.YSxindianyi.app.model.bean.ReportDayResponse
import www.YSxindianyi.app.model.bean.ReportResponse
import www.YSxindianyi.app.model.bean.SignCalendarOneResponse
import www.YSxindianyi.app.model.bean.SignCalendarWeekResponse
import www.YSxindianyi.app.model.bean.TagResponse
import www.YSxindianyi.app.model.bean.UserInfo
import www.YSxindianyi.app.model.bean.VersionInfo
import www.YSxindianyi.app.model.bean.WeekAnalyseResponse

/**
 * Retrofit endpoints, all suspend calls. Paths have no leading slash, so they resolve under the
 * base URL's path. Most calls unwrap an ApiResponse envelope, and paged lists nest
 * ApiPagerResponse inside it. Map bodies go through the Retrofit converter; RequestBody arguments
 * are sent as built, usually by NetWorkUtils. Types are kept as written (no Kotlin wildcards), as Retrofit
 * refuses a wildcard in a parameter and Gson cannot fill a page's records through one.
 */
@JvmSuppressWildcards
interface ApiService {
    /**
     * The two base addresses are compile-time constants, so they can be read wherever a Retrofit
     * client is built. Which client uses which address is decided where that client is created,
     * not by anything in this interface.
     */
    companion object {
        /**
         * Retrofit requires a base URL to end with a slash. Combined with the slash-free relative
         * paths below, a call such as getUserInfo("42") resolves to this base followed by
         * person/ps/42.
         */
        const val SERVER_URL = "https://api.example/"
        /**
         * This is a separate base address. A Retrofit instance built on it resolves the same
         * relative paths, so only the methods that host serves should be called through such an
         * instance.
         */
        const val SERVER_URL_AI = "https://analysis.example/"
    }

    //登录密码
    @POST("login/loginByPwd")
    suspend fun loginByPwd(@Body requestBody: RequestBody): ApiResponse<LoginInfo>


    //登录
    @POST("login/loginByCode")
    suspend fun loginByCode(@Body requestBody: RequestBody): ApiResponse<LoginInfo>


    //登录三羊Token
    @GET("login/getPhoneNumber")
    suspend fun loginBySanY(
        @Query("token") token: String,
        @Query("registrationId") registrationId: String,
        @Query("device") device: Int = 1
    ): ApiResponse<LoginInfo>

    //发送短信
    @POST("login/loginSendCode")
    suspend fun getSms(
        @Query("cellphone") cellphone: String
    ): ApiResponse<String>

    //设置密码
    @POST("login/setPwd")
    suspend fun setPwd(
        @Body requestBody: RequestBody
    ): ApiResponse<Any>


    //个人中心信息
    @GET("person/ps/{uuid}")
    suspend fun getUserInfo(
        @Path("uuid") uuid: String
    ): ApiResponse<UserInfo>

    //健康报告
    @GET("report/today/{uuid}/{type}")
    suspend fun getHealthReport(
        @Path("uuid") uuid: String,
        @Path("type") type: Int,
    ): ApiResponse<HealthReportResponse>

    //修改密码
    @POST("login/findPwd")
    suspend fun changePsw(
        @Body requestBody: RequestBody
    ): ApiResponse<Any>


    //个人中心信息 更新
    @PATCH("person/ps")
    suspend fun updateUserInfo(@Body map: Map<String, Any>): ApiResponse<UserInfo>

    //检查版本更新
    @GET("version/last")
    suspend fun updateVersion(
        @Query("portName") portName: Int = 1,
        @Query("versionNum") versionNum: String
    ): ApiResponse<VersionInfo>

    //添加体征 血压手环 秤
    @POST("person/equip")
    suspend fun addEquipment(@Body requestBody: RequestBody): ApiResponse<Any>

    //获取基础疾病列表
    @GET("person/medical")
    suspend fun getDiseaseList(
        @Query("pageNo") pageNo: Int,
        @Query("pageNum") pageNum: Int,
        @Query("uuid") uuid: String
    ): ApiResponse<ApiPagerResponse<DiseaseResponse>>

    //添加基础疾病
    @POST("person/medical")
    suspend fun addDisease(@Body map: Map<String, Any>): ApiResponse<Any>

    //删除基础疾病
    @DELETE("person/medical/{id}")
    suspend fun deleteDisease(@Path("id") id: Int): ApiResponse<Any>

    //获取遗传疾病 疾病列表
    @GET("person/fam")
    suspend fun getInheritanceList(
        @Query("pageNo") pageNo: Int,
        @Query("pageNum") pageNum: Int,
        @Query("uuid") uuid: String
    ): ApiResponse<ApiPagerResponse<InheritanceResponse>>

    //添加遗传疾病
    @POST("person/fam")
    suspend fun addInheritance(@Body map: Map<String, Any>): ApiResponse<Any>

    //删除遗传疾病
    @DELETE("person/fam/{id}")
    suspend fun deleteInheritance(@Path("id") id: Int): ApiResponse<Any>

    //获取手术 疾病列表
    @GET("person/sh")
    suspend fun getOprationList(
        @Query("pageNo") pageNo: Int,
        @Query("pageNum") pageNum: Int,
        @Query("uuid") uuid: String
    ): ApiResponse<ApiPagerResponse<OperationResponse>>

    //添加手术
    @POST("person/sh")
    suspend fun addOperation(@Body map: Map<String, Any>): ApiResponse<Any>

    //删除手术
    @DELETE(" person/sh/{id}")
    suspend fun deleteOperation(@Path("id") id: Int): ApiResponse<Any>

    //获取用药列表
    @GET("person/medicine")
    suspend fun getMedicationList(
        @Query("pageNo") pageNo: Int,
        @Query("pageNum") pageNum: Int,
        @Query("uuid") uuid: String
    ): ApiResponse<ApiPagerResponse<MedicationResponse>>

    //添加用药
    @POST("person/medicine")
    suspend fun addMedication(@Body map: Map<String, Any>): ApiResponse<Any>

    //删除用药
    @DELETE("person/medicine/{id}")
    suspend fun deleteMedication(@Path("id") id: Int): ApiResponse<Any>

    //获取常见健康与急救
    @GET("common/tips")
    suspend fun getHelpList(): ApiResponse<ArrayList<HelpResponse>>

    //获取体征列表
    @GET("person/equip")
    suspend fun getEquipmentList(
        @Query("pageNum") pageNo: Int = 10000,
        @Query("pageSize") pageNum: Int = 1,
        @Query("uuid") uuid: String
    ): ApiResponse<ApiPagerResponse<EquipmentResponse>>

    //删除体征
    @DELETE("person/equip/{id}")
    suspend fun delEquipment(@Path("id") id: Int): ApiResponse<Any>

    //获取紧急联系人
    @GET("person/emer/{uuid}")
    suspend fun getEmergencyList(
        @Path("uuid") uuid: String
    ): ApiResponse<ArrayList<EmergencyResponse>>

    //添加紧急联系人
    @POST("person/emer")
    suspend fun addEmergency(@Body map: Map<String, Any>): ApiResponse<Any>

    //删除紧急联系人
    @DELETE("person/emer/{id}")
    suspend fun deleteEmergency(@Path("id") id: Int): ApiResponse<Any>

    //获取出院情况
    @GET("person/health")
    suspend fun getLeaveHospital(
        @Query("uuid") uuid: String
    ): ApiResponse<LeaveHospitalResponse>

    //添加出院概况
    @POST("person/health")
    suspend fun addLeaveHospital(@Body map: Map<String, Any>): ApiResponse<Any>

    //删除出院概况
    @DELETE("person/health/{id}")
    suspend fun delLeaveHospital(@Path("id") id: Int): ApiResponse<Any>

    //上传健康日报
    @POST("report/daily/upload")
    suspend fun uploadDaily(@Body requestBody: RequestBody): ApiResponse<String>

    //结束睡眠
    @PATCH("report/slp")
    suspend fun endSleep(@Body map: Map<String, Any>): ApiResponse<Any>

    //上传图片
    @POST("upload/upload")
    suspend fun upload(@Body requestBody: RequestBody): ApiResponse<String>

    @FormUrlEncoded
    @POST("sign/week/updHis")
    suspend fun getMoney(
        @Field("signId") signId: String,
        @Field("score") score: String,
    ): ApiResponse<Any>

    /**
     * This is form-encoded like getMoney, but the Kotlin parameter signId is sent under the field
     * name id, because Retrofit uses the annotation value rather than the parameter name. Int
     * fields are written as decimal text: getWeekMoney(7, 20, 1) posts id=7&score=20&status=1 to
     * sign/week/upd. The two reward calls differ in path, field names and argument types, so they
     * are not interchangeable.
     */
    @FormUrlEncoded
    @POST("sign/week/upd")
    suspend fun getWeekMoney(
        @Field("id") signId: Int,
        @Field("score") score: Int,
        @Field("status") status: Int,
    ): ApiResponse<Any>

    //检查是否有新消息
    @GET("msg/new/{uuid}")
    suspend fun checkMsg(
        @Path("uuid") uuid: String
    ): ApiResponse<Boolean>

    //获取消息列表
    @GET("msg/page")
    suspend fun getMsgList(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
        @Query("uuid") uuid: String
    ): ApiResponse<ApiPagerResponse<MessageResponse>>

    //更新消息列表
    @PATCH("msg")
    suspend fun updateMsg(
        @Body map: Map<String, Any>
    ): ApiResponse<Any>

    //删除消息列表
    @DELETE("msg/{id}")
    suspend fun delMsg(@Path("id") id: Int): ApiResponse<Any>

    //获取所有标签列表
    @GET("person/tag/all")
    suspend fun getTagAll(): ApiResponse<ArrayList<TagResponse>>

    //添加标签
    @POST("person/tag")
    suspend fun addTag(@Body map: Map<String, Any?>): ApiResponse<Any>

    //获取日报状态列表
    @GET("report/month/state/{uuid}/{type}")
    suspend fun getDayHasList(
        @Path("uuid") uuid: String,
        @Path("type") type: Int
    ): ApiResponse<ArrayList<String>>

    //获取月报详情列表
    @GET("report/month/{uuid}/{date}/{type}")
    suspend fun getMonthReportList(
        @Path("uuid") uuid: String,
        @Path("date") date: String,
        @Path("type") type: String
    ): ApiResponse<ArrayList<ReportDayResponse>>

    //上传反馈
    @POST("person/feedback")
    suspend fun addQuestion(@Body map: Map<String, Any>): ApiResponse<Any>

    //当前签到日历
    @GET("sign/day/{uuid}")
    suspend fun getSignOneList(
        @Path("uuid") uuid: String
    ): ApiResponse<SignCalendarOneResponse>

    //当前签到日历
    @GET("sign/week/current/{uuid}")
    suspend fun getSignWeekCurrent(
        @Path("uuid") uuid: String
    ): ApiResponse<ArrayList<SignCalendarWeekResponse>>

    //周签到列表
    @GET("sign/week/list/{uuid}")
    suspend fun getSignWeekList(
        @Path("uuid") uuid: String
    ): ApiResponse<ArrayList<SignCalendarWeekResponse>>

    //每日签到
    @FormUrlEncoded
    @POST("sign/day")
    suspend fun signDay(
        @Field("uuid") uuid: String
    ): ApiResponse<Any>

    //指定日期健康报告
    @GET("report/day/{uuid}/{date}")
    suspend fun getReport(
        @Path("uuid") uuid: String,
        @Path("date") date: String
    ): ApiResponse<ReportResponse>

    //获取周分析列表
    @GET("report/week/list/{uuid}/{pageSize}/{pageNum}")
    suspend fun getWeekAnalyseList(
        @Path("uuid") uuid: String,
        @Path("pageSize") pageSize: Int,
        @Path("pageNum") pageNum: Int
    ): ApiResponse<ApiPagerResponse<WeekAnalyseResponse>>

    //添加视频得分
    @POST("person/sp/add")
    suspend fun postScore(@Body map: Map<String, Any>): ApiResponse<Any>

    //视频列表
    @GET("person/sp/page")
    suspend fun getVideoAll(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
        @Query("uuid") uuid: String
    ): ApiResponse<ApiPagerResponse<DoingSelectVideoResponse>>

    //删除报告
    @DELETE("report/del/{id}/{type}")
    suspend fun delReport(
        @Path("id") id: Int,
        @Path("type") type: Int,
    ): ApiResponse<Any>

    /**
     * This is the only method here that returns its model directly instead of an ApiResponse
     * envelope, so callers have no code or message wrapper to check and must judge the result from
     * HeartAiState itself. As with any suspend Retrofit method, a non-2xx reply throws
     * HttpException instead of returning. The trailing slash stays in the URL, so the request goes
     * to the base plus dailyreport/.
     */
    @POST("dailyreport/")
    suspend fun uploadDailyReport(@Body requestBody: RequestBody): HeartAiState

    /**开始睡眠*/
    @POST("person/sl/add")
    suspend fun startSleep(@Body map: Map<String, Any>): ApiResponse<Any>


}
