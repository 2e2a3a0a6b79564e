/*
 * Event that carries a heart rate value as a mutable Int.
 */
package www.YSxindianyi.app.event

class HeartNumEvent(var rate: Int)
