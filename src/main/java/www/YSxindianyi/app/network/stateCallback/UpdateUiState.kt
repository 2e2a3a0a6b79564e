package www.YSxindianyi.app.network.stateCallback

/**
 * The result of a one-off request: data is the answer on success, a placeholder on failure, when
 * errorMsg says why.
 */
class UpdateUiState<out T>(val isSuccess: Boolean, val data: T, val errorMsg: String = "")
