package www.YSxindianyi.app.model.bean

/**
 * The analysis service's answer to uploadDailyReport: code 200 = analysed, 500 = ECG too short.
 * DayCheckingFragment forwards every field but code to the daily upload.
 */
class HeartAiState(
    var code: Int = 0,
    var errorMsg: String = "",
    var events: Any? = null,
    var hrv_features: Any? = null,
    var af_percent: Int = 0,
    var st_percent: Int = 0,
    var af_max_prob: Double = 0.0,
    var st_max_prob: Double = 0.0,
    var st_max_time: String = "",
)
