@file:JvmName("AddMedicationFragmentKt")

package www.YSxindianyi.app.ui.fragment.my

/**
 * Private to this file, so these names do not clash with the same names declared in other files.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
