package www.YSxindianyi.app.ui.fragment.health

/**
 * Bundle keys for two string arguments; private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
