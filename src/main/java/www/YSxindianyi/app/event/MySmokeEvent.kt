/*
 * Event that carries the smoke value as a mutable Int.
 */
package www.YSxindianyi.app.event

class MySmokeEvent(var smoke: Int)
