package www.YSxindianyi.app.event

/**
 * position is the index of the chosen workout group.
 */
class SelectVideoPlayEvent(var position: Int)
