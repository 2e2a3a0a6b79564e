/*
 * Event that carries a height value as a mutable Int.
 */
package www.YSxindianyi.app.event

class MySetHeightEvent(var height: Int)
