/*
 * Holds a name, a time string and a delete flag, all mutable and each with a default.
 */
package www.YSxindianyi.app.model.bean

class HomeTabItem(
    var name: String = "手术名称",
    var time: String = "2022-10-09",
    var delete: Boolean = false
)
