/*
 * Recursive tree node holding its own children, with a mutable select flag that starts false.
 */
package www.YSxindianyi.app.model.bean

data class TagResponse(
    val children: List<TagResponse>,
    val did: String,
    val field: String,
    val id: Int,
    val parentId: String,
    val remark: Any,
    var select: Boolean = false
)
