/*
 * Drives the personal-info medical records end to end through the UI: seeded server records,
 * paging, adding a record with a photo and dates, the read-only detail, long-press delete, the
 * discharge photo, and the forms' checks. The shared history helper takes one record type through
 * a fixed order of screens. The small helpers look up views again on whatever screen is current,
 * so each step must leave the app on the screen the next step expects. Results are checked both on
 * screen and against what the server returns through records and TestSupport.call.
 */
package www.YSxindianyi.app.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import www.YSxindianyi.app.R
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.adapter.DiseaseAdapter
import www.YSxindianyi.app.ui.fragment.my.LeaveHostpitalFragment
import www.YSxindianyi.app.ui.fragment.my.MyInfoFragment
import www.YSxindianyi.app.ui.fragment.my.widget.CustomDatePicker
import java.time.LocalDate
import java.time.ZoneId

/** Jobs 32–36: the medical records under 我的 → personal info, and the rules they rest on. */
class MyRecordsJobsTest : MyTabTest() {

    /**
     * Every test starts here: it opens the 我的 tab, taps its head image and gets MyInfoFragment,
     * whose rows lead to each record list.
     */
    private fun info() = open<MyInfoFragment>(openMy().binding.ivHead)

    /**
     * Looks up the id under the fragment's root view; requireView throws if the fragment has no
     * view, so use it only on shown screens.
     */
    private fun v(f: Fragment, id: Int): View = f.requireView().findViewById(id)

    /**
     * Found again on each call from the current screen, so after navigation it points at the new
     * list and not at one captured earlier.
     */
    private fun rv() = v(screen(), R.id.rv) as RecyclerView

    /**
     * Reads the tv_name text of row pos in the current list; the tests use it to see which record
     * is on top.
     */
    private fun name(pos: Int) = (row(rv(), pos).findViewById<TextView>(R.id.tv_name)).text.toString()

    /**
     * Posts n records one at a time, index 0 first. json gives the fields without braces, and the
     * helper wraps them and adds the user's uuid. For example, seed(p, 2) {
     * "\"medicalName\":\"病$it\"" } sends 病0 and then 病1, so a newest-first list shows 病1 on top.
     */
    private fun seed(path: String, n: Int, json: (Int) -> String) = repeat(n) { TestSupport.call("POST", path, """{${json(it)},"uuid":"$uuid"}""") }

    /**
     * Idles before and after the long click, so callers find the row's response already applied
     * when they look for ll_delete.
     */
    private fun longPress(v: View) {
        idle(600)
        v.performLongClick()
        idle()
    }

    /**
     * After a pause, triggers load-more when more is true, which appends the next page. Otherwise
     * it triggers a refresh, which reloads only the first page, as the paging test shows.
     */
    private fun refresh(more: Boolean) {
        idle(1000)
        (v(screen(), R.id.refreshLayout) as SmartRefreshLayout).run { if (more) autoLoadMore() else autoRefresh() }
    }

    /** Picks a date in the picker the field opens and confirms it. */
    private fun date(field: View, day: String) {
        tap(field)
        // The tap must open a CustomDatePicker as the latest dialog, or the cast throws.
        val picker = ShadowDialog.getLatestDialog() as CustomDatePicker
        // Sets the wheels from the ISO day; for example, 2024-05-01 gives 2024, 5, 1, with the
        // month counted from 1.
        LocalDate.parse(day).run { picker.wheelLayout.setDefaultValue(year, monthValue, dayOfMonth) }
        // Searches the dialog's views depth-first for the TextView whose text is the text_sure
        // string, and returns the first match or null.
        fun ok(v: View): View? = if (v is TextView && v.text == activity.getString(R.string.text_sure)) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { ok(g.getChildAt(it)) } }
        // The !! fails the test if the picker shows no confirm button.
        tap(ok(picker.window!!.decorView)!!)
    }

    /**
     * Gives the seconds at local midnight of the day, which the forms are expected to store for a
     * picked date; for example, 2020-03-15 at UTC+8 gives 1584201600.
     */
    private fun epoch(day: String) = LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

    /**
     * One history from personal info's row: 11 records page in as 10 + 1; one added with a photo and
     * the form's other fields ([fill]); opened read-only; long-pressed and deleted. Returns what was stored.
     */
    private fun history(row: Int, path: String, nameKey: String, extra: String, fill: (Fragment) -> Unit): JsonObject {
        // Seeds eleven records named 旧记录0 to 旧记录10. extra is either empty or starts with a comma
        // and adds fields that this type's records carry.
        seed(path, 11) { """"$nameKey":"旧记录$it"$extra""" }
        val list = open<Fragment>(v(info(), row))
        // The first page holds 10 of the 11 records, so load-more must bring in exactly one more.
        until { rv().adapter!!.itemCount == 10 }
        refresh(true)
        until { rv().adapter!!.itemCount == 11 }
        // The add form opens from the list toolbar's right-hand control.
        val add = open<Fragment>(right(v(list, R.id.ll_tool_bar)))
        tap(v(add, R.id.ll_add_photo))
        pick()
        // Waits until the add-photo control is gone, which here is the sign that the picked photo
        // was taken in.
        until { v(add, R.id.ll_add_photo).visibility == View.GONE }
        type(v(add, R.id.et_name), "新记录")
        fill(add)
        tap(v(add, R.id.tv_save))
        // Saving returns to the list and reloads its first page. The server holds 12 records but
        // 10 are shown, with the new one on top, so the list is newest first.
        until { screen<Fragment>().javaClass == list.javaClass && rv().adapter!!.itemCount == 10 && name(0) == "新记录" }
        // The server's first record is also the new one; it is kept so it can be returned after
        // the delete below.
        val stored = records(path)[0].asJsonObject
        assertEquals("新记录", stored[nameKey].asString)

        // Opening a saved record shows it read-only: the name is disabled, save is hidden, and the
        // report control is shown instead.
        val detail = open<Fragment>(row(rv(), 0))
        assertEquals("新记录", (v(detail, R.id.et_name) as TextView).text.toString())
        assertFalse(v(detail, R.id.et_name).isEnabled)
        assertEquals(View.GONE, v(detail, R.id.tv_save).visibility)
        assertEquals(View.VISIBLE, v(detail, R.id.tv_report).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        until { screen<Fragment>().javaClass == list.javaClass && rv().adapter!!.itemCount == 10 }

        // A long press on a row reveals its delete control, and tapping that control removes the
        // record.
        longPress(row(rv(), 0))
        assertEquals(View.VISIBLE, row(rv(), 0).findViewById<View>(R.id.ll_delete).visibility)
        tap(row(rv(), 0).findViewById(R.id.ll_delete))
        until { name(0) != "新记录" }
        // 11 seeded + 1 added − 1 deleted leaves 11 records on the server.
        assertEquals(11, records(path).size())
        return stored
    }

    @Test
    fun job32DiseaseHistory() {
        // Diseases need no extra fields and keep their photo under reportUrl; the other histories
        // use photoUrl.
        val s = history(R.id.ll_disease, "person/medical", "medicalName", "") {}
        assertTrue(s["reportUrl"].asString.contains("/files/"))
    }

    @Test
    fun job33FamilyHistory() {
        val s = history(R.id.ll_inheritance, "person/fam", "geneticDiseaseName", "") {}
        assertTrue(s["photoUrl"].asString.contains("/files/"))
    }

    @Test
    fun job34SurgeryHistory() {
        // Seeded surgery records carry a surgeryTime. The form gets a date picked before saving,
        // and that date must be stored as the day's local midnight.
        val s = history(R.id.ll_opration, "person/sh", "surgeryName", ""","surgeryTime":1""") { date(v(it, R.id.tv_time), "2020-03-15") }
        assertEquals(epoch("2020-03-15"), s["surgeryTime"].asLong)
        assertTrue(s["photoUrl"].asString.contains("/files/"))
    }

    @Test
    fun job35MedicationHistory() {
        // Medication needs both a start date and an end date, and both are checked as
        // local-midnight seconds.
        val s = history(R.id.ll_medication, "person/medicine", "medicationName", ""","startTime":1,"endTime":2""") {
            date(v(it, R.id.tv_start_time), "2024-05-01")
            date(v(it, R.id.tv_end_time), "2024-05-10")
        }
        assertEquals(listOf(epoch("2024-05-01"), epoch("2024-05-10")), listOf(s["startTime"].asLong, s["endTime"].asLong))
        assertTrue(s["photoUrl"].asString.contains("/files/"))
    }

    @Test
    fun job36DischargePhotoAddShowDelete() {
        // The discharge page starts with no image. Adding one shows the image and the right
        // toolbar control, and that control deletes the image.
        val f = open<LeaveHostpitalFragment>(info().binding.llLeaveHospital)
        val delete = v(f, R.id.tv_right)
        until { f.binding.llNoImage.visibility == View.VISIBLE }
        tap(f.binding.llAddPhoto)
        pick()
        until { f.binding.ivImg.visibility == View.VISIBLE && delete.visibility == View.VISIBLE }
        // The server's health record now names an uploaded file.
        assertTrue(TestSupport.call("GET", "person/health?uuid=$uuid", null).contains("/files/"))
        tap(delete)
        until { f.binding.llNoImage.visibility == View.VISIBLE && f.binding.llAddPhoto.visibility == View.VISIBLE }
        // After the delete, the body of the health query is the literal text null.
        assertEquals("null", TestSupport.call("GET", "person/health?uuid=$uuid", null))
    }

    @Test
    fun recordFormsRequireTheirFieldsAndFilterNames() {
        // Starts on personal info. Each form call opens a row's list from the current screen and
        // then opens its add form.
        info()
        fun form(row: Int): Fragment {
            val list = open<Fragment>(v(screen(), row))
            return open(right(v(list, R.id.ll_tool_bar)))
        }
        // Two backs leave the form and then the list, which brings the app back to personal info
        // so the next form call finds its row; the pauses let each pop finish.
        fun back(n: Int) = repeat(n) { activity.onBackPressedDispatcher.onBackPressed(); idle(600) }
        var f = form(R.id.ll_disease)
        tap(v(f, R.id.tv_save))
        // Saving with an empty name is refused with a toast.
        assertEquals("请先输入疾病名称！", toast())
        type(v(f, R.id.et_name), "高血压#2级!")
        // The name field drops # and ! as they are typed and keeps the rest.
        assertEquals("高血压2级", (v(f, R.id.et_name) as TextView).text.toString())
        back(2)
        f = form(R.id.ll_opration)
        type(v(f, R.id.et_name), "搭桥")
        tap(v(f, R.id.tv_save))
        // A surgery record needs its date before it can be saved.
        assertEquals("请选择手术时间！", toast())
        back(2)
        f = form(R.id.ll_medication)
        type(v(f, R.id.et_name), "阿司匹林")
        tap(v(f, R.id.tv_save))
        // Medication asks for the start date first and then for the end date.
        assertEquals("请选择开始时间！", toast())
        date(v(f, R.id.tv_start_time), "2024-05-01")
        tap(v(f, R.id.tv_save))
        assertEquals("请选择结束时间！", toast())
        // None of the refused saves reached the server.
        for (p in listOf("person/medical", "person/sh", "person/medicine")) assertEquals(0, records(p).size())
    }

    @Test
    fun medicationEndDateMayNotPrecedeStart() {
        val list = open<Fragment>(info().binding.llMedication)
        val f = open<Fragment>(right(v(list, R.id.ll_tool_bar)))
        val start = v(f, R.id.tv_start_time) as TextView
        val end = v(f, R.id.tv_end_time) as TextView
        // An end date before the start date is refused with a toast. The end stays blank, and the
        // start keeps 2024.05.10.
        date(start, "2024-05-10")
        date(end, "2024-05-01")
        assertEquals("结束时间不能早于开始时间！", toast())
        assertEquals(listOf("2024.05.10", ""), listOf(start.text.toString(), end.text.toString()))
        date(end, "2024-05-10")
        // A start date later than the chosen end date is cleared instead; no toast is checked
        // here.
        date(start, "2024-05-11")
        assertEquals(listOf("", "2024.05.10"), listOf(start.text.toString(), end.text.toString()))
        // A start date equal to the end date is accepted, so the rule is end ≥ start.
        date(start, "2024-05-10")
        assertEquals("2024.05.10", start.text.toString())
    }

    @Test
    fun historyPagingRefreshAndDeleteAfterLoadMore() {
        // Seeds 病0 to 病11. The list is newest first, so 病11 is at the top of the 10-row first
        // page.
        seed("person/medical", 12) { """"medicalName":"病$it"""" }
        open<Fragment>(info().binding.llDisease)
        until { rv().adapter!!.itemCount == 10 && name(0) == "病11" }
        refresh(true)
        until { rv().adapter!!.itemCount == 12 }
        // Load-more appends the remaining rows, and the list ends with the oldest record.
        assertEquals("病0", (rv().adapter as DiseaseAdapter).items.last().medicalName)
        // A record added without the list's knowledge appears only after a refresh, and the
        // refresh drops the list back to a 10-row first page.
        TestSupport.call("POST", "person/medical", """{"medicalName":"病12","uuid":"$uuid"}""")
        refresh(false)
        until { name(0) == "病12" }
        assertEquals(10, rv().adapter!!.itemCount)
        refresh(true)
        until { rv().adapter!!.itemCount == 13 }
        // Deletes 病12 out of the 13 loaded rows.
        longPress(row(rv(), 0))
        tap(row(rv(), 0).findViewById(R.id.ll_delete))
        until { records("person/medical").size() == 12 }
        idle(1000)
        until { name(0) == "病11" }
        // After a delete the list reloads only its first page: ten rows, 病11 down to 病2, not the
        // 12 still on the server.
        assertEquals((11 downTo 2).map { "病$it" }, (rv().adapter as DiseaseAdapter).items.map { it.medicalName })
    }
}
