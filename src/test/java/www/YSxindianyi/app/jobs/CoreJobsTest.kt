/*
 * Robolectric tests on AppTest for push registration at login and for the BLE protocol console in
 * TestActivity. The console tests drive the screen through two helpers. press clicks a button,
 * waits until the reply field holds text, and returns the sent and read fields. pick answers the
 * date picker and then the time picker that a button opens. Frames are compared as text exactly as
 * the fields show them: expected sent frames are upper case, some with spaces between bytes, and
 * expected replies are lower case. Checksums come from sum applied to the hex between the head and
 * the checksum.
 */
package www.YSxindianyi.app.jobs

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.service.PushService
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.activity.LoginActivity
import www.YSxindianyi.app.ui.activity.TestActivity
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.sum

class CoreJobsTest : AppTest() {

    /** Job 56: JPush's service runs as the app's PushService, and each login tells the server this install's registration id. */
    @Test
    fun pushServiceIsDeclaredAndTheRegistrationIdGoesOutAtLogin() {
        TestSupport.acceptAgreement()
        val app = MyApplication.instance
        // Restricting the intent to this package makes resolveService consider only the app's own
        // services; the !! fails the test if none handles the action.
        val intent = Intent("cn.jiguang.user.service.action").setPackage(app.packageName)
        assertEquals(PushService::class.java.name, app.packageManager.resolveService(intent, 0)!!.serviceInfo.name)
        // Takes the service through create, one start command (flags 0, startId 1) and destroy;
        // any exception there fails the test.
        Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1).destroy()

        val phone = TestSupport.newPhone()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.tv_phone).setText(phone)
        login.findViewById<View>(R.id.tv_code_send).performClick()
        TestSupport.idleUntil { TestSupport.server.lastCode(phone) != null }
        login.findViewById<EditText>(R.id.tv_code).setText(TestSupport.server.lastCode(phone))
        // Without this click the confirm is refused (see refusedLogins in EntryJobsTest), so it
        // must come before tvConfirm.
        login.findViewById<View>(R.id.iv_agreement).performClick()
        login.findViewById<View>(R.id.tv_confirm).performClick()
        // Login counts as finished once CacheUtil holds a non-empty token; only then is the
        // server's last loginByCode request read.
        TestSupport.idleUntil { CacheUtil.token.isNotEmpty() }
        // The body of the last POST to login/loginByCode that the server recorded; its
        // registrationId must be the one JPush reports for this install, and it must not be empty.
        val sent = TestSupport.server.lastRequest("POST login/loginByCode")["registrationId"].asString
        assertEquals(JPushInterface.getRegistrationID(app), sent)
        assertTrue(sent.isNotEmpty())
    }

    /**
     * Reads a console field as a plain String, so it can be compared with expected frames.
     */
    private fun TestActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Presses a console button and returns the frame it shows as sent and the reply it shows. */
    private fun TestActivity.press(id: Int): Pair<String, String> {
        findViewById<View>(id).performClick()
        // The wait ends as soon as et_code_read holds any text, and the pair is read at that
        // moment.
        TestSupport.idleUntil { text(R.id.et_code_read).isNotEmpty() }
        return text(R.id.et_code_send) to text(R.id.et_code_read)
    }

    /** Picks a date and a time in the console's two pickers. */
    private fun TestActivity.pick(button: Int, day: Int, hour: Int) {
        findViewById<View>(button).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2024, 0, day); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(hour, 7); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Job 57: the BLE protocol console sends each command and shows the recorder's reply. */
    @Test
    fun theProtocolConsoleSendsEachFrameAndShowsTheReply() {
        TestSupport.acceptAgreement()
        val console = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        TestSupport.connectRecorder(console)

        // The reply carries a1b2c3d4, the same text the pairing test in EntryJobsTest expects in
        // BlueToothUtils.bleCode, followed by sum over 08a1b2c3d4 and the fe tail.
        assertEquals("EF 08 16 08 06 09 01 00 16 FE" to "ef08a1b2c3d4${sum("08a1b2c3d4")}fe", console.press(R.id.btn_9))
        for ((i, id) in listOf(R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5).withIndex()) {
            val (sent, read) = console.press(id)
            // For i = 0..3 the command byte is 01..04, and the byte before FE runs 30, 31, 32, 33,
            // built as the decimal 30 + i.
            assertEquals("EF 0${i + 1} 01 16 08 06 09 01 00 ${30 + i} FE", sent)
            assertEquals("ef0${i + 1}01${sum("0${i + 1}01")}fe", read)
            // After its reply, each button's label has switched to the form ending in 结束.
            assertTrue(console.text(id).endsWith("结束"))
        }

        // btn_system changes btn_rr's mode label. In that mode btn_5 sends a compact frame
        // starting EF0400 instead of the spaced EF 04 01 … form above, and the reply is
        // ef040004fe.
        console.findViewById<View>(R.id.btn_system).performClick()
        assertEquals("选择模式：实时指令", console.text(R.id.btn_rr))
        val (stop, stopped) = console.press(R.id.btn_5)
        assertEquals("EF0400", stop.substring(0, 6))
        assertEquals("ef040004fe", stopped)

        // Start is day 5 at 09:07 and end is day 6 at 21:07; only the start is checked on screen,
        // in tv_time_s.
        console.pick(R.id.btn_start, 5, 9)
        console.pick(R.id.btn_end, 6, 21)
        assertEquals("2024:01:05 09:07:00", console.text(R.id.tv_time_s))
        console.findViewById<CheckBox>(R.id.cb3).isChecked = true
        console.findViewById<CheckBox>(R.id.cb1).isChecked = true
        // cb11 is checked and then unchecked, so of those two only cb10 stays on when the frame is
        // built.
        for ((cb, on) in listOf(R.id.cb11 to true, R.id.cb10 to true, R.id.cb11 to false)) console.findViewById<CheckBox>(cb).isChecked = on
        // In the expected body each time field is one hex byte: day 5 is 05, hour 9 is 09, hour 21
        // is 15 and minute 7 is 07. The sent frame is EF + body + sum(body) + FE with no spaces.
        val body = "0601" + "180105090700" + "180106150700" + "030110" + "01"
        assertEquals("EF$body${sum(body)}FE" to "ef0601${sum("0601")}fe", console.press(R.id.btn_7))

        // The first press sends the upload command built from the same lead settings; only the
        // ef07 head of the reply is checked, since the rest carries data.
        val (upload, ecg) = console.press(R.id.btn_8)
        assertEquals("EF070103011002${sum("070103011002")}FE", upload)
        assertTrue(ecg.startsWith("ef07"))
        // The second click is not waited on; only the toggled label is checked.
        console.findViewById<View>(R.id.btn_8).performClick()
        assertEquals("实时上传开始", console.text(R.id.btn_8))
    }

    /**
     * Runs pending main-looper work so that the toast posted by the click is recorded before it is
     * read.
     */
    private fun toast(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theConsoleSendsNoHistoryOrUploadWithoutTimesAndLeads() {
        TestSupport.acceptAgreement()
        val console = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        console.findViewById<View>(R.id.btn_system).performClick()
        console.findViewById<View>(R.id.btn_7).performClick()
        assertEquals("请选择开始时间结束时间", toast())
        console.pick(R.id.btn_start, 5, 9)
        console.pick(R.id.btn_end, 6, 21)
        console.findViewById<View>(R.id.btn_7).performClick()
        assertEquals("请选择导联", toast())
        console.findViewById<View>(R.id.btn_8).performClick()
        assertEquals("请选择导联", toast())
        assertEquals("", console.text(R.id.et_code_send))
        assertEquals("获取过往数据开始", console.text(R.id.btn_7))
    }
}
