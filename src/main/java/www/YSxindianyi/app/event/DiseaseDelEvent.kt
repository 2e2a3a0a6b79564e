package www.YSxindianyi.app.event

/**
 * id is the disease record to delete.
 */
class DiseaseDelEvent(var id: Int)
