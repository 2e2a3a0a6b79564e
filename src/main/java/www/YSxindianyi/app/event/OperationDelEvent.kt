package www.YSxindianyi.app.event

/**
 * id is the operation record to delete.
 */
class OperationDelEvent(var id: Int)
