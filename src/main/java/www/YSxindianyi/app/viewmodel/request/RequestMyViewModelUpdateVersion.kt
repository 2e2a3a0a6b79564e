package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.VersionInfo
import www.YSxindianyi.app.network.getApiService

// the first parameter keeps its default value
internal suspend fun updateVersionRequest(): BaseResponse<VersionInfo> = getApiService().updateVersion(versionNum = "1.0.3")
