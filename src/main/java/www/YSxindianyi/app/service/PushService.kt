/*
 * Subclasses JPush's JCommonService with no overrides, so the SDK's service runs unchanged.
 */
package www.YSxindianyi.app.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
