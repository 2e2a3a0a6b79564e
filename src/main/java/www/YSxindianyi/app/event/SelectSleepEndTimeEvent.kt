/*
 * Event with an immutable Long, milli, unlike the var fields in the other events.
 */
package www.YSxindianyi.app.event

class SelectSleepEndTimeEvent(val milli: Long)
