/*
 * Event with no fields, so only its type carries meaning.
 */
package www.YSxindianyi.app.event

class UpdateUserInfoEvent
