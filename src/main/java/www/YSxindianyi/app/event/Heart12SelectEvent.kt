/*
 * Event that carries a single mutable String field named str.
 */
package www.YSxindianyi.app.event

class Heart12SelectEvent(var str: String)
