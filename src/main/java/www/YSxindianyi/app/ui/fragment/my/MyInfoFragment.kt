package www.YSxindianyi.app.ui.fragment.my

/**
 * Bundle keys for this fragment's arguments; each must stay distinct.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
