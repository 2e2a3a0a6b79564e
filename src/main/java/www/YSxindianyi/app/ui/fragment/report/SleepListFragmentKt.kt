package www.YSxindianyi.app.ui.fragment.report

/**
 * These keys are private to this file, so no other file can use them to build arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
