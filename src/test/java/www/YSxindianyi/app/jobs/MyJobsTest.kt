/*
 * Drives the 我的 tab and the screens reached from it end to end under Robolectric, logged in
 * against TestSupport's server, and checks both what the views show and what the server then
 * holds. MyTabTest supplies the steps. start builds MainActivity. tap, touch and type act on views
 * and advance the main looper. until polls a condition. profile, records and stored read the
 * user's server state back by uuid. Each test opens a screen through navigation, acts, waits with
 * until, then asserts on view bindings, CacheUtil and server JSON. loggedIn runs before each test
 * and noCrash after it, so any exception that reached the default handler fails the test.
 */
package www.YSxindianyi.app.jobs

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import www.YSxindianyi.app.R
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.adapter.GridImageAdapter
import www.YSxindianyi.app.ui.activity.LoginActivity
import www.YSxindianyi.app.ui.activity.MainActivity
import www.YSxindianyi.app.ui.activity.TransitActivity
import www.YSxindianyi.app.ui.fragment.MainFragment
import www.YSxindianyi.app.ui.fragment.health.HealthFragment
import www.YSxindianyi.app.ui.fragment.my.*
import www.YSxindianyi.app.ui.fragment.my.widget.*
import www.YSxindianyi.app.utils.CacheUtil
import java.io.File
import java.time.Duration

/** Jobs 30–49 start logged in at MainActivity; these are the user's steps from there. */
abstract class MyTabTest : AppTest() {
    /**
     * Reassigned in job49 after recreate; main, screen and the dialog lookups all read whichever
     * instance this holds.
     */
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>
    lateinit var uuid: String
    /**
     * Filled by the default handler that loggedIn installs, and required to be empty by noCrash
     * after every test.
     */
    private val crashes = mutableListOf<Throwable>()

    @After
    fun noCrash() = assertEquals(listOf<Throwable>(), crashes)

    @Before
    fun loggedIn() {
        // Replaces the process-wide default handler, so an exception on a thread without its own
        // handler is recorded here instead of being lost.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // Navigation and the picture selector drop a tap within 500–600 ms of the last one by SystemClock,
        // which Robolectric restarts with each test while those fields keep the last test's time.
        for ((c, f) in listOf("me.hgj.jetpackmvvm.ext.NavigationExtKt" to "lastNavTime", "com.luck.picture.lib.utils.DoubleUtils" to "lastClickTime"))
            // Both fields are static, hence the null receiver. Long.MIN_VALUE / 2 makes now minus
            // last a huge positive gap without overflow: for now = 1000 the gap is about 4.6e18.
            // Long.MIN_VALUE itself would overflow to a negative gap.
            Class.forName(c).getDeclaredField(f).apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // Every server path and JSON payload below is keyed by this uuid.
        uuid = TestSupport.login().userId
    }

    fun start() {
        // setup moves the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Lets the first fragment transactions and posted work inside the 300 ms window run.
        idle(300)
    }

    /**
     * Casts the navigation host's first child fragment, so it throws if the host shows anything
     * other than MainFragment first.
     */
    val main get() = activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.fragments[0] as MainFragment

    /** MainActivity, 我的 tab. */
    fun openMy(): MyFragment {
        start()
        tap(activity.findViewById(R.id.navigation_my))
        // single fails on zero or several MyFragment instances. The wait holds until the name
        // label starts with 用户, the text the test treats as the loaded profile.
        return main.childFragmentManager.fragments.filterIsInstance<MyFragment>().single().also { m -> until { m.binding.tvName.text.startsWith("用户") } }
    }

    fun health() = main.childFragmentManager.fragments.filterIsInstance<HealthFragment>().single()

    /** The screen the navigation shows. */
    inline fun <reified F : Fragment> screen(): F =
        activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment as F

    /** Taps v, then the screen it leads to. */
    inline fun <reified F : Fragment> open(v: View): F {
        tap(v)
        // tap has already idled, so the primary navigation fragment is the new destination; the
        // reified cast throws if it is another type.
        return screen()
    }

    /**
     * Takes the last match, so when dialogs of the same type stack, the most recently added one is
     * returned.
     */
    inline fun <reified D : DialogFragment> dialog(owner: Fragment): D = owner.childFragmentManager.fragments.filterIsInstance<D>().last()

    /**
     * idleFor advances the paused looper's clock by ms and runs every task that falls due; with 0
     * it runs only what is due now.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun until(done: () -> Boolean) = try {
        // A TestSupport timeout becomes an AssertionError that carries the latest toast; any other
        // IllegalStateException is rethrown as it is. idleNetwork runs only once done is true.
        TestSupport.idleUntil(done = done)
        TestSupport.idleNetwork()
    } catch (e: IllegalStateException) {
        throw if (e.message == "timed out") AssertionError("timed out; last toast: ${toast()}") else e
    }

    fun tap(v: View) {
        // Waiting 600 ms first puts the tap outside the 500–600 ms throttle window left by the
        // previous tap.
        idle(600)
        // performClick returns false when the view has no click listener, so tapping a view that
        // ignores clicks fails here.
        assertTrue(v.performClick())
        idle()
    }

    /** A finger's tap (views such as SwitchButton act on touches, not clicks). */
    fun touch(v: View) {
        // Both events share downTime t. The up event carries the clock 50 ms later, so the pair
        // reads as a short press at (1, 1) inside the view.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle(50)
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Gives the switch's change handling and anything it posts 500 ms to run.
        idle(500)
    }

    /**
     * Sets the text directly with no key events; it throws if v is not a TextView.
     */
    fun type(v: View, text: String) = (v as TextView).setText(text)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun right(toolbar: View): View = toolbar.findViewById(R.id.iv_right)

    fun holder(rv: RecyclerView, pos: Int): View {
        idle(100)
        // The 100 ms idle lets layout bind rows; the !! fails when pos has no bound holder.
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** A row as its adapter made it (SwipeRecyclerView puts it in a SwipeMenuLayout). */
    fun row(rv: RecyclerView, pos: Int): View =
        holder(rv, pos).let { it.findViewById<ViewGroup>(com.yanzhenjie.recyclerview.x.R.id.swipe_content)?.getChildAt(0) ?: it }

    /** A row's swipe menu button. */
    fun swipeMenu(rv: RecyclerView, pos: Int) {
        fun find(v: View): View? = if (v.tag is SwipeMenuBridge) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Clicks the menu item without swiping; performClick does not need the menu to be visible.
        tap(find(holder(rv, pos))!!)
    }

    /** The gallery the picture selector opens cannot run here: its result goes to the listener the screen gave the selector. */
    @Suppress("UNCHECKED_CAST")
    fun pick(n: Int = 1) {
        // nextStartedActivity consumes the recorded intent, so the selector launch is checked once
        // and removed.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Writes n real PNG temp files, wraps each path in a LocalMedia and hands the list to the
        // result listener the screen left in the selector's shared config, as the gallery would.
        val media = (1..n).map { i ->
            val f = File.createTempFile("photo$i-", ".png")
            // Image type 1 is BufferedImage.TYPE_INT_RGB; the 8×8 image only needs to be a valid
            // PNG for the upload.
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, 1), "png", f)
            LocalMedia().apply { path = f.path }
        }
        (SelectorProviders.getInstance().selectorConfig.onResultCallListener as OnResultCallbackListener<LocalMedia>).onResult(ArrayList(media))
    }

    fun profile(): JsonObject = JsonParser.parseString(TestSupport.call("GET", "person/ps/$uuid", null)).asJsonObject

    /**
     * Reads only the first page of up to 100 records, so any later records are not returned.
     */
    fun records(path: String) = JsonParser.parseString(TestSupport.call("GET", "$path?pageNo=1&pageNum=100&uuid=$uuid", null))
        .asJsonObject["records"].asJsonArray
}

class MyJobsTest : MyTabTest() {

    @Test
    fun job30MyPageShowsProfilePointsTagsAndRefreshes() {
        // The tags and the sign-in are posted server-side before the tab opens, so its first load
        // already reflects them.
        TestSupport.call("POST", "person/tag", """{"person":"康复二期","disease":"高血压,糖尿病","uuid":"$uuid"}""")
        TestSupport.call("POST", "sign/day", "{}")
        val my = openMy()
        // The score must match the server's value, and the sign-in makes sure it is not 0.
        assertEquals(profile()["score"].asString, my.binding.tvScore.text)
        assertTrue(my.binding.tvScore.text != "0")
        assertEquals(3, my.binding.rv.adapter!!.itemCount)
        // Renames on the server only; the label and the cached user change only if the
        // pull-to-refresh fetches the profile again.
        TestSupport.call("PATCH", "person/ps", """{"name":"李四","uuid":"$uuid"}""")
        my.binding.refreshLayout.autoRefresh()
        until { my.binding.tvName.text == "李四" }
        assertEquals("李四", CacheUtil.getUser()!!.name)
    }

    @Test
    fun job31EditPersonalInfo() {
        val info = open<MyInfoFragment>(openMy().binding.ivHead)
        tap(info.binding.ivHead)
        pick()
        // The server URL and the cached user update separately, hence two waits; "/files/" marks
        // an uploaded file.
        until { profile()["avatarUrl"].asString.contains("/files/") }
        until { CacheUtil.getUser()!!.avatarUrl.isNotEmpty() }
        tap(info.binding.tvName)
        // Each field follows the same pattern: tap the row, fill its bottom sheet, save, then wait
        // for the label. Height shows a CM suffix, weight KG and age nothing.
        dialog<SetNameBottomDialog>(info).binding.run { type(etName, "王五"); tap(tvSave) }
        until { info.binding.tvName.text == "王五" }
        tap(info.binding.llSex)
        tap(dialog<SetSexBottomDialog>(info).binding.llNv)
        until { info.binding.tvSex.text == "女" }
        tap(info.binding.tvSmoke)
        tap(dialog<SetSmokeBottomDialog>(info).binding.llYes)
        until { info.binding.tvSmoke.text == "是" }
        tap(info.binding.etHeight)
        dialog<SetHeightBottomDialog>(info).binding.run { type(etName, "175"); tap(tvSave) }
        until { info.binding.etHeight.text.toString() == "175CM" }
        tap(info.binding.etWeight)
        dialog<SetWeightBottomDialog>(info).binding.run { type(etName, "65.5"); tap(tvSave) }
        until { info.binding.etWeight.text.toString() == "65.5KG" }
        tap(info.binding.etAge)
        dialog<SetAgeBottomDialog>(info).binding.run { type(etName, "42"); tap(tvSave) }
        until { info.binding.etAge.text.toString() == "42" }
        val p = profile()
        // The server keeps the chosen sex and the 是 answer as "1" and keeps height and weight
        // without units.
        assertEquals(listOf("王五", "1", "1", "175", "65.5", "42"), listOf("name", "gender", "smokingHistory", "height", "weight", "age").map { p[it].asString })
        assertEquals("42", CacheUtil.getUser()!!.age)
    }

    @Test
    fun job37EmergencyContactsListAddDeleteKeepingTheLast() {
        val setting = open<SettingFragment>(openMy().binding.llSet)
        var list = open<EmergencyListFragment>(setting.binding.llPeople)
        until { list.binding.rv.adapter!!.itemCount == 1 }
        // With a single contact, deleting is refused with a toast and the list stays at one.
        swipeMenu(list.binding.rv, 0)
        assertEquals("至少保留一位紧急联系人！", toast())
        val add = open<AddEmergencyPeopleFragment>(right(list.binding.llToolBar))
        type(add.binding.etName, "李四")
        type(add.binding.etPhone, "13900000001")
        tap(add.binding.tvAdd)
        until { screen<Fragment>() is EmergencyListFragment }
        list = screen()
        until { list.binding.rv.adapter!!.itemCount == 2 }
        // Deleting row 0 leaves 李四, so the contact that was there at the start is listed first.
        swipeMenu(list.binding.rv, 0)
        until { list.binding.rv.adapter!!.itemCount == 1 }
        val left = JsonParser.parseString(TestSupport.call("GET", "person/emer/$uuid", null)).asJsonArray
        assertEquals(listOf("李四"), left.map { it.asJsonObject["name"].asString })
    }

    @Test
    fun job38DevicesListAndDelete() {
        // Registers two devices, cjq-1 and cjq-2, before the list opens.
        for (n in 1..2) TestSupport.call("POST", "person/equip", """{"equipmentId":"C0:FF:EE:00:00:0$n","equipmentName":"cjq-$n","uuid":"$uuid"}""")
        val list = open<EquipmentListFragment>(open<SettingFragment>(openMy().binding.llSet).binding.llHardwear)
        until { list.binding.rv.adapter!!.itemCount == 2 }
        swipeMenu(list.binding.rv, 0)
        until { list.binding.rv.adapter!!.itemCount == 1 }
        // Row 0 was cjq-2, since deleting it leaves cjq-1 on the server.
        assertEquals(listOf("cjq-1"), records("person/equip").map { it.asJsonObject["equipmentName"].asString })
    }

    /** Health's message icon → list; opens the first (unread) message, deletes the other. */
    private fun messages(): MessageListFragment {
        start()
        // The message icon appears only once the server reports unread messages.
        until { health().binding.ivMsg.visibility == View.VISIBLE }
        val list = open<MessageListFragment>(health().binding.rlMessage)
        until { list.binding.rv.adapter!!.itemCount == 2 }
        // The red dot on row 0 marks that message as unread before it is opened.
        assertEquals(View.VISIBLE, row(list.binding.rv, 0).findViewById<View>(R.id.iv_red).visibility)
        tap(row(list.binding.rv, 0))
        return list
    }

    @Test
    fun job39SystemMessagesOpenMarksReadAndDelete() {
        val list = messages()
        // Peeking leaves the intent recorded so the next line can consume it.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("欢迎使用心电仪", shadowOf(activity).nextStartedActivity.getStringExtra("title"))
        swipeMenu(list.binding.rv, 1)
        until { list.binding.rv.adapter!!.itemCount == 1 }
        // With one message read and the other deleted, the server no longer reports new messages.
        assertEquals("false", TestSupport.call("GET", "msg/new/$uuid", null))
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        // Going back must hide Health's message icon.
        until { health().binding.ivMsg.visibility == View.GONE }
    }

    @Test
    fun job40MessageDetailAndShare() {
        messages()
        until { shadowOf(activity).peekNextStartedActivity() != null }
        // Robolectric does not launch started activities, so the detail screen is built from the
        // captured intent.
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("完成健康标签和紧急联系人设置后，即可开始日常心电监测。", detail.binding.tvContent.text)
        // Opens the share sheet from the toolbar and taps the option with that id in the newest
        // dialog.
        fun share(option: Int) {
            tap(right(detail.binding.llToolBar))
            tap(detail.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView().findViewById(option))
        }
        share(R.id.ll_chat)
        assertEquals(detail.getString(R.string.weixin_install), toast())
        // With both permissions granted, the SMS option starts its activity without a permission
        // prompt.
        shadowOf(detail.application).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE)
        share(R.id.ll_people)
        val sms = shadowOf(detail).nextStartedActivity
        assertEquals(TransitActivity::class.java.name, sms.component!!.className)
        // The SMS intent carries the message body unchanged.
        assertEquals(detail.binding.tvContent.text, sms.getStringExtra("SMS_CONTENT_KEY"))
    }

    @Test
    fun job41HelpAndFaq() {
        val help = open<HelpFragment>(openMy().binding.llHelp)
        until { help.binding.rv.adapter!!.itemCount == 3 }
        val answer = { i: Int -> row(help.binding.rv, i).findViewById<TextView>(R.id.tv_content) }
        // The first answer starts expanded and the rest collapsed; tapping a row's header expands
        // it.
        assertEquals(View.VISIBLE, answer(0).visibility)
        assertEquals(View.GONE, answer(1).visibility)
        tap(row(help.binding.rv, 1).findViewById(R.id.ll_select))
        assertEquals(View.VISIBLE, answer(1).visibility)
    }

    @Test
    fun job42FeedbackWithFivePictures() {
        val my = openMy()
        val q = open<QuestionFragment>(my.binding.llQuestion)
        assertFalse(q.binding.tvSave.isEnabled)
        // Row 0 is the add cell; tapping it launches the picture selector that pick answers.
        tap(row(q.binding.rv, 0).findViewById(R.id.fiv))
        pick(5)
        until { (q.binding.rv.adapter as GridImageAdapter).data.size == 5 }
        assertTrue(q.binding.tvSave.isEnabled)
        type(q.binding.etContent, "蓝牙偶尔断开")
        tap(q.binding.tvSave)
        until { toast() == "提交成功！" }
        until { screen<Fragment>() is MainFragment }
        // Feedback has no read endpoint, so the test reads the server's saved state instead.
        val sent = stored("feedback").single().asJsonObject
        assertEquals("蓝牙偶尔断开", sent["content"].asString)
        // photoUrl is comma-joined; all five parts must be uploaded file URLs.
        assertEquals(5, sent["photoUrl"].asString.split(",").count { it.contains("/files/") })
    }

    /** What the stand-in keeps for this user under a record list that has no read endpoint. */
    private fun stored(list: String) = TestSupport.server.javaClass.getDeclaredField("dir").let { f ->
        f.isAccessible = true
        // Reads the server's private dir field by reflection, then follows users → uuid → lists →
        // list in state.json. It throws when the user or the list is absent.
        JsonParser.parseString((f.get(TestSupport.server) as java.nio.file.Path).resolve("state.json").toFile().readText())
            .asJsonObject["users"].asJsonObject[uuid].asJsonObject["lists"].asJsonObject[list].asJsonArray
    }

    @Test
    fun job43ClearCache() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // 3 × 1024 × 1024 = 3145728 bytes; the label "3.00MB" shows the size divided by 1024² with
        // two decimals.
        File(app.cacheDir, "glide").apply { mkdirs() }.resolve("img").writeBytes(ByteArray(3 * 1024 * 1024))
        val my = openMy()
        assertEquals("3.00MB", my.binding.tvCache.text)
        tap(my.binding.llCache)
        assertEquals("已清除缓存3.00MB", toast())
        // Clearing reports the freed size in the toast, resets the label to 0B and removes the
        // glide directory.
        assertEquals("0B", my.binding.tvCache.text)
        assertFalse(File(app.cacheDir, "glide").exists())
    }

    @Test
    fun job44AboutAndUpdateDownload() {
        val about = open<AboutFragment>(openMy().binding.llAbout)
        assertEquals("V.1.0.3", about.binding.tvVersion.text)
        // The update button appears only once the server offers a version above the installed one.
        until { about.binding.tvSave.visibility == View.VISIBLE }
        assertEquals("V.1.0.4", about.binding.tvVersionNew.text)
        assertEquals(View.VISIBLE, about.binding.ivPot.visibility)
        tap(about.binding.tvSave)
        // The download lands in filesDir named after the offered version; the test waits until it
        // has content.
        val apk = File(activity.filesDir, "xindianyi-1.0.4.apk")
        until { apk.length() > 0 }
    }

    @Test
    fun job45AccountSecuritySetPassword() {
        val bind = open<BindManagerFragment>(open<SettingFragment>(openMy().binding.llSet).binding.llSafe)
        assertEquals(profile()["cellphone"].asString, bind.binding.tvPhone.text)
        // Shows 未设置 until a password has been saved.
        assertEquals("未设置", bind.binding.tvPsw.text)
        val set = open<SetPswFragment>(bind.binding.llPsw)
        type(set.binding.tvPsw, "Abcd1234")
        type(set.binding.tvPswAgain, "Abcd1234")
        tap(set.binding.tvSave)
        until { screen<Fragment>() is BindManagerFragment }
        // The cached user holds "1" as a flag, not the password itself.
        assertEquals("1", CacheUtil.getUser()!!.password)
        assertEquals("已设置", screen<BindManagerFragment>().binding.tvPsw.text)
        // Logs in on the server with the new password.
        TestSupport.call("POST", "login/loginByPwd", """{"cellphone":"${profile()["cellphone"].asString}","password":"Abcd1234"}""")
    }

    /**
     * Opens a settings row's screen and touches its switch_button, which reacts to touches rather
     * than clicks.
     */
    private fun setting(row: (SettingFragment) -> View): Fragment {
        val f = open<Fragment>(row(open<SettingFragment>(openMy().binding.llSet)))
        touch(f.requireView().findViewById(R.id.switch_button))
        return f
    }

    @Test
    fun job46ShareSettingSavedToTheProfile() {
        setting { it.binding.llShare }
        until { CacheUtil.getUser()!!.share == 1 }
        assertEquals(1, profile()["share"].asInt)
    }

    @Test
    fun job47PushSettingSavedToTheProfile() {
        setting { it.binding.llPush }
        until { CacheUtil.getUser()!!.push == 1 }
        assertEquals(1, profile()["push"].asInt)
    }

    @Test
    fun job48EcgFilterSetting() {
        // The flag is static and outlives a test, so it is reset here; the filter starts switched
        // on.
        FilterSettingFragment.isChangeFilter = false
        assertTrue(CacheUtil.isFilter())
        setting { it.binding.llFilter }
        assertFalse(CacheUtil.isFilter())
        assertTrue(FilterSettingFragment.isChangeFilter)
    }

    @Test
    fun job49LogOut() {
        val my = openMy()
        tap(my.binding.tvExit)
        // Recreating while the exit dialog is up checks that the dialog is restored into the
        // rebuilt MyFragment.
        activity = controller.recreate().get() // turned while it asks
        idle(300)
        val rebuilt = main.childFragmentManager.fragments.filterIsInstance<MyFragment>().single()
        tap(dialog<ExitDialog>(rebuilt).requireView().findViewById(R.id.tv_ok))
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(CacheUtil.getUser())
        assertEquals("", CacheUtil.token)
        // Logging out clears the cached user and token, starts LoginActivity and finishes
        // MainActivity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emergencyContactFormRulesAndTheLimitOfThree() {
        val list = open<EmergencyListFragment>(open<SettingFragment>(openMy().binding.llSet).binding.llPeople)
        until { list.binding.rv.adapter!!.itemCount == 1 }
        val add = open<AddEmergencyPeopleFragment>(right(list.binding.llToolBar))
        // Each case rewrites both fields and must produce its own toast: empty name, one-character
        // name, empty phone, short phone.
        for ((name, phone, hint) in listOf(Triple("", "", "请输入紧急联系人姓名！"), Triple("李", "", "姓名至少2位字符！"),
                Triple("李四", "", "请输入紧急联系人手机号！"), Triple("李四", "1390000", "请输入正确的手机号！"))) {
            type(add.binding.etName, name)
            type(add.binding.etPhone, phone)
            tap(add.binding.tvAdd)
            assertEquals(hint, toast())
        }
        // The '*' is filtered out as it is typed.
        type(add.binding.etName, "李*四")
        assertEquals("李四", add.binding.etName.text.toString())
        // A second contact is added server-side, so the form's save makes three, and at three the
        // add button turns INVISIBLE.
        TestSupport.call("POST", "person/emer", """{"name":"王五","phone":"13900000002","uuid":"$uuid"}""")
        type(add.binding.etPhone, "13900000001")
        tap(add.binding.tvAdd)
        until { screen<Fragment>() is EmergencyListFragment && screen<EmergencyListFragment>().binding.rv.adapter!!.itemCount == 3 }
        assertEquals(View.INVISIBLE, right(screen<EmergencyListFragment>().binding.llToolBar).visibility)
    }

    @Test
    fun profileSheetsKeepBadValues() {
        val info = open<MyInfoFragment>(openMy().binding.ivHead)
        val before = profile()
        fun bad(row: View, text: String, hint: String) {
            tap(row)
            // The last child fragment is the sheet just opened by the tap.
            val sheet = info.childFragmentManager.fragments.last() as DialogFragment
            type(sheet.requireView().findViewById(R.id.et_name), text)
            tap(sheet.requireView().findViewById(R.id.tv_save))
            assertEquals(hint, toast())
            // An invalid value keeps the sheet open; it is closed before the next case.
            assertTrue(sheet.isAdded)
            tap(sheet.requireView().findViewById(R.id.iv_close))
        }
        bad(info.binding.tvName, " ", "请输入姓名！")
        // 256 is just above the 0~255 range, and non-numeric input gets the same toast.
        bad(info.binding.etAge, "256", "年龄范围0~255哦!")
        bad(info.binding.etAge, "四十", "年龄范围0~255哦!")
        bad(info.binding.etHeight, "1.7m", "请输入正确的身高！")
        bad(info.binding.etWeight, "六十", "请输入正确的体重！")
        idle(500)
        // None of the rejected values may reach the server profile.
        assertEquals(before, profile())
    }

    @Test
    fun setPasswordRulesAndTheCancelAccountNotice() {
        val bind = open<BindManagerFragment>(open<SettingFragment>(openMy().binding.llSet).binding.llSafe)
        tap(bind.binding.llCancel)
        val notice = dialog<ExitDialog>(bind).requireView()
        assertTrue(notice.findViewById<TextView>(R.id.tv_str).text.startsWith("如需注销账号，请联系客服"))
        tap(notice.findViewById(R.id.tv_ok))
        // Confirming the cancel-account notice starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        val set = open<SetPswFragment>(bind.binding.llPsw)
        // The last two cases fail the rule: no upper-case letter, and only six characters.
        for ((psw, again, hint) in listOf(Triple("", "", "请输入密码！"), Triple("Abcd1234", "", "请输入重复密码！"),
                Triple("Abcd1234", "Abcd12345", "两次密码不一致！"), Triple("abcd1234", "abcd1234", "密码至少8位，须同时包含大写字母，小写字母和数字！"),
                Triple("Abc123", "Abc123", "密码至少8位，须同时包含大写字母，小写字母和数字！"))) {
            type(set.binding.tvPsw, psw)
            type(set.binding.tvPswAgain, again)
            tap(set.binding.tvSave)
            assertEquals(hint, toast())
        }
        idle(500)
        // The server password stays empty and the screen stays on SetPswFragment.
        assertEquals("", profile()["password"].asString)
        assertTrue(screen<Fragment>() is SetPswFragment)
    }

    @Test
    fun feedbackSubmitNeedsTextOrAPicture() {
        val q = open<QuestionFragment>(openMy().binding.llQuestion)
        type(q.binding.etContent, "a")
        assertTrue(q.binding.tvSave.isEnabled)
        type(q.binding.etContent, "")
        assertFalse(q.binding.tvSave.isEnabled)
        tap(row(q.binding.rv, 0).findViewById(R.id.fiv))
        pick(2)
        // Two pictures plus the add cell give three items.
        until { q.binding.rv.adapter!!.itemCount == 3 }
        // Row 0 is deleted twice. With one picture left, save stays enabled; with none, only the
        // add cell remains and save is disabled.
        tap(row(q.binding.rv, 0).findViewById(R.id.iv_del))
        assertTrue(q.binding.tvSave.isEnabled)
        tap(row(q.binding.rv, 0).findViewById(R.id.iv_del))
        assertFalse(q.binding.tvSave.isEnabled)
        assertEquals(1, q.binding.rv.adapter!!.itemCount)
    }
}
