package www.YSxindianyi.app.jobs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.MotionEvent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import www.YSxindianyi.app.R
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.activity.MainActivity
import www.YSxindianyi.app.ui.activity.ShareDialog
import www.YSxindianyi.app.ui.activity.TransitActivity
import www.YSxindianyi.app.ui.activity.WebActivity
import www.YSxindianyi.app.ui.fragment.my.EmergencyListFragment
import www.YSxindianyi.app.ui.fragment.report.ReportFragment
import www.YSxindianyi.app.ui.fragment.report.WeekAnalyseFragment
import www.YSxindianyi.app.ui.fragment.report.DayReportFragment
import www.YSxindianyi.app.ui.fragment.report.DoingListFragment
import www.YSxindianyi.app.ui.fragment.report.widge.SelectDayBottomDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ReportJobsTest : AppTest() {
    private val today = LocalDate.now()
    private val other = if (today.dayOfMonth > 1) today.withDayOfMonth(1) else today.plusDays(1)

    private fun app() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun sec(d: LocalDate, h: Int) = d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + h * 3600L

    /** Reports made through the server stand-in, as the health screens upload them; each returns its id. */
    private fun daily(d: LocalDate, h: Int) = TestSupport.call("POST", "report/daily/upload",
        """{"startTime":${sec(d, h)},"endTime":${sec(d, h) + 1800},"hrv_features":{"heart_rate":72,"max_hr":90}}""").trim('"')

    private fun sport(d: LocalDate, h: Int) = TestSupport.call("POST", "person/sp/add",
        """{"startTime":${sec(d, h)},"endTime":${sec(d, h) + 1200},"rpe":"3","sportTime":1200,"hrvFeatures":{},"events":{}}""")

    private fun sleep(d: LocalDate, h: Int): String {
        val id = TestSupport.call("POST", "person/sl/add", """{"startTime":${sec(d, h)}}""")
        TestSupport.call("PATCH", "report/slp", """{"id":$id,"endTime":${sec(d, h) + 3600}}""")
        return id
    }

    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.view != null }

    /** MainActivity → 报告 tab → the day report, once it has loaded. */
    private fun openReportTab(): Pair<MainActivity, DayReportFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_report).performClick()
        TestSupport.idleUntil { main.find<DayReportFragment>() != null }
        return main to main.find()!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun marks(c: CalendarView) = (CalendarView::class.java.getDeclaredField("schemes")
        .apply { isAccessible = true }.get(c) as Map<String, Calendar>).values.map { it.day }.toSet()

    /** Taps day [d] on a month grid (Sunday first, six rows). */
    private fun tapDay(c: CalendarView, d: LocalDate) {
        val i = d.withDayOfMonth(1).dayOfWeek.value % 7 + d.dayOfMonth - 1
        val x = (i % 7 + 0.5f) * c.width / 7
        val y = (i / 7 + 0.5f) * c.height / 6
        for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) c.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0))
    }

    private fun clickBanner(b: Banner<*, *>) {
        val rv = b.viewPager2.getChildAt(0) as RecyclerView
        rv.findViewHolderForAdapterPosition(b.viewPager2.currentItem)!!.itemView.performClick()
    }

    /** A SwipeRecyclerView row holds its left menu, the content and its right menu. */
    private fun part(rv: RecyclerView, i: Int, p: Int) = (rv.getChildAt(i) as ViewGroup).getChildAt(p) as ViewGroup
    private fun clickRow(rv: RecyclerView, i: Int) = part(rv, i, 1).getChildAt(0).performClick()
    private fun clickMenu(rv: RecyclerView, i: Int, item: Int) = part(rv, i, 2).getChildAt(item).performClick()

    private fun startedUrl(a: FragmentActivity) = shadowOf(a).nextStartedActivity.also {
        assertEquals(WebActivity::class.java.name, it.component!!.className)
    }.getStringExtra("url")

    private fun cn(d: LocalDate) = d.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))

    @Test
    fun job25ReportCalendarMarksDaysShowsADaysBannersAndOpensAReport() {
        TestSupport.login()
        val dailyId = daily(today, 1); sport(today, 2); sleep(today, 3); sport(other, 4)
        val (main, f) = openReportTab()
        val b = f.binding
        TestSupport.idleUntil { b.bannerSleep.visibility == View.VISIBLE && marks(b.calendarView).size == 2 }
        assertEquals(setOf(today.dayOfMonth, other.dayOfMonth), marks(b.calendarView))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(b.bannerDay.visibility, b.bannerDoing.visibility))
        clickBanner(b.bannerDay)
        assertEquals("https://reports.example/clothesh5/report/1/$dailyId/0/0", startedUrl(main))

        tapDay(b.calendarView, other)
        TestSupport.idleUntil { b.bannerDay.visibility == View.GONE }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.bannerDoing.visibility, b.bannerSleep.visibility))
        b.ivSwitch.performClick()
        assertFalse(b.calendarLayout.isExpand)

        b.llDoing.performClick()
        TestSupport.idleUntil { main.find<DoingListFragment>() != null }
        assertEquals("${other.year}年${"%02d".format(other.monthValue)}月${other.dayOfMonth}日",
            main.find<DoingListFragment>()!!.requireArguments().getString("day"))
    }

    @Test
    fun job26OneDaysListPicksADayOpensSharesAndDeletes() {
        TestSupport.login()
        sport(today, 1); val a = sport(other, 2); val c = sport(other, 5)
        val (main, f) = openReportTab()
        f.binding.llDoing.performClick()
        TestSupport.idleUntil { main.find<DoingListFragment>()?.binding?.rv?.childCount == 1 }
        val list = main.find<DoingListFragment>()!!
        val rv = list.binding.rv
        assertEquals(cn(today), list.binding.tvDay.text.toString())

        list.binding.ivSelect.performClick()
        TestSupport.idleUntil { list.childFragmentManager.fragments.any { it is SelectDayBottomDialog } }
        val picker = list.childFragmentManager.fragments.filterIsInstance<SelectDayBottomDialog>().single()
        assertEquals(setOf(today.dayOfMonth, other.dayOfMonth), marks(picker.getBinding().calendarView))
        tapDay(picker.getBinding().calendarView, other)
        TestSupport.idleUntil { rv.childCount == 2 }
        assertEquals(cn(other), list.binding.tvDay.text.toString())

        clickRow(rv, 0)
        assertEquals("https://app.example/clothesh5/report/2/$a/0/0", startedUrl(main))
        clickMenu(rv, 0, 1)
        val share = shadowOf(main).nextStartedActivity
        assertEquals("share", share.getStringExtra("from"))

        clickMenu(rv, 0, 2)
        TestSupport.idleUntil { rv.childCount == 1 }
        assertEquals(listOf(c), JsonParser.parseString(TestSupport.call("GET", "report/day/x/${sec(other, 0)}", null))
            .asJsonObject["sport"].asJsonArray.map { it.asJsonObject["id"].asString })
        assertEquals("05:00", part(rv, 0, 1).findViewById<TextView>(R.id.tv_start_time).text.toString())
    }

    @Test
    fun job27WeeklyAnalysesPageAndOpen() {
        val uuid = TestSupport.login().userId
        val mondays = (0..10).map { today.minusWeeks(it.toLong()).with(DayOfWeek.MONDAY) }
        mondays.forEach { sleep(it, 1) }
        val (main, _) = openReportTab()
        main.find<ReportFragment>()!!.binding.tvWeek.performClick()
        TestSupport.idleUntil { main.find<WeekAnalyseFragment>()?.binding?.rv?.adapter?.itemCount == 10 }
        val b = main.find<WeekAnalyseFragment>()!!.binding
        val md = DateTimeFormatter.ofPattern("MM.dd")
        assertEquals("周分析报告${mondays[0].format(md)}-${mondays[0].plusDays(6).format(md)}", b.tvWeekWeek.text.toString())
        assertEquals("一二三四五六七八九十".let { m -> mondays[0].monthValue.let { if (it <= 10) m[it - 1] + "月" else "十" + m[it - 11] + "月" } },
            b.tvWeek.text.toString())

        b.refreshLayout.autoLoadMore()
        TestSupport.idleUntil { b.rv.adapter!!.itemCount == 11 }
        b.rv.getChildAt(0).performClick()
        assertEquals("https://reports.example/clothesh5/week/$uuid/${sec(mondays[0], 0)}/${sec(mondays[0], 24 * 6) + 86399}/0",
            startedUrl(main))
    }

    @Test
    fun job28H5PageLoadsAndSharesToWeChatMomentsAndSms() {
        TestSupport.login()
        val url = "https://reports.example/clothesh5/report/1/7/0/0"
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent(app(), WebActivity::class.java)
            .putExtra("title", "日常筛查报告").putExtra("url", url)).setup().get()
        assertEquals(url, shadowOf(web.binding.ll.getChildAt(0) as WebView).lastLoadedUrl)
        val share = web.findViewById<View>(R.id.iv_right)
        assertEquals(View.VISIBLE, share.visibility)

        fun pick(option: Int) {
            share.performClick()
            TestSupport.idleUntil { web.supportFragmentManager.fragments.any { it is ShareDialog } }
            web.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single().requireView().findViewById<View>(option).performClick()
            TestSupport.idleUntil { web.supportFragmentManager.fragments.none { it is ShareDialog } }
        }
        pick(R.id.ll_chat)
        assertTrue(ShadowToast.showedToast("分享到微信") && ShadowToast.showedToast(web.getString(R.string.weixin_install)))
        shadowOf(app().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        pick(R.id.ll_chat_f)
        TestSupport.idleUntil { ShadowToast.showedToast(web.getString(R.string.share_error)) }
        assertTrue(ShadowToast.showedToast("分享到朋友圈"))

        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE)
        pick(R.id.ll_people)
        val sms = shadowOf(web).nextStartedActivity
        assertEquals(TransitActivity::class.java.name, sms.component!!.className)
        assertEquals(1, sms.getIntExtra(TransitActivity.TRANSIT_TYPE_KEY, -1))
        assertEquals("日常筛查报告$url", sms.getStringExtra(TransitActivity.SMS_CONTENT_KEY))
    }

    @Test
    fun job29ForwardsTextToAnEmergencyContactBySms() {
        TestSupport.login()
        val transit = Robolectric.buildActivity(TransitActivity::class.java, Intent(app(), TransitActivity::class.java)
            .putExtra(TransitActivity.TRANSIT_TYPE_KEY, 1).putExtra(TransitActivity.SMS_CONTENT_KEY, "看看我的报告")).setup().get()
        TestSupport.idleUntil { transit.find<EmergencyListFragment>()?.binding?.rv?.childCount == 1 }
        val row = transit.find<EmergencyListFragment>()!!.binding.rv.getChildAt(0)
        assertEquals("张三", row.findViewById<TextView>(R.id.tv_name).text.toString())
        row.findViewById<View>(R.id.ll).performClick()
        val sms = shadowOf(transit).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:13800000000", sms.dataString)
        assertEquals("看看我的报告", sms.getStringExtra("sms_body"))
        assertTrue(transit.isFinishing)
        assertEquals(-1, TransitActivity.fromType)
    }
}
