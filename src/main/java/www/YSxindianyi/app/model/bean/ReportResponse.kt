/*
 * Groups day reports by monitoring type. Each list defaults to a new empty mutable list when it is
 * left out.
 */
package www.YSxindianyi.app.model.bean

data class ReportResponse(
    val daily: MutableList<ReportDayResponse> = mutableListOf(),//日常监测
    val sleep: MutableList<ReportDayResponse> = mutableListOf(),//睡眠监测
    val sport: MutableList<ReportDayResponse> = mutableListOf()//运动监测
)
