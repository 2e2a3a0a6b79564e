/*
 * User profile record whose fields all have defaults, so it can be built with no arguments.
 */
package www.YSxindianyi.app.model.bean

/**
 * Only password, share and push are var; gender and smokingHistory default to -1.
 */
data class UserInfo(
   val age: String = "",
   val avatarUrl: String = "",
   val cellphone: String = "",
   val gender: Int = -1,
   val height: String = "",
   val id: Int = 0,
   val name: String = "",
   var password: String = "",
   val score: Int = 0,//积分
   var share: Int = 0,
   var push: Int = 0,//是否推送消息
   val smokingHistory: Int = -1,//是否有吸烟史
   val surgical: String = "",
   val medicine: String = "",
   val medical: String = "",
   val familyHistory: String = "",
   val tag: Tag = Tag(),
   val uuid: String = "",
   val weight: Float = 0f,
)
