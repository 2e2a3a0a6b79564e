package www.YSxindianyi.app.event

/**
 * age is the value entered in SetAgeBottomDialog.
 */
class MySetAgeEvent(var age: Int)
