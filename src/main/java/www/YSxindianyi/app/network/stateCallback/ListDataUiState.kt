package www.YSxindianyi.app.network.stateCallback

/**
 * One page of a list request; errMessage is set only when isSuccess is false.
 */
class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isLastPage: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
)
