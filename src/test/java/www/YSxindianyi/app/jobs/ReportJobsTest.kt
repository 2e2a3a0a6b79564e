/*
 * Checks the report screens end to end under Robolectric. It covers the day report's calendar and
 * banners, the per-kind day lists with their day picker and their share and delete menus, the
 * weekly analysis list, the web report page's share options, and the SMS route through the
 * emergency contacts. Each test logs in and seeds reports through TestSupport.call, with times
 * built from sec. It then opens MainActivity, WebActivity or TransitActivity and drives views with
 * clicks and touch events. Fragments are created and loaded asynchronously, so the code waits with
 * idleUntil and finds live fragments through the recursive find. Launched screens are checked by
 * popping intents from the Robolectric shadow in the order they were started.
 */
package www.YSxindianyi.app.jobs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.databinding.FragmentDayReportBinding
import www.YSxindianyi.app.event.DownDoingEvent
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.activity.MainActivity
import www.YSxindianyi.app.ui.activity.ShareDialog
import www.YSxindianyi.app.ui.activity.TransitActivity
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.ui.fragment.my.EmergencyListFragment
import www.YSxindianyi.app.ui.fragment.report.DayListFragment
import www.YSxindianyi.app.ui.fragment.report.DayReportFragment
import www.YSxindianyi.app.ui.fragment.report.DoingListFragment
import www.YSxindianyi.app.ui.fragment.report.ReportFragment
import www.YSxindianyi.app.ui.fragment.report.SleepListFragment
import www.YSxindianyi.app.ui.fragment.report.WeekAnalyseFragment
import www.YSxindianyi.app.ui.fragment.report.widge.SelectDayBottomDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class ReportJobsTest : AppTest() {
    private val today = LocalDate.now()
    /**
     * A second day in today's month: the 1st, or the 2nd when today is the 1st. For example, if
     * today is the 17th this gives the 1st. Keeping both days in one month puts them on the same
     * calendar grid, which marks and tapDay rely on.
     */
    private val other = if (today.dayOfMonth > 1) today.withDayOfMonth(1) else today.plusDays(1)

    private fun app() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Epoch seconds h hours after local midnight of d; for example, sec(d, 4) is midnight plus
     * 14400, and the lists show it as 04:00.
     */
    private fun sec(d: LocalDate, h: Int) = d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + h * 3600L

    /** Reports made through the server stand-in, as the health screens upload them; each returns its id. */
    private fun daily(d: LocalDate, h: Int) = TestSupport.call("POST", "report/daily/upload",
        """{"startTime":${sec(d, h)},"endTime":${sec(d, h) + 1800},"hrv_features":{"heart_rate":72,"max_hr":90}}""").trim('"')

    /**
     * Posts a 20-minute sport report with rpe 3. With analysed = false it leaves out hrvFeatures
     * and events, and the day banner then opens the report with an empty id, as the banner test
     * shows. The raw response is returned as the id.
     */
    private fun sport(d: LocalDate, h: Int, analysed: Boolean = true) = TestSupport.call("POST", "person/sp/add",
        """{"startTime":${sec(d, h)},"endTime":${sec(d, h) + 1200},"rpe":"3","sportTime":1200${if (analysed) ""","hrvFeatures":{},"events":{}""" else ""}}""")

    /**
     * A sleep report takes two calls: an add with only the start time, then a PATCH that closes it
     * an hour later. The id from the add is returned untrimmed.
     */
    private fun sleep(d: LocalDate, h: Int): String {
        val id = TestSupport.call("POST", "person/sl/add", """{"startTime":${sec(d, h)}}""")
        TestSupport.call("PATCH", "report/slp", """{"id":$id,"endTime":${sec(d, h) + 3600}}""")
        return id
    }

    /**
     * Collects every fragment under fs: the given level first, then each fragment's children
     * recursively, so nested pages and dialogs are reached.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
    /**
     * Returns the first fragment of type T that has a view, skipping instances whose view is gone
     * or not yet created.
     */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.view != null }

    /** MainActivity → 报告 tab → the day report, once it has loaded. */
    private fun openReportTab(): Pair<MainActivity, DayReportFragment> {
        // setup() runs create, start and resume. The report tab is then shown by clicking its
        // bottom navigation item.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_report).performClick()
        TestSupport.idleUntil { main.find<DayReportFragment>() != null }
        return main to main.find()!!
    }

    /**
     * The report tab, then one of its headers (日常/运动/睡眠) to that day's list page, once it shows its one row and its
     * other request (the month's days, which builds the day picker) has been answered too.
     */
    private inline fun <reified T : Fragment> openList(header: (FragmentDayReportBinding) -> View): Triple<MainActivity, T, RecyclerView> {
        val (main, f) = openReportTab()
        header(f.binding).performClick()
        // Waits for exactly one row, so the seeded data must hold one report of that kind on
        // today, which is the day a list opens on.
        TestSupport.idleUntil { main.find<T>()?.requireView()?.findViewById<RecyclerView>(R.id.rv)?.childCount == 1 }
        // The month request is answered separately; draining the network here means the picker's
        // marks are complete before a test opens the picker.
        TestSupport.idleNetwork()
        return main.find<T>()!!.let { Triple(main, it, it.requireView().findViewById(R.id.rv)) }
    }

    /** A list page's day picker (its calendar icon), open. */
    private fun picker(list: Fragment): CalendarView {
        // single() fails if more than one day dialog is stacked.
        list.requireView().findViewById<View>(R.id.iv_select).performClick()
        TestSupport.idleUntil { list.childFragmentManager.fragments.any { it is SelectDayBottomDialog } }
        return list.childFragmentManager.fragments.filterIsInstance<SelectDayBottomDialog>().single().getBinding().calendarView
    }

    /**
     * Opens the share dialog, taps one option and waits until the dialog is gone, so the chosen
     * option must dismiss it.
     */
    private fun shareOption(web: WebActivity, share: View, option: Int) {
        share.performClick()
        TestSupport.idleUntil { web.supportFragmentManager.fragments.any { it is ShareDialog } }
        web.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single().requireView().findViewById<View>(option).performClick()
        TestSupport.idleUntil { web.supportFragmentManager.fragments.none { it is ShareDialog } }
    }

    /**
     * Starts WebActivity with a title and a default url. The extras are put after the default, so
     * a "url" pair replaces it, as the H5 test does.
     */
    private fun web(title: String, vararg extras: Pair<String, String>) = Robolectric.buildActivity(WebActivity::class.java,
        Intent(app(), WebActivity::class.java).putExtra("title", title).putExtra("url", "https://reports.example/h5")
            .apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * Reads the calendar's private schemes map by reflection and keeps only the day of month of
     * each mark, so months are not told apart; the tests that check marks seed only within today's
     * month.
     */
    @Suppress("UNCHECKED_CAST")
    private fun marks(c: CalendarView) = (CalendarView::class.java.getDeclaredField("schemes")
        .apply { isAccessible = true }.get(c) as Map<String, Calendar>).values.map { it.day }.toSet()

    /** Taps day [d] on a month grid (Sunday first, six rows). */
    private fun tapDay(c: CalendarView, d: LocalDate) {
        // Works out the grid index of the day: the 1st's weekday as a Sunday-first column, plus
        // the day minus one. DayOfWeek value % 7 turns Sunday's 7 into 0. For example, in a month
        // starting on a Wednesday (3), the 10th gets index 12, which is row 1, column 5.
        val i = d.withDayOfMonth(1).dayOfWeek.value % 7 + d.dayOfMonth - 1
        // Aims at the centre of the cell, with the grid spread over the whole view: 7 columns
        // across the width and 6 rows down the height.
        val x = (i % 7 + 0.5f) * c.width / 7
        val y = (i / 7 + 0.5f) * c.height / 6
        // A down and an up at the same point count as a tap; both events use time 0.
        for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) c.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0))
    }

    private fun clickBanner(b: Banner<*, *>) {
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child. The
        // holder of the current page is clicked, and !! fails if that page is not laid out.
        val rv = b.viewPager2.getChildAt(0) as RecyclerView
        rv.findViewHolderForAdapterPosition(b.viewPager2.currentItem)!!.itemView.performClick()
    }

    /** A SwipeRecyclerView row holds its left menu, the content and its right menu. */
    private fun part(rv: RecyclerView, i: Int, p: Int) = (rv.getChildAt(i) as ViewGroup).getChildAt(p) as ViewGroup
    private fun clickRow(rv: RecyclerView, i: Int) = part(rv, i, 1).getChildAt(0).performClick()
    /**
     * Menu item numbers differ by list: on the sport list share is 1 and delete is 2, on the sleep
     * list share is 0 and delete is 2, and on the daily list delete is 3.
     */
    private fun clickMenu(rv: RecyclerView, i: Int, item: Int) = part(rv, i, 2).getChildAt(item).performClick()

    private fun startTime(rv: RecyclerView) = part(rv, 0, 1).findViewById<TextView>(R.id.tv_start_time).text.toString()

    /**
     * Pops the next started activity, checks that it is WebActivity and returns its url extra.
     * Each call consumes one intent, so successive calls follow the launch order.
     */
    private fun startedUrl(a: FragmentActivity) = shadowOf(a).nextStartedActivity.also {
        assertEquals(WebActivity::class.java.name, it.component!!.className)
    }.getStringExtra("url")

    /**
     * The page's day title format, for example 2024年05月01日.
     */
    private fun cn(d: LocalDate) = d.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))

    @Test
    fun job25ReportCalendarMarksDaysShowsADaysBannersAndOpensAReport() {
        TestSupport.login()
        // Today gets one report of each kind and other gets only a sport report, so both days are
        // marked and other has just the sport banner.
        val dailyId = daily(today, 1); sport(today, 2); sleep(today, 3); sport(other, 4)
        val (main, f) = openReportTab()
        val b = f.binding
        // Waits for the sleep banner and both calendar marks, then checks the other two banners.
        TestSupport.idleUntil { b.bannerSleep.visibility == View.VISIBLE && marks(b.calendarView).size == 2 }
        assertEquals(setOf(today.dayOfMonth, other.dayOfMonth), marks(b.calendarView))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.bannerDay.visibility, b.bannerDoing.visibility))
        clickBanner(b.bannerDay)
        // The day banner opens the report page whose path carries kind 1 and the daily report's
        // id.
        assertEquals("https://reports.example/clothesh5/report/1/$dailyId/0/0", startedUrl(main))

        // Picking other switches the banners to that day, and only the sport banner remains.
        tapDay(b.calendarView, other)
        TestSupport.idleUntil { b.bannerDay.visibility == View.GONE }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.bannerDoing.visibility, b.bannerSleep.visibility))
        // ivSwitch toggles the calendar between collapsed and expanded.
        b.ivSwitch.performClick()
        assertFalse(b.calendarLayout.isExpand)
        b.ivSwitch.performClick()
        assertTrue(b.calendarLayout.isExpand)

        // The sport header opens the list for the picked day, not for today: its one row is the
        // 04:00 report seeded on other.
        b.llDoing.performClick()
        TestSupport.idleUntil { main.find<DoingListFragment>()?.binding?.rv?.childCount == 1 }
        assertEquals("04:00", startTime(main.find<DoingListFragment>()!!.binding.rv))
    }

    @Test
    fun job26OneDaysListPicksADayOpensSharesAndDeletes() {
        TestSupport.login()
        // Today has one sport report and other has two, at 02:00 (a) and 05:00 (c).
        sport(today, 1); val a = sport(other, 2); val c = sport(other, 5)
        val (main, list, rv) = openList<DoingListFragment> { it.llDoing }
        // The list opens on today.
        assertEquals(cn(today), list.binding.tvDay.text.toString())

        val picker = picker(list)
        assertEquals(setOf(today.dayOfMonth, other.dayOfMonth), marks(picker))
        // Picking other loads its two rows and changes the page title to that day.
        tapDay(picker, other)
        TestSupport.idleUntil { rv.childCount == 2 }
        assertEquals(cn(other), list.binding.tvDay.text.toString())

        // Rows are in start-time order, so row 0 is a, and it opens the kind 2 report page for
        // that report.
        clickRow(rv, 0)
        assertEquals("https://app.example/clothesh5/report/2/$a/0/0", startedUrl(main))
        // Menu item 1 launches a page marked from=share.
        clickMenu(rv, 0, 1)
        val share = shadowOf(main).nextStartedActivity
        assertEquals("share", share.getStringExtra("from"))

        // Item 2 deletes row 0. The server's day query then lists only c, and the remaining row
        // shows 05:00.
        clickMenu(rv, 0, 2)
        TestSupport.idleUntil { rv.childCount == 1 }
        assertEquals(listOf(c), JsonParser.parseString(TestSupport.call("GET", "report/day/x/${sec(other, 0)}", null))
            .asJsonObject["sport"].asJsonArray.map { it.asJsonObject["id"].asString })
        assertEquals("05:00", startTime(rv))
    }

    @Test
    fun job27WeeklyAnalysesPageAndOpen() {
        val uuid = TestSupport.login().userId
        // Takes the Mondays of the current week and the 11 weeks before it, and gives each one
        // sleep report so every week has data.
        val mondays = (0..11).map { today.minusWeeks(it.toLong()).with(DayOfWeek.MONDAY) }
        mondays.forEach { sleep(it, 1) }
        val (main, _) = openReportTab()
        val report = main.find<ReportFragment>()!!.binding
        // The week tab switches the report pager to page 1.
        report.tvWeek.performClick()
        assertEquals(1, report.viewPager2.currentItem)
        // Weekly analyses load in pages of ten.
        TestSupport.idleUntil { main.find<WeekAnalyseFragment>()?.binding?.rv?.adapter?.itemCount == 10 }
        val b = main.find<WeekAnalyseFragment>()!!.binding
        val md = DateTimeFormatter.ofPattern("MM.dd")
        val header = { listOf(b.tvWeek.text.toString(), b.tvWeekWeek.text.toString()) }
        // The header for the newest week: that Monday's month name in Chinese, then its
        // Monday–Sunday range written as MM.dd.
        val newest = listOf(mondays[0].month.getDisplayName(TextStyle.FULL, Locale.CHINESE),
            "周分析报告${mondays[0].format(md)}-${mondays[0].plusDays(6).format(md)}")
        assertEquals(newest, header())

        b.refreshLayout.autoLoadMore()
        TestSupport.idleUntil { b.rv.adapter!!.itemCount == 12 }
        assertEquals("the header stays on the newest week", newest, header())
        MyApplication.instance.mBus.post(DownDoingEvent())
        TestSupport.idleNetwork()
        assertEquals("an ended exercise reloads the first page", 10, b.rv.adapter!!.itemCount)
        // Row 0 opens the newest week's page. Its start is Monday's local midnight, and its end is
        // Sunday's midnight plus 86399, which is Sunday 23:59:59.
        b.rv.getChildAt(0).performClick()
        assertEquals("https://reports.example/clothesh5/week/$uuid/${sec(mondays[0], 0)}/${sec(mondays[0].plusDays(6), 0) + 86399}/0",
            startedUrl(main))
    }

    @Test
    fun job28H5PageLoadsAndSharesToWeChatMomentsAndSms() {
        TestSupport.login()
        val url = "https://reports.example/clothesh5/report/1/7/0/0"
        val web = web("日常筛查报告", "url" to url)
        // The WebView is the first child of ll, and it loaded the url extra rather than the
        // default.
        assertEquals(url, shadowOf(web.binding.ll.getChildAt(0) as WebView).lastLoadedUrl)
        val share = web.findViewById<View>(R.id.iv_right)
        assertEquals(View.VISIBLE, share.visibility)

        // Each pick opens the share dialog, taps one option and waits for the dialog to close.
        fun pick(option: Int) = shareOption(web, share, option)
        pick(R.id.ll_chat)
        // Without the chat app installed, the chat option shows its label toast and the
        // weixin_install message.
        assertTrue(ShadowToast.showedToast("分享到微信") && ShadowToast.showedToast(web.getString(R.string.weixin_install)))
        // Installing the package that the share checks for lets the next option get past that
        // check; that share then ends in share_error.
        shadowOf(app().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        pick(R.id.ll_chat_f)
        TestSupport.idleUntil { ShadowToast.showedToast(web.getString(R.string.share_error)) }
        assertTrue(ShadowToast.showedToast("分享到朋友圈"))

        // With the SMS and call permissions granted, the people option goes straight to
        // TransitActivity.
        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE)
        pick(R.id.ll_people)
        val sms = shadowOf(web).nextStartedActivity
        assertEquals(TransitActivity::class.java.name, sms.component!!.className)
        // Type 1 is the SMS route, and the message is the page title followed directly by its url.
        assertEquals(1, sms.getIntExtra(TransitActivity.TRANSIT_TYPE_KEY, -1))
        assertEquals("日常筛查报告$url", sms.getStringExtra(TransitActivity.SMS_CONTENT_KEY))
    }

    @Test
    fun job29ForwardsTextToAnEmergencyContactBySms() {
        TestSupport.login()
        // Started the way the share route starts it: type 1 plus the text to send.
        val transit = Robolectric.buildActivity(TransitActivity::class.java, Intent(app(), TransitActivity::class.java)
            .putExtra(TransitActivity.TRANSIT_TYPE_KEY, 1).putExtra(TransitActivity.SMS_CONTENT_KEY, "看看我的报告")).setup().get()
        // The emergency list shows the one contact the server holds for this user.
        TestSupport.idleUntil { transit.find<EmergencyListFragment>()?.binding?.rv?.childCount == 1 }
        val row = transit.find<EmergencyListFragment>()!!.binding.rv.getChildAt(0)
        assertEquals("张三", row.findViewById<TextView>(R.id.tv_name).text.toString())
        row.findViewById<View>(R.id.ll).performClick()
        // Tapping the contact's ll starts an ACTION_SENDTO intent to that contact's smsto: uri,
        // with the text as sms_body.
        val sms = shadowOf(transit).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:13800000000", sms.dataString)
        assertEquals("看看我的报告", sms.getStringExtra("sms_body"))
        // TransitActivity then finishes and resets the static fromType to -1.
        assertTrue(transit.isFinishing)
        assertEquals(-1, TransitActivity.fromType)
    }

    // Rules, branches and error paths the jobs rest on.

    @Test
    fun dayBannersFlagAnUnanalysedSportReportAndTheCalendarReloadsOnEvents() {
        TestSupport.login()
        // Seeds one sport report without its analysis fields, and nothing else.
        sport(today, 2, analysed = false)
        val (main, f) = openReportTab()
        val b = f.binding
        TestSupport.idleUntil { b.bannerDoing.visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.bannerDay.visibility, b.bannerSleep.visibility))
        clickBanner(b.bannerDoing)
        // An unanalysed report opens with an empty id and 1 in the next path segment.
        assertEquals("https://reports.example/clothesh5/report/2//1/0", startedUrl(main))
        // The week page already exists inside the report pager, so it can be found without tapping
        // its tab.
        val week = main.find<WeekAnalyseFragment>()!!.binding.rv
        TestSupport.idleUntil { week.adapter!!.itemCount == 1 }

        // Adds daily reports for last week and today, then posts DownDoingEvent. The event reloads
        // both the day banners and the week list, which gains last week and so has 2 rows.
        daily(today.minusWeeks(1), 1); daily(today, 1)
        MyApplication.instance.mBus.post(DownDoingEvent())
        TestSupport.idleUntil { b.bannerDay.visibility == View.VISIBLE && week.adapter!!.itemCount == 2 }
    }

    @Test
    fun dailyListOpensItsReportShowsAnEmptyDayAndToastsAFailedDelete() {
        TestSupport.login()
        val id = daily(today, 1)
        val (main, list, rv) = openList<DayListFragment> { it.llDay }
        clickRow(rv, 0)
        // The daily row opens the kind 1 report page for its id.
        assertEquals("https://heartreport.example/clothesh5/report/1/$id/0/0", startedUrl(main))

        // The record is deleted on the server first, so the menu delete fails: the error toast
        // names the id, and the list stays visible.
        TestSupport.call("DELETE", "report/del/$id/1", null)
        clickMenu(rv, 0, 3)
        TestSupport.idleUntil { ShadowToast.showedToast("记录不存在：$id") }
        assertEquals(View.VISIBLE, rv.visibility)

        // Picks a day from the 1st to the 3rd that is not today. That day has no reports, so the
        // empty view replaces the list.
        tapDay(picker(list), today.withDayOfMonth((1..3).first { it != today.dayOfMonth }))
        TestSupport.idleUntil { list.binding.llNo.visibility == View.VISIBLE }
        assertEquals(View.GONE, rv.visibility)
    }

    @Test
    fun sleepListSharesAndDeletesItsKindAndTheCalendarDropsIt() {
        TestSupport.login()
        val id = sleep(today, 1)
        val (main, list, rv) = openList<SleepListFragment> { it.llSleep }
        // Menu item 0 shares: the launched page carries the sleep title, from=share and a kind 3
        // report path.
        clickMenu(rv, 0, 0)
        val share = shadowOf(main).nextStartedActivity
        assertEquals(listOf("睡眠筛查报告", "share"), listOf(share.getStringExtra("title"), share.getStringExtra("from")))
        assertTrue(share.getStringExtra("url")!!.startsWith("https://reports.example/clothesh5/report/3/"))

        // Item 2 deletes the only record. The empty view shows, and the server's day holds no
        // reports of any kind.
        clickMenu(rv, 0, 2)
        TestSupport.idleUntil { list.binding.llNo.visibility == View.VISIBLE }
        assertEquals("""{"daily":[],"sport":[],"sleep":[]}""", TestSupport.call("GET", "report/day/x/${sec(today, 0)}", null))
        // Going back with the toolbar's left icon reloads the day report: no sleep banner and no
        // calendar marks remain.
        list.binding.llToolBar.findViewById<View>(R.id.iv_left).performClick()
        TestSupport.idleUntil { main.find<DayReportFragment>() != null }
        TestSupport.idleUntil { main.find<DayReportFragment>()!!.binding.bannerSleep.visibility == View.GONE }
        assertTrue(marks(main.find<DayReportFragment>()!!.binding.calendarView).isEmpty())
    }

    @Test
    fun webPageShareIconAndToolbarFollowTheTitle() {
        // These four titles get no visible share icon.
        for (t in listOf("用户协议", "隐私政策", "用户操作手册", "中国移动认证服务条款"))
            assertNotEquals(t, View.VISIBLE, web(t).findViewById<View>(R.id.iv_right).visibility)

        val week = web("周分析")
        // The weekly title switches to the second toolbar, whose white icon opens sharing.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(week.binding.llToolBar.visibility, week.binding.llToolBarWeek.visibility))
        // The ll_no option closes the dialog without showing any toast.
        shareOption(week, week.binding.ivRightWhite, R.id.ll_no)
        assertEquals(0, ShadowToast.shownToastCount())
        // Back finishes the page.
        week.onBackPressed()
        assertTrue(week.isFinishing)

        // With from=share, the share dialog opens by itself.
        val shared = web("运动筛查报告", "from" to "share")
        TestSupport.idleUntil { shared.supportFragmentManager.fragments.any { it is ShareDialog } }
    }

    @Test
    fun smsShareWithoutPermissionsToastsAndMayOpenSettings() {
        val web = web("日常筛查报告")
        val share = web.findViewById<View>(R.id.iv_right)
        // Picks the SMS route, answers the pending permission request with both permissions
        // denied, and runs the main looper so the result is handled.
        fun refuse() {
            shareOption(web, share, R.id.ll_people)
            val asked = shadowOf(web).lastRequestedPermission
            while (shadowOf(web).nextStartedActivity != null) Unit // the platform's permission screen
            web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
            shadowOf(Looper.getMainLooper()).idle()
        }
        // With no rationale flagged, the refusal is treated as permanent: a toast is shown and the
        // app's details settings are opened.
        refuse()
        assertTrue(ShadowToast.showedToast("被永久拒绝授权，请手动开启权限"))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(web).nextStartedActivity.action)

        // Once the platform reports that a rationale should be shown, the same refusal only shows
        // the failure toast and starts nothing.
        for (p in listOf(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE))
            shadowOf(app().packageManager).setShouldShowRequestPermissionRationale(p, true)
        refuse()
        assertEquals("获取存储权限失败", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(web).nextStartedActivity)
    }

    @Test
    fun emergencyListOutsideSharingIgnoresTapsAndBackClosesTransit() {
        TestSupport.login()
        // Started without the SMS extras.
        val transit = Robolectric.buildActivity(TransitActivity::class.java).setup().get()
        TestSupport.idleUntil { transit.find<EmergencyListFragment>()?.binding?.rv?.childCount == 1 }
        val list = transit.find<EmergencyListFragment>()!!.binding
        // Outside sharing, tapping a contact starts nothing.
        list.rv.getChildAt(0).findViewById<View>(R.id.ll).performClick()
        assertEquals(null, shadowOf(transit).nextStartedActivity)
        // The toolbar's left icon closes TransitActivity.
        list.llToolBar.findViewById<View>(R.id.iv_left).performClick()
        assertTrue(transit.isFinishing)
    }
}
