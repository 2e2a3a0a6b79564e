/*
 * Event that carries one mutable String field, str, for time selection.
 */
package www.YSxindianyi.app.event

class TimeSelectEvent(var str: String)
