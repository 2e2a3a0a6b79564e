package www.YSxindianyi.app.event

/**
 * name is the value entered in SetNameBottomDialog.
 */
class MySetNameEvent(var name: String)
