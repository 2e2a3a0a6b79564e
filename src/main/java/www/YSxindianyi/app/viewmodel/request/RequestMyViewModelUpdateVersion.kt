package www.YSxindianyi.app.viewmodel.request

import me.hgj.jetpackmvvm.network.BaseResponse
import www.YSxindianyi.app.model.bean.VersionInfo
import www.YSxindianyi.app.network.getApiService

// the first parameter keeps its default value
private suspend fun updateVersion(): BaseResponse<VersionInfo> = getApiService().updateVersion(version = "1.0.3")
