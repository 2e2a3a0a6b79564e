package www.YSxindianyi.app.ui.fragment.my

/**
 * File-private, so these keys don't clash with the same names elsewhere.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
