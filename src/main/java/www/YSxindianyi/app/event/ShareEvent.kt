package www.YSxindianyi.app.event

/**
 * type is the share target: 1 WeChat, 2 Moments, 3 SMS.
 */
class ShareEvent(var type: Int)
