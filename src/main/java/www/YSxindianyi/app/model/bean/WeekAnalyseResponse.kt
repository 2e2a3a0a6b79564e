/*
 * Weekly cycle record whose fields have no defaults, so every value must be supplied when it is
 * constructed.
 */
package www.YSxindianyi.app.model.bean

data class WeekAnalyseResponse(
    val createTime: Int,//创建时间
    val currentCount: Int,//当前总问卷填写数
    val endTime: String,//周期结束时间
    val id: Int,
    val signId: String,
    val startTime: String,
    val status: Int,//状态
    val totalCount: Int,//目标总问卷填写数
    val type: Int,
    val updateTime: Int,
    val uuid: String
)
