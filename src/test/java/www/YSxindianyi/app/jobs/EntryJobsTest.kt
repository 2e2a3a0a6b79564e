package www.YSxindianyi.app.jobs

import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import www.YSxindianyi.app.R
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.activity.LoginActivity
import www.YSxindianyi.app.ui.activity.StartActivity
import www.YSxindianyi.app.utils.CacheUtil

class EntryJobsTest : AppTest() {

    @Test
    fun firstLaunchShowsTheAgreementAndAcceptingFallsBackToLogin() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        TestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.dialog!!.findViewById<android.view.View>(R.id.yes).performClick()
        TestSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertTrue(CacheUtil.isRuleFirst())
    }
}
