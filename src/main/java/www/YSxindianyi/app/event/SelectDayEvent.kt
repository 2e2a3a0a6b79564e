/*
 * Event that carries a chosen day as a mutable time String.
 */
package www.YSxindianyi.app.event

class SelectDayEvent(var time: String)
