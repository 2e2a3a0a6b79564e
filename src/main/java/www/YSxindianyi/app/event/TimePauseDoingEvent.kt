/*
 * Event that carries a mutable isDoing flag for pause handling.
 */
package www.YSxindianyi.app.event

class TimePauseDoingEvent(var isDoing:Boolean)
