/*
 * Event with no fields, so its type alone carries the meaning.
 */
package www.YSxindianyi.app.event

class DayUploadFileEvent
