/*
 * Event with no fields, so receivers react only to its type.
 */
package www.YSxindianyi.app.event

class DownDoingEvent
