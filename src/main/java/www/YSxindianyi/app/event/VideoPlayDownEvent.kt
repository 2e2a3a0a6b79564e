/*
 * Event with no fields, so receivers react to its type alone.
 */
package www.YSxindianyi.app.event

class VideoPlayDownEvent
