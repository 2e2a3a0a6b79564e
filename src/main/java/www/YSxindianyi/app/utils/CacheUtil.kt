/*
 * Keeps the app's saved settings and session state in the MMKV store with ID "app", using one key
 * per property. Every accessor opens that store and reads or writes on each call, so nothing is
 * held in memory and a value written by any path is seen by the next read. The user is stored as
 * Gson JSON, and its setter also drives the login flags. The functions at the end expose the
 * properties again under JVM names for callers that use accessor-style calls.
 */
package www.YSxindianyi.app.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import www.YSxindianyi.app.model.bean.UserInfo

object CacheUtil {

    //登录用户信息
    
    var user: UserInfo?
        get(){
            // A missing key and a stored empty string both give null, and the empty string is what
            // the setter writes when the user is cleared.
            val userStr= MMKV.mmkvWithID("app").decodeString("user")
            return if (TextUtils.isEmpty(userStr))
                null
            else
                Gson().fromJson(userStr, UserInfo::class.java)
        }
        set(userResponse) {
            // Saving a non-null user marks the session as logged in and leaves isLoginSet as it
            // was.
            userResponse?.also {
                MMKV.mmkvWithID("app").encode("user", Gson().toJson(it))
                isLogin=true
            }?:run {
                // Writing an empty string is enough to clear the user, because the getter treats
                // empty as no user. Both login flags are reset here.
                MMKV.mmkvWithID("app").encode("user", "")
                isLogin= false
                isLoginSet= false
            }
        }

    /**
     * 设备id
     */
    var uuid: String
        get() = MMKV.mmkvWithID("app").decodeString("uuid","")
        set(uuid){
            MMKV.mmkvWithID("app").encode("uuid",uuid)
        }

    /**
     * token令牌
     */
    var token: String
        get() = MMKV.mmkvWithID("app").decodeString("token","")
        set(token){
            MMKV.mmkvWithID("app").encode("token",token)
        }

    var emerFlag: String
        get() = MMKV.mmkvWithID("app").decodeString("emerFlag","")
        set(token){
            MMKV.mmkvWithID("app").encode("emerFlag",token)
        }

    /**
     * 是否登录
     */
    @set:JvmName("setIsLogin")
    var isLogin: Boolean
        get() = MMKV.mmkvWithID("app").decodeBool("login",false)
        set(isLogin){
            MMKV.mmkvWithID("app").encode("login",isLogin)
        }

    /**
     * 是否登录
     */
    @set:JvmName("setIsLoginSet")
    var isLoginSet: Boolean
        get() = MMKV.mmkvWithID("app").decodeBool("loginSet",false)
        set(isLogin){
            MMKV.mmkvWithID("app").encode("loginSet",isLogin)
        }

    /**
     * 是否阅读过隐私权规则
     */
    @set:JvmName("setIsRuleFirst")
    var isRuleFirst: Boolean
        get() = MMKV.mmkvWithID("app").decodeBool("rule", false)
        set(isVip) {
            MMKV.mmkvWithID("app").encode("rule", isVip)
        }

    /**
     * 是否第一次进来显示引导页
     */
    val isFirstGuid: Boolean
        get() = MMKV.mmkvWithID("app").decodeBool("guid", true)

    /**
     * The guide flag defaults to true, unlike the other flags, so it reads true until this is
     * called with false. The return value is the result that MMKV's encode reports.
     */
    fun setFirstGuid(guid: Boolean): Boolean {
        return MMKV.mmkvWithID("app").encode("guid", guid)
    }

    /**
     * 开始签发的时间戳
     */
    val doingStartTime: Long?
        get() = MMKV.mmkvWithID("app").decodeLong("start_time", 0)

    /**
     * The getters read back 0 when nothing was stored, so an unset value and a stored 0 look the
     * same. The same holds for the int entries below.
     */
    fun setDoingStartTime(uuid: Long) {
        MMKV.mmkvWithID("app").encode("start_time", uuid)
    }

    /**
     * 总时长
     */
    val doingAllTimeMiao: Int?
        get() = MMKV.mmkvWithID("app").decodeInt("detail_all_time", 0)

    fun setDoingAllTimeMiao(uuid: Int) {
        MMKV.mmkvWithID("app").encode("detail_all_time", uuid)
    }

    /**
     * 签发开始对应的时间戳
     */
    val doingDetailStartTimeMiao: Int?
        get() = MMKV.mmkvWithID("app").decodeInt("detail_start_time", 0)

    fun setDoingDetailStartTimeMiao(uuid: Int) {
        MMKV.mmkvWithID("app").encode("detail_start_time", uuid)
    }

    /**
     * 暂停对应的时间戳
     */
    val doingPauseTimeMiao: Int?
        get() = MMKV.mmkvWithID("app").decodeInt("detail_pause_time", 0)

    fun setDoingPauseTimeMiao(uuid: Int) {
        MMKV.mmkvWithID("app").encode("detail_pause_time", uuid)
    }

    var sleepStartTime: Long
        get() = MMKV.mmkvWithID("app").decodeLong("sleep_start_time", 0)
        set(time) {
            MMKV.mmkvWithID("app").encode("sleep_start_time", time)
        }

    var monitorTimeMinute: String?
        get() = MMKV.mmkvWithID("app").decodeString("monitor_time_minute", "")
        set(str) {
            MMKV.mmkvWithID("app").encode("monitor_time_minute", str)
        }

    var ECGStr: String
        get() = MMKV.mmkvWithID("app").decodeString("ecg_data", "")
        set(token) {
            MMKV.mmkvWithID("app").encode("ecg_data", token)
        }

    /**
     * The filter flag defaults to true when it has never been written.
     */
    @set:JvmName("setIsFilter")
    var isFilter: Boolean
        get() = MMKV.mmkvWithID("app").decodeBool("ecg_is_filter", true)
        set(isFilter) {
            MMKV.mmkvWithID("app").encode("ecg_is_filter", isFilter)
        }

    // The screens call these in accessor form; their JVM names keep them apart from the properties' accessors.
    @JvmName("uuid") fun getUuid() = uuid
    @JvmName("user") fun getUser() = user
    /**
     * These two functions share the JVM name user and are told apart by their parameter lists.
     */
    @JvmName("user") fun setUser(user: UserInfo?) { this.user = user }
    @JvmName("emerFlag") fun getEmerFlag() = emerFlag
    @JvmName("emerFlag") fun setEmerFlag(flag: String) { emerFlag = flag }
    @JvmName("login") fun isLogin() = isLogin
    @JvmName("login") fun setIsLogin(login: Boolean) { isLogin = login }
    @JvmName("loginSet") fun setIsLoginSet(login: Boolean) { isLoginSet = login }
    @JvmName("ruleFirst") fun isRuleFirst() = isRuleFirst
    @JvmName("ruleFirst") fun setIsRuleFirst(rule: Boolean) { isRuleFirst = rule }
    @JvmName("firstGuid") fun isFirstGuid() = isFirstGuid
    @JvmName("doingStartTime") fun getDoingStartTime() = doingStartTime
    @JvmName("doingAllTimeMiao") fun getDoingAllTimeMiao() = doingAllTimeMiao
    @JvmName("doingDetailStartTimeMiao") fun getDoingDetailStartTimeMiao() = doingDetailStartTimeMiao
    @JvmName("doingPauseTimeMiao") fun getDoingPauseTimeMiao() = doingPauseTimeMiao
    @JvmName("sleepStartTime") fun getSleepStartTime() = sleepStartTime
    @JvmName("sleepStartTime") fun setSleepStartTime(time: Long) { sleepStartTime = time }
    @JvmName("filter") fun isFilter() = isFilter
    @JvmName("filter") fun setIsFilter(filter: Boolean) { isFilter = filter }
}
