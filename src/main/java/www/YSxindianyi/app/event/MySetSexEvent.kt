/*
 * Event that carries sex as a plain Int code, not as an enum.
 */
package www.YSxindianyi.app.event

class MySetSexEvent(var sex: Int)
