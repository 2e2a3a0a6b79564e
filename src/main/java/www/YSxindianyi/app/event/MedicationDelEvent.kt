package www.YSxindianyi.app.event

/**
 * id is the medication record to delete.
 */
class MedicationDelEvent(var id: Int)
