/*
 * Checks what RequestCommonViewModel and RequestLoginViewModel actually send. The server's record
 * of the last request gives the JSON body fields and a headers object of string arrays. One test
 * uploads a file with its progress shown and then fetches it back. The other logs in without a
 * token and expects the server's refusal to reach the view model's state.
 */
package www.YSxindianyi.app.network

import android.widget.TextView
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import www.YSxindianyi.app.R
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.activity.TestActivity
import www.YSxindianyi.app.ui.fragment.health.widget.UploadPercentDialog
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.viewmodel.request.RequestCommonViewModel
import www.YSxindianyi.app.viewmodel.request.RequestLoginViewModel
import java.io.File
import kotlin.random.Random

/** Job 54: the headers every request carries, the request bodies, and the upload progress. */
class RequestPlumbingTest : AppTest() {

    /**
     * Returns the values sent under a header name, or null when the header is absent.
     */
    private fun JsonObject.header(name: String) = getAsJsonObject("headers")[name]?.asJsonArray?.map { it.asString }

    @Test
    fun anUploadCarriesTheSessionHeadersAndShowsItsProgress() {
        val info = TestSupport.login()
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val dialog = UploadPercentDialog()
        dialog.show(activity.supportFragmentManager, "")
        TestSupport.idleUntil { dialog.view != null }
        // 100 000 bytes from a fixed seed, so every run sends the same content.
        val bytes = Random(7).nextBytes(100_000)
        val file = File(activity.cacheDir, "report.jpg").apply { writeBytes(bytes) }

        val common = RequestCommonViewModel()
        common.upload(file, dialog)
        TestSupport.idleUntil { common.uploadStateCode.value != null }
        // The upload succeeds, and the dialog ends at 100%.
        assertTrue(common.uploadStateCode.value!!.isSuccess)
        assertEquals("100%", dialog.requireView().findViewById<TextView>(R.id.tv_percent).text.toString())

        val seen = TestSupport.server.lastRequest("POST upload/upload")
        assertEquals(info.userId, seen["uuid"].asString)
        assertEquals(listOf(info.token), seen.header("Authorization"))
        assertEquals(listOf("android"), seen.header("Sh-platform"))
        // The body is gzip-encoded, so the byte-for-byte download below shows that it arrived
        // intact.
        assertEquals(listOf("gzip"), seen.header("Content-encoding"))
        val url = common.uploadStateCode.value!!.data
        // The state's data is the stored file's url; fetching it with a plain client must return
        // exactly the bytes that were uploaded.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { assertArrayEquals(bytes, it.body!!.bytes()) }
    }

    @Test
    fun withoutATokenRequestsSayTestAndAServerRefusalReachesTheState() {
        TestSupport.acceptAgreement()
        // With an empty token, requests send Authorization test.
        CacheUtil.token = ""
        val login = RequestLoginViewModel()
        login.loginByCode(mapOf("cellphone" to "13900000001", "registrationId" to "r1", "noteCode" to "000000"))
        TestSupport.idleUntil { login.loginStateCode.value != null }
        assertFalse(login.loginStateCode.value!!.isSuccess)
        // The server's refusal message reaches errorMsg.
        assertEquals("验证码错误", login.loginStateCode.value!!.errorMsg)
        val seen = TestSupport.server.lastRequest("POST login/loginByCode")
        assertEquals(listOf("test"), seen.header("Authorization"))
        assertEquals(listOf("application/json; charset=utf-8"), seen.header("Content-type"))
        assertEquals("000000", seen["noteCode"].asString)
    }
}
