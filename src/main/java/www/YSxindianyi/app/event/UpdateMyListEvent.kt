/*
 * Event with no fields, so receivers respond only to its type.
 */
package www.YSxindianyi.app.event

class UpdateMyListEvent
