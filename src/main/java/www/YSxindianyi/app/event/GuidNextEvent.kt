/*
 * Event that holds one mutable Int field, nn, and no other data.
 */
package www.YSxindianyi.app.event

class GuidNextEvent(var nn: Int)
