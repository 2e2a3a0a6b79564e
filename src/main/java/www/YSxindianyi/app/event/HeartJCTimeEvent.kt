package www.YSxindianyi.app.event

/**
 * type is the minutes monitored so far (HealthFragment's timer), read through getType().
 */
class HeartJCTimeEvent(private val type: Int) {
    fun getType() = type
}
