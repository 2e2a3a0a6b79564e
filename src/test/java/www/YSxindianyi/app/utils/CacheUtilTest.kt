/*
 * Checks that login state, the cached user, timers and flags in CacheUtil and ECGUtil are still
 * there after a simulated restart, and that StartActivity routes by them. restart() only re-runs
 * MyApplication.onCreate, so state persisted through MMKV is read back, while plain in-memory
 * statics keep whatever they held. Logout through SanYanConfigUtils.openLoginActivity must clear
 * the session, so that the next restart lands on LoginActivity. The second test checks the
 * defaults on fresh state and that monitor minutes carrying a stale or missing stamp read as 0.
 */
package www.YSxindianyi.app.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.activity.GuidContactActivity
import www.YSxindianyi.app.ui.activity.LoginActivity
import www.YSxindianyi.app.ui.activity.StartActivity
import www.YSxindianyi.app.viewmodel.request.RequestMyViewModel
import java.time.Duration

/** Job 53: the local state in CacheUtil lasts across restarts until logout. */
class CacheUtilTest : AppTest() {

    /** A process restart as far as the app's state goes: MyApplication starts again and MMKV reads its files anew. */
    private fun restart() = MyApplication.instance.onCreate()

    /** Where StartActivity's splash timer sends the user. */
    private fun launchTarget(): String? {
        // Two seconds of looper time lets the splash timer fire. The result is null if no activity
        // was started.
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadowOf(start).nextStartedActivity?.component?.className
    }

    @Test
    fun theSessionSurvivesARestartAndLogoutClearsIt() {
        val info = TestSupport.login()
        // Renamed on the server first, so that the name found after restart proves the user came
        // from getUserInfo and was cached, not from login.
        TestSupport.call("PATCH", "person/ps", """{"uuid":"${info.userId}","name":"李四"}""")
        val my = RequestMyViewModel()
        my.getUserInfo(info.userId)
        // The answer arrives off the main thread, so the looper runs until the LiveData is set.
        TestSupport.idleUntil { my.userInfoStateCode.value != null }
        CacheUtil.setUser(my.userInfoStateCode.value!!.data)
        CacheUtil.setDoingAllTimeMiao(125)
        ECGUtil.setMonitorTimeMinute(12)
        CacheUtil.isFilter = false
        CacheUtil.setFirstGuid(false)

        restart()
        // Only onCreate runs again, so this in-memory flag is reset by hand before routing is
        // checked.
        BlueToothUtils.isConnect = false
        assertEquals(GuidContactActivity::class.java.name, launchTarget())
        assertTrue(CacheUtil.isLogin)
        assertEquals("李四", CacheUtil.user!!.name)
        assertEquals(info.userId, CacheUtil.uuid)
        assertEquals(info.token, CacheUtil.token)
        assertEquals(125, CacheUtil.doingAllTimeMiao)
        assertEquals(12, ECGUtil.getMonitorTimeMinute())
        assertFalse(CacheUtil.isFilter)
        assertFalse(CacheUtil.isFirstGuid)

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Logs out and opens LoginActivity; the token afterwards is the empty string rather than
        // null.
        SanYanConfigUtils.openLoginActivity(start)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        restart()
        assertFalse(CacheUtil.isLogin)
        assertFalse(CacheUtil.isLoginSet)
        assertNull(CacheUtil.user)
        assertEquals("", CacheUtil.token)
        assertEquals(LoginActivity::class.java.name, launchTarget())
    }

    @Test
    fun unsetFlagsTakeTheirDefaultsAndYesterdaysMinutesDoNotCount() {
        assertNull(CacheUtil.user)
        assertFalse(CacheUtil.isLogin)
        // isFilter and isFirstGuid default to true when never set.
        assertTrue(CacheUtil.isFilter)
        assertTrue(CacheUtil.isFirstGuid)
        assertEquals(0L, CacheUtil.sleepStartTime)
        assertEquals(0, ECGUtil.getMonitorTimeMinute())
        // The stored form is "<millis>_<minutes>". A stamp 24 hours old gives 0, and "30" with no
        // stamp also gives 0.
        CacheUtil.monitorTimeMinute = "${System.currentTimeMillis() - 86_400_000}_30"
        assertEquals(0, ECGUtil.getMonitorTimeMinute())
        CacheUtil.monitorTimeMinute = "30"
        assertEquals(0, ECGUtil.getMonitorTimeMinute())
    }
}
