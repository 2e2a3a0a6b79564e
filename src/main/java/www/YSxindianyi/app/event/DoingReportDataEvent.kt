/*
 * Event that carries one mutable String, str, with no further structure.
 */
package www.YSxindianyi.app.event

class DoingReportDataEvent(var str: String)
