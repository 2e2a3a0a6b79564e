/*
 * Robolectric tests on AppTest for the entry flows. They cover launch routing, the agreement
 * dialog, one-click, SMS and password login, resetting and setting a password, health tags, the
 * first emergency contact, recorder pairing, Wi-Fi setup and the splash video. After these come
 * tests of the validation rules and refusals. Navigation is checked with started, which drains the
 * shadow application's queue of started activities until one for a given class appears. Timers are
 * driven with advance on the paused main looper. Server state is read back through
 * TestSupport.call and TestSupport.server, using accounts from TestSupport.newPhone or
 * TestSupport.login.
 */
package www.YSxindianyi.app.jobs

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import www.YSxindianyi.app.R
import www.YSxindianyi.app.model.bean.TagResponse
import www.YSxindianyi.app.receiver.BlePairReceiver
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.activity.EmergencyPeopleActivity
import www.YSxindianyi.app.ui.activity.FindPswActivity
import www.YSxindianyi.app.ui.activity.GuidContactActivity
import www.YSxindianyi.app.ui.activity.LoginActivity
import www.YSxindianyi.app.ui.activity.MainActivity
import www.YSxindianyi.app.ui.activity.SetPswActivity
import www.YSxindianyi.app.ui.activity.StartActivity
import www.YSxindianyi.app.ui.activity.TagActivity
import www.YSxindianyi.app.ui.activity.VideoOpenActivity
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.utils.CommonUtils
import www.YSxindianyi.app.widget.dialog.AgreementDialog
import java.time.Duration

class EntryJobsTest : AppTest() {
    /**
     * A getter, so each read fetches the application context afresh.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read returns whatever toast was shown most recently at that moment.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due in
     * that span.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits until the app has started an activity of [cls] and returns its intent. */
    private fun started(cls: Class<*>): Intent {
        var hit: Intent? = null
        TestSupport.idleUntil {
            // Each poll pops started intents one by one and discards those for other classes. The
            // lazy sequence stops at the first match, leaving later intents queued, and once hit
            // is set the elvis skips further draining.
            hit = hit ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            hit != null
        }
        return hit!!
    }

    /**
     * Clicks once and waits for the latest toast to equal text; a toast with the same text left
     * over from an earlier click already meets the condition.
     */
    private fun clickUntilToast(view: View, text: String) {
        view.performClick()
        TestSupport.idleUntil { toast == text }
    }

    private fun agreement(activity: StartActivity): AgreementDialog {
        // single() additionally requires exactly one AgreementDialog attached, so a duplicate
        // after recreation would fail the test.
        TestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is AgreementDialog } }
        return activity.supportFragmentManager.fragments.filterIsInstance<AgreementDialog>().single()
    }

    private fun launchStart(): StartActivity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // 1500 ms covers StartActivity's delay: the first test shows nothing has started at 1400
        // ms and routing has happened by 1500 ms.
        advance(1500)
        return start
    }

    /**
     * The sanYan extra is always set and defaults to false.
     */
    private fun login(sanYan: Boolean = false) = Robolectric.buildActivity(LoginActivity::class.java,
        Intent(app, LoginActivity::class.java).putExtra("sanYan", sanYan)).setup().get()

    // ---- job 1: launch and route

    @Test
    fun laterLaunchWaitsOutTheTimerAndRoutesASignedInUserWithoutRecorderToTheGuide() {
        TestSupport.login()
        // With no recorder connected, a signed-in user is routed to the hardware guide rather than
        // to MainActivity (compare launchRoutingTable).
        BlueToothUtils.isConnect = false
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        advance(1400)
        // At 1400 ms nothing has started yet; the next 100 ms crosses the timer.
        assertNull(shadowOf(app).nextStartedActivity)
        advance(100)
        started(GuidContactActivity::class.java)
        assertTrue(start.isFinishing)
        // A signed-in user on a later launch is routed without ever seeing the agreement dialog.
        assertTrue(start.supportFragmentManager.fragments.none { it is AgreementDialog })
    }

    // ---- job 2: the agreement

    @Test
    fun firstLaunchShowsTheAgreementAndAcceptingFallsBackToLogin() {
        // recreate() rebuilds the activity as a rotation would while the dialog is up; the test
        // requires the restored dialog's yes button to still lead on to login.
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().recreate().get() // turned while it asks
        agreement(activity).dialog!!.findViewById<View>(R.id.yes).performClick()
        started(LoginActivity::class.java)
        // isRuleFirst() true records acceptance; refusing leaves it false (see the next test).
        assertTrue(CacheUtil.isRuleFirst())
    }

    @Test
    fun agreementLinksOpenBothTextsAndRefusingCloses() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val dialog = agreement(activity).dialog!!
        val tv = dialog.findViewById<TextView>(R.id.tv)
        (tv.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java) }.forEach { it.onClick(tv) }
        // Two started calls collect one WebActivity intent each: the lazy search stops at the
        // first match and leaves the second queued. Comparing as a set ignores their order.
        val urls = List(2) { started(WebActivity::class.java).getStringExtra("url") }.toSet()
        assertEquals(setOf("user", "private").map { "https://agreements.example/clothesh5/agree/$it" }.toSet(), urls)
        dialog.findViewById<View>(R.id.no).performClick()
        // Refusing finishes the launch screen and leaves the acceptance flag unset.
        assertTrue(activity.isFinishing)
        assertFalse(CacheUtil.isRuleFirst())
    }

    // ---- job 3: one-click login

    @Test
    fun oneClickLoginSignsInWithTheCarrierTokenAndRoutesANewUserToTags() {
        TestSupport.acceptAgreement()
        val phone = TestSupport.newPhone()
        // Primed before StartActivity is built. With it, an accepted-but-signed-out launch ends in
        // TagActivity, not in LoginActivity as in launchRoutingTable.
        OneKeyLoginManager.succeedNextLogin(phone)
        val start = launchStart()
        started(TagActivity::class.java)
        assertTrue(start.isFinishing)
        assertTrue(CacheUtil.isLogin())
        // "0" means no emergency contact is saved yet; it becomes "1" only after a contact is
        // added (see the first-contact test).
        assertEquals("0", CacheUtil.emerFlag)
        // Reads the person record back from the server to confirm that the new account carries
        // this phone number.
        assertTrue(TestSupport.call("GET", "person/ps/${CacheUtil.uuid}", null).contains("\"cellphone\":\"$phone\""))
    }

    // ---- job 4: SMS code login

    @Test
    fun smsLoginLocksTheSendButtonRefusesAWrongCodeAndSignsIn() {
        TestSupport.acceptAgreement()
        val phone = TestSupport.newPhone()
        val activity = login()
        val b = activity.binding
        b.tvPhone.setText(phone)
        b.tvCodeSend.performClick()
        TestSupport.idleUntil { TestSupport.server.lastCode(phone) != null }
        // Right after a code is sent, the button shows a 60 s countdown and is not clickable;
        // advancing 60 000 ms restores its label and clickability.
        assertEquals("60s后重新获取", b.tvCodeSend.text.toString())
        assertFalse(b.tvCodeSend.isClickable)
        advance(60_000)
        assertEquals("获取验证码", b.tvCodeSend.text.toString())
        assertTrue(b.tvCodeSend.isClickable)
        val code = TestSupport.server.lastCode(phone)!!
        b.ivAgreement.performClick()
        // Picks a code certain to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        b.tvCode.setText(if (code == "000000") "111111" else "000000")
        // Consent was given just above, so this refusal is for the code alone.
        clickUntilToast(b.tvConfirm, "验证码错误")
        b.tvCode.setText(code)
        b.tvConfirm.performClick()
        started(TagActivity::class.java)
        assertTrue(activity.isFinishing)
        assertTrue(CacheUtil.isLogin())
    }

    // ---- job 5: password login

    @Test
    fun passwordLoginChecksTheRuleRefusesAWrongPasswordAndSignsIn() {
        val phone = TestSupport.newPhone()
        TestSupport.login(phone)
        // Sets a valid password on the server directly, then clears isLogin so the login screen
        // opens signed out.
        TestSupport.call("POST", "login/setPwd", """{"password":"Abcdefg1","uuid":"${CacheUtil.uuid}"}""")
        CacheUtil.isLogin = false
        val activity = login()
        val b = activity.binding
        b.tvTypeLogin.performClick()
        assertEquals(View.VISIBLE, b.llPsw.visibility)
        // tvTypeLogin switched to password mode and the eye unmasked the field. Switching away and
        // back must leave it masked again, as the assertion below checks.
        b.llEye.performClick()
        b.tvTypeLogin.performClick()
        b.tvTypeLogin.performClick()
        assertTrue(b.tvPsw.transformationMethod is PasswordTransformationMethod)
        b.ivAgreement.performClick()
        b.tvPhone.setText(phone)
        b.tvPsw.setText("abcdefg1")
        // The all-lower-case password fails the format rule (the same message as in passwordRule)
        // before any wrong-password answer; the wrong one is refused next.
        clickUntilToast(b.tvConfirm, "密码至少8位，须同时包含大写字母，小写字母和数字！")
        b.tvPsw.setText("Abcdefg2")
        clickUntilToast(b.tvConfirm, "密码错误")
        b.tvPsw.setText("Abcdefg1")
        b.tvConfirm.performClick()
        started(MainActivity::class.java)
        assertTrue(CacheUtil.isLogin())
    }

    // ---- job 6: reset a forgotten password

    @Test
    fun forgottenPasswordIsResetWithAnSmsCodeAndTheNewOneLogsIn() {
        val phone = TestSupport.newPhone()
        TestSupport.login(phone)
        val b = login().binding
        b.tvTypeLogin.performClick()
        b.tvPswForget.performClick()
        // The intent recorded when the forgot link started FindPswActivity is fed into a new
        // controller, because Robolectric records started activities rather than creating them.
        val find = Robolectric.buildActivity(FindPswActivity::class.java, started(FindPswActivity::class.java)).setup().get()
        assertEquals("忘记密码", find.binding.tvTitle.text.toString())
        find.binding.tvPhone.setText(phone)
        find.binding.tvCodeSend.performClick()
        TestSupport.idleUntil { TestSupport.server.lastCode(phone) != null }
        find.binding.tvCode.setText(TestSupport.server.lastCode(phone))
        find.binding.tvPsw.setText("Newpass12")
        clickUntilToast(find.binding.tvConfirm, "密码已重置，请重新登录")
        assertTrue(find.isFinishing)
        // Logs in through the API with the new password after the reset.
        TestSupport.call("POST", "login/loginByPwd", """{"cellphone":"$phone","registrationId":"t","password":"Newpass12"}""")
    }

    // ---- job 7: set a password by phone

    @Test
    fun setPasswordByPhoneSavesItAndOpensLogin() {
        val phone = TestSupport.newPhone()
        TestSupport.login(phone)
        val set = Robolectric.buildActivity(SetPswActivity::class.java,
            Intent(app, SetPswActivity::class.java).putExtra("phone", phone)).setup().get()
        set.binding.tvPsw.setText("Abcdefg1")
        set.binding.tvPswAgain.setText("Abcdefg1")
        set.binding.tvSave.performClick()
        // Saving opens LoginActivity and finishes the setter; the API login below then uses the
        // saved password.
        started(LoginActivity::class.java)
        assertTrue(set.isFinishing)
        TestSupport.call("POST", "login/loginByPwd", """{"cellphone":"$phone","registrationId":"t","password":"Abcdefg1"}""")
    }

    // ---- job 8: health tags

    private fun TagActivity.open(): TagActivity {
        // selectedTagNum is read through the class, not an instance, so it is reset to 0 to stop a
        // count from an earlier test leaking in.
        TagActivity.selectedTagNum = 0
        TestSupport.idleUntil { binding.rvOne.adapter!!.itemCount > 0 }
        // After the outer adapter has items, 100 ms lets the nested lists lay out their chips.
        advance(100)
        return this
    }

    /**
     * Visits only laid-out children, one inner RecyclerView per group, so every group must fit on
     * screen; the tests using these helpers set a 1200 dp height.
     */
    private fun TagActivity.groups() = (0 until binding.rvOne.childCount).map { binding.rvOne.getChildAt(it).findViewById<RecyclerView>(R.id.rv) }

    private fun TagActivity.tap(group: Int, field: String) {
        val rv = groups()[group]
        val chips = (0 until rv.childCount).map { rv.getChildAt(it) }
        // single() requires exactly one chip with that label in the group.
        chips.single { it.findViewById<TextView>(R.id.tv_name).text == field }.performClick()
        advance(100)
    }

    /**
     * Reads the selection from adapter items rather than views, listing field names group by
     * group.
     */
    private fun TagActivity.selected() = groups().flatMap { rv ->
        @Suppress("UNCHECKED_CAST")
        (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<TagResponse, *>).items.filter { it.select }.map { it.field }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun healthTagsArePostedAndLeadToTheEmergencyContact() {
        val info = TestSupport.login(emergencyContact = false)
        val tag = Robolectric.buildActivity(TagActivity::class.java).setup().get().open()
        tag.tap(0, "康复二期")
        tag.tap(2, "高血压")
        tag.tap(2, "糖尿病")
        tag.tap(3, "无以上")
        // 无以上 in group 3 adds nothing to the count, so 康复二期, 高血压 and 糖尿病 make 3 of the cap of 7.
        assertEquals("已选择 3/7", tag.binding.tvTitle.text.toString())
        tag.binding.tvButton.performClick()
        started(EmergencyPeopleActivity::class.java)
        val saved = TestSupport.call("GET", "person/ps/${info.userId}", null)
        // The server record holds the single group-0 pick in person, an empty operation, and both
        // group-2 picks joined by a comma in disease.
        assertTrue(saved, saved.contains(""""person":"康复二期","operation":"","disease":"高血压,糖尿病","action":"""""))
    }

    // ---- job 9: first emergency contact

    @Test
    fun firstEmergencyContactIsSavedAndLeadsToTheHardwareGuide() {
        val info = TestSupport.login(emergencyContact = false)
        val b = Robolectric.buildActivity(EmergencyPeopleActivity::class.java).setup().get().binding
        b.etName.setText("李四")
        // An 11-digit number that passes the phone check; 12345678901 is refused in
        // emergencyContactRules.
        b.etPhone.setText("13800001111")
        b.tvAdd.performClick()
        started(GuidContactActivity::class.java)
        // emerFlag turns "1" once the contact is saved, and the server lists the contact under the
        // user.
        assertEquals("1", CacheUtil.emerFlag)
        assertTrue(TestSupport.call("GET", "person/emer/${info.userId}", null).contains("李四"))
    }

    // ---- job 10: pair the recorder

    private fun pairedGuide(): GuidContactActivity {
        TestSupport.login()
        BlueToothUtils.isConnect = false
        BlueToothUtils.battery = 0
        // Battery 0 and an empty code are reset values, so the wait at the end only passes on
        // values set by the new connection.
        BlueToothUtils.bleCode = ""
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        // All the location and Bluetooth permissions are granted and location is switched on
        // before the guide is built.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val guide = Robolectric.buildActivity(GuidContactActivity::class.java).setup().get()
        assertFalse("开始使用 is off while nothing is paired", guide.binding.tvButton.isEnabled)
        guide.binding.llBluetooth.performClick()
        // 3000 ms runs the scan until the picker dialog shows.
        advance(3000)
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker.isShowing)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerview)
        // Exactly one recorder row is expected in the scan result list.
        assertEquals(1, list.childCount)
        list.getChildAt(0).findViewById<View>(R.id.ll).performClick()
        // The connection is then awaited until both battery and code differ from their reset
        // values.
        advance(300)
        TestSupport.idleUntil { BlueToothUtils.battery != 0 && BlueToothUtils.bleCode.isNotEmpty() }
        return guide
    }

    @Test
    fun recorderIsScannedPickedAndConnectedAndReportsBatteryAndCode() {
        val guide = pairedGuide()
        assertEquals("蓝牙连接成功", toast)
        assertEquals(guide.getString(R.string.connected_blu), guide.binding.tvBluetooth.text.toString())
        assertTrue(BlueToothUtils.isConnect())
        assertEquals(85, BlueToothUtils.battery)
        assertEquals("a1b2c3d4", BlueToothUtils.bleCode)
        // the scan's loading box closes with the pick
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.loading_tips)?.text == "扫描中..." })
    }

    @Test
    fun pairingRequestsAreConfirmedForTheRecorderOnly() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The receiver is registered by hand for ACTION_PAIRING_REQUEST, and both requests are
        // broadcast to it.
        app.registerReceiver(BlePairReceiver(), IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST))
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val recorder = adapter.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("cjq-0042") }
        val phone = adapter.getRemoteDevice("66:77:88:99:AA:BB").also { shadowOf(it).setName("Phone") }
        for (device in listOf(recorder, phone)) app.sendBroadcast(Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        advance(100)
        // Only the device named cjq-0042 gets a pairing confirmation; the other's confirmation is
        // never set, so it stays null.
        assertEquals(true, shadowOf(recorder).pairingConfirmation)
        assertNull(shadowOf(phone).pairingConfirmation)
    }

    // ---- job 11: Wi-Fi credentials for the recorder

    @Test
    fun wifiCredentialsGoToTheRecorderAndTheRowShowsTheReportedNetwork() {
        val guide = pairedGuide()
        // A name that varies between runs (nanoTime mod 10 000), so the row can only match once
        // this network's name is reported back.
        val ssid = "Home${System.nanoTime() % 10_000}"
        // The shadows make the phone appear connected to Wi-Fi with that SSID, which the dialog
        // shows as its network name.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
        guide.binding.llNet.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(ssid, dialog.findViewById<TextView>(R.id.tv_wifiname).text.toString())
        dialog.findViewById<TextView>(R.id.et_input).text = "pass1234"
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        // The wait ends when the row shows the network name reported back after the password is
        // sent.
        TestSupport.idleUntil { guide.binding.tvNet.text.toString() == ssid }
        // With both the recorder and the network set, the start button is enabled, unlike the
        // disabled state checked while nothing was paired.
        assertTrue(guide.binding.tvButton.isEnabled)
    }

    // ---- job 12: splash video

    @Test
    fun splashVideoCountsDownAndAtItsEndRoutesLikeTheLaunch() {
        TestSupport.acceptAgreement()
        val video = Robolectric.buildActivity(VideoOpenActivity::class.java).setup().get()
        advance(1500)
        val length = video.binding.player.duration
        // Whole seconds left, truncated: a 5000 ms clip after 1500 ms shows (5000 - 1500) / 1000 =
        // 3 s.
        assertEquals("跳过 ${(length - 1500) / 1000}s", video.binding.tvTime.text.toString()) // whole seconds left of the clip
        assertFalse(video.isFinishing)
        // Advancing by the full length passes the clip's end. With the agreement accepted and no
        // login, that routes to LoginActivity, as the first row of launchRoutingTable does.
        advance(length)
        started(LoginActivity::class.java)
        assertTrue(video.isFinishing)
    }

    // ---- rules, branches and error paths

    @Test
    fun launchRoutingTable() {
        TestSupport.acceptAgreement()
        launchStart()
        started(LoginActivity::class.java)
        TestSupport.login(emergencyContact = false)
        launchStart()
        started(TagActivity::class.java)
        CacheUtil.emerFlag = "1"
        BlueToothUtils.isConnect = true
        launchStart()
        assertTrue(started(MainActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        BlueToothUtils.isConnect = false
    }

    @Test
    fun passwordRule() {
        assertFalse(CommonUtils.isInvalidPassword("Abcdefg1"))
        assertFalse(CommonUtils.isInvalidPassword("Abcdefgh12345678"))
        // The cases bound the rule: 8 to 16 letters or digits, with at least one upper-case
        // letter, one lower-case letter and one digit. Abcdefgh12345678 (16 characters) passes.
        // Missing a class, 6 characters, 17 characters or a ! all fail.
        for (bad in listOf("abcdefg1", "ABCDEFG1", "Abcdefgh", "Abcde1", "Abcdefgh123456789", "Abcdefg1!")) assertTrue(bad, CommonUtils.isInvalidPassword(bad))
        TestSupport.login()
        val set = Robolectric.buildActivity(SetPswActivity::class.java).setup().get().binding
        set.tvPsw.setText("Abcdefg1")
        set.tvPswAgain.setText("Abcdefg2")
        // Two valid but different entries give the mismatch toast; two equal entries that break
        // the rule give the rule toast.
        clickUntilToast(set.tvSave, "两次密码不一致！")
        set.tvPsw.setText("abcdefg1")
        set.tvPswAgain.setText("abcdefg1")
        clickUntilToast(set.tvSave, "密码至少8位，须同时包含大写字母，小写字母和数字！")
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun tagRules() {
        TestSupport.login(emergencyContact = false)
        val tag = Robolectric.buildActivity(TagActivity::class.java).setup().get().open()
        // Group 0 is mandatory: with nothing picked, the button is refused.
        clickUntilToast(tag.binding.tvButton, "人群必须选择一个！")
        tag.tap(0, "健康人群")
        // Group 0 is single choice, so 康复三期 replaces 健康人群.
        tag.tap(0, "康复三期")
        tag.tap(2, "高血压")
        tag.tap(2, "无以上")
        // In group 2, 无以上 clears 高血压; picking 冠心病 next clears 无以上.
        assertEquals(listOf("康复三期", "无以上"), tag.selected())
        tag.tap(2, "冠心病")
        assertEquals(listOf("康复三期", "冠心病"), tag.selected())
        for ((g, f) in listOf(1 to "冠脉支架植入", 1 to "冠脉搭桥", 1 to "起搏器植入", 2 to "糖尿病", 3 to "吸烟")) tag.tap(g, f)
        // 1 in group 0 + 3 in group 1 + 2 in group 2 + 1 in group 3 = 7, the cap.
        assertEquals("已选择 7/7", tag.binding.tvTitle.text.toString())
        tag.tap(3, "饮酒")
        assertEquals("最多只能选择7个标签！", toast)
        // The eighth pick is refused with a toast and never selected.
        assertFalse("饮酒" in tag.selected())
        tag.tap(1, "无以上")
        // 无以上 clears group 1's three picks and adds none of its own: 7 - 3 = 4.
        assertEquals("已选择 4/7", tag.binding.tvTitle.text.toString())
    }

    @Test
    fun emergencyContactRules() {
        TestSupport.login(emergencyContact = false)
        val b = Robolectric.buildActivity(EmergencyPeopleActivity::class.java).setup().get().binding
        clickUntilToast(b.tvAdd, "请输入紧急联系人姓名！")
        b.etName.setText("李")
        clickUntilToast(b.tvAdd, "姓名至少2位字符！")
        b.etName.setText("李@ 四!")
        // The name field drops symbols and spaces as they are typed, so 李@ 四! becomes 李四.
        assertEquals("李四", b.etName.text.toString())
        clickUntilToast(b.tvAdd, "请输入紧急联系人手机号！")
        b.etPhone.setText("12345678901")
        clickUntilToast(b.tvAdd, "请输入正确的手机号！")
        // None of the refused attempts saves a contact, so emerFlag stays "0".
        assertEquals("0", CacheUtil.emerFlag)
    }

    @Test
    fun refusedLogins() {
        TestSupport.acceptAgreement()
        val b = login().binding
        b.tvPhone.setText(TestSupport.newPhone())
        b.tvCode.setText("123456")
        // Without consent, the refusal comes first even with a phone number and a code entered.
        clickUntilToast(b.tvConfirm, app.getString(R.string.login_permiss_agree_hint))
        b.ivAgreement.performClick()
        b.tvPhone.setText("1234")
        // A 4-digit number is refused before any code check.
        clickUntilToast(b.tvConfirm, "请输入正确手机号！")
        b.tvPhone.setText(TestSupport.newPhone())
        // A fresh valid number with code 123456 is refused as a wrong code.
        clickUntilToast(b.tvConfirm, "验证码错误")
        b.tvTypeLogin.performClick()
        b.tvPsw.setText("Abcdefg1")
        // In password mode, an unknown number gives the no-account toast. A number registered
        // through TestSupport.login but never given a password is told to use the code instead.
        clickUntilToast(b.tvConfirm, "账号不存在")
        val phone = TestSupport.newPhone()
        TestSupport.login(phone)
        b.tvPhone.setText(phone)
        clickUntilToast(b.tvConfirm, "该账号未设置密码，请用验证码登录")
        // None of the refusals started any activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
