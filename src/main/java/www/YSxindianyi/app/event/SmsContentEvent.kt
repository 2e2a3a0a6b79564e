/*
 * Event that pairs a phone String with a content String, both mutable.
 */
package www.YSxindianyi.app.event

class SmsContentEvent(var phone: String, var content: String)
