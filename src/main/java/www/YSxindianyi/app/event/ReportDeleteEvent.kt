/*
 * Event with no fields, so receivers act on its type alone.
 */
package www.YSxindianyi.app.event

class ReportDeleteEvent
