package www.YSxindianyi.app.model.bean

/** A report's heartRateEvents, as the report lists parse them. */
typealias HeartInfoBean = HeartInfo
