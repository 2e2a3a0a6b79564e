/*
 * Event with Int id, score and status, unlike the String fields of GetMoneyEvent.
 */
package www.YSxindianyi.app.event

class GetReMoneyEvent(var id: Int, var score: Int, var status: Int)
