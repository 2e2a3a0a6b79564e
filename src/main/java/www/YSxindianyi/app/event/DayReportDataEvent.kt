/*
 * Event that carries a single mutable String field named str.
 */
package www.YSxindianyi.app.event

class DayReportDataEvent(var str: String)
