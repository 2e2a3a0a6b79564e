/*
 * Event that holds a mutable Boolean, isOpen, for BLE status.
 */
package www.YSxindianyi.app.event

class BleStatusEvent(var isOpen: Boolean)
