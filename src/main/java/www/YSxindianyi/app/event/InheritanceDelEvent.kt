package www.YSxindianyi.app.event

/**
 * id is the inheritance record to delete.
 */
class InheritanceDelEvent(var id: Int)
