/*
 * Event that carries one mutable Boolean field named isB.
 */
package www.YSxindianyi.app.event

class MainTabBgChangeEvent(var isB: Boolean)
