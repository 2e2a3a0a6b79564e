/*
 * Event that carries weight as a String, unlike the Int height.
 */
package www.YSxindianyi.app.event

class MySetWeightEvent(var weight: String)
