/*
 * Event that carries a score as a String, not as a number.
 */
package www.YSxindianyi.app.event

class DoingDownEvent(var score: String)
