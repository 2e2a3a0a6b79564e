/*
 * Bundles a recording window's start and end times, uuid, event counts, HRV features, and AF and
 * ST percentages and peak probabilities.
 */
package www.YSxindianyi.app.model.bean

data class HeartAIRequest(
    var startTime: Long,
    var endTime: Long,
    var uuid: String,
    var events: HeartInfo? = null,
    var hrv_features: Any? = null,
    var af_percent: Int,
    var st_percent: Int,
    var af_max_prob: Double,
    var st_max_prob: Double,
    var st_max_time: String = "",
)
