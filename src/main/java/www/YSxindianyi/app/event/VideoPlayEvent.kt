package www.YSxindianyi.app.event

/**
 * position is the index of the video now playing.
 */
class VideoPlayEvent(var position: Int)
