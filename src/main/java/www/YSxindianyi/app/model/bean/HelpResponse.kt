/*
 * Holds one help question and its answer; only select is mutable, defaulting to false.
 */
package www.YSxindianyi.app.model.bean

data class HelpResponse(
    val answer: String = "",
    val id: Int = 0,
    val question: String = "",
    var select: Boolean = false
)
