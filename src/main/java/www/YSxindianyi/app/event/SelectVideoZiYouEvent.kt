/*
 * Event with no fields, so only its type has meaning for receivers.
 */
package www.YSxindianyi.app.event

class SelectVideoZiYouEvent
