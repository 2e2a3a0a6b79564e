/*
 * Event with no fields, so only its type serves as the signal.
 */
package www.YSxindianyi.app.event

class GuidDownEvent
