/*
 * Event that carries a single mutable Int field named num.
 */
package www.YSxindianyi.app.event

class SportCalNumEvent(var num: Int)
