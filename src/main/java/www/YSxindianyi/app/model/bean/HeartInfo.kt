package www.YSxindianyi.app.model.bean

/**
 * Every count defaults to 0, so HeartInfo() is an all-zero instance.
 */
data class HeartInfo(
    var 房颤: Int = 0,
    var 房室阻滞: Int = 0,
    var 室性早搏: Int = 0,
    var 二度传导阻滞: Int = 0,
    var 噪音: Int = 0,
    var 其它: Int = 0,
    var WPW预激综合征: Int = 0,
    var 心动过缓: Int = 0,
    var 正常: Int = 0,
    var 室上性心动过速: Int = 0,
    var 室性心动过速: Int = 0
) {
    /** The abnormal events: every count but 正常 and 噪音 (noise). */
    fun getHeartEventNum(bean: HeartInfo) = with(bean) {
        房颤 + 房室阻滞 + 室性早搏 + 二度传导阻滞 + 其它 + WPW预激综合征 + 心动过缓 + 室上性心动过速 + 室性心动过速
    }
}
