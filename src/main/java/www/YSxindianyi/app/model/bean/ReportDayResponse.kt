/*
 * Holds one monitoring report. ReportResponse stores these in its daily, sleep and sport lists, so
 * one shape carries the fields of all three kinds. The trailing fields are sport-only or
 * sleep-only. Many fields are typed Any, so callers must check or cast the runtime type before
 * using them.
 */
package www.YSxindianyi.app.model.bean

class ReportDayResponse(
    val avgHeartbeat: Any,
    val bradycardia: Any,
    val createTime: Any,
    val doctorReport: String,
    val endTime: Int,
    val heartRateEvents: String,
    val heartbeat: Int,
    val id: Int,
    val maxHeartbeat: Int,
    val minHeartbeat: Int,
    val ngMsg: Any,
    val nggl: Any,
    val ngyc: Any,
    val pnn: Any,
    val pressure: Any,
    val reportId: String,
    val rmssd: Any,
    val sdann: Any,
    val sdnn: Any,
    val sdnnidx: Any,
    val startTime: Int,
    val supraventricular: Any,
    val tachycardia: Any,
    val totalHeartbeat: Any,
    val triangularIndex: Int,
    val updateTime: Any,
    val uuid: String,
    val ventricular: Any,
    val xgMsg: Any,
    val xggl: Any,
    val xgyc: Any,
    //运动报告字段
    val maxHeartRate:String,//最大心率
    val overTime:String,//超量心率
    val restHeartrate:Any,//静息心率
    val rpe:String,//自觉运动负荷量
    val sportTime:Int,//有效运动时长
    val targetHeartrate:Any,//目标靶率
    //睡眠监控报告字段
    val mood:Any,
    val exist:Any
)
