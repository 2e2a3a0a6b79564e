@file:JvmName("DoingListFragmentKt")

package www.YSxindianyi.app.ui.fragment.report

/**
 * These keys are private to this file; initView reads only the "day" argument.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
