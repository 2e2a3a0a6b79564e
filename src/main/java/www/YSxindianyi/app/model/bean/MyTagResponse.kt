/*
 * Holds a tag name and an integer type, with data-class equality and copy.
 */
package www.YSxindianyi.app.model.bean

data class MyTagResponse(
    val name: String,
    val type: Int
)
