/*
 * Event that carries a mutable isExit flag for its receivers.
 */
package www.YSxindianyi.app.event

class ExitEvent(var isExit: Boolean)
