package www.YSxindianyi.app.model.bean

/**
 * Mutable properties with defaults let an instance start empty and be filled later.
 */
class LoginInfo(
    var userId: String = "",
    var token: String = "",
    var EmerFlag: String = "",
    var tagFlag: String = "",

) {


}
