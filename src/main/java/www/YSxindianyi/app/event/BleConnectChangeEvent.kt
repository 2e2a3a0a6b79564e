/*
 * Event that holds a BLE connection state as a mutable Int.
 */
package www.YSxindianyi.app.event

class BleConnectChangeEvent(var state: Int)
