/*
 * Event with no fields, so its type alone is the signal.
 */
package www.YSxindianyi.app.event

class TagSelectEvent
