/*
 * Event that pairs a String id with a String score, both mutable.
 */
package www.YSxindianyi.app.event

class GetMoneyEvent(var id: String, var score: String)
