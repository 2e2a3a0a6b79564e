package www.YSxindianyi.app.ui.fragment.health

/**
 * File-private constants, so other files in this package can reuse the names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
