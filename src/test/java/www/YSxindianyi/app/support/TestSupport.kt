package www.YSxindianyi.app.support

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import retrofit2.Retrofit
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.R
import www.YSxindianyi.app.model.bean.LoginInfo
import www.YSxindianyi.app.network.apiService
import www.YSxindianyi.app.network.apiServiceAI
import www.YSxindianyi.app.utils.BlueToothUtils
import www.YSxindianyi.app.utils.CacheUtil
import www.YSxindianyi.app.widget.dialog.BleDeviceSelectDialog
import www.YSxindianyi.stubs.server.StandInServer
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.time.Duration

/** Base of the job tests: Robolectric hosts the app, with the host's set-up of [TestSupport.host] before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startHost() = TestSupport.host()
}

/** Shared by the job tests: one server stand-in per test JVM, the app pointed at it, and a few steps tests start from. */
object TestSupport {
    val server: StandInServer by lazy {
        StandInServer.start(0, Files.createTempDirectory("stand-in-server")).also {
            System.setProperty("xindianyi.server", it.baseUrl())
        }
    }

    /** The host's part: the server stand-in, and media the host's player can play (Robolectric decodes none). */
    fun host() {
        server
        BaseViewModel.loadingChange.value = null
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
    }

    private val http = OkHttpClient()
    private var phones = 0

    /** A phone number no earlier test has used in this JVM. */
    fun newPhone(): String = "139%08d".format((System.nanoTime() / 1000 % 90_000_000) + ++phones)

    /** What StartActivity does when the user accepts the agreement. */
    fun acceptAgreement() {
        server
        CacheUtil.setIsRuleFirst(true)
        MyApplication.instance.initSdk()
    }

    /** Signs in with an SMS code on the stand-in and caches the session as LoginActivity does. */
    fun login(phone: String = newPhone(), emergencyContact: Boolean = true): LoginInfo {
        acceptAgreement()
        call("POST", "login/loginSendCode?cellphone=$phone", null)
        val body = """{"cellphone":"$phone","registrationId":"test","noteCode":"${server.lastCode(phone)}"}"""
        val info = com.google.gson.Gson().fromJson(call("POST", "login/loginByCode", body), LoginInfo::class.java)
        CacheUtil.isLogin = true
        CacheUtil.uuid = info.userId
        CacheUtil.token = info.token
        if (emergencyContact) {
            call("POST", "person/emer", """{"name":"张三","phone":"13800000000","uuid":"${info.userId}"}""")
            info.emerFlag = "1"
        }
        CacheUtil.emerFlag = info.emerFlag
        return info
    }

    /** Calls the stand-in directly (set-up and checks), with the cached token; returns the envelope's data as JSON text. */
    fun call(method: String, path: String, json: String?): String {
        val body = (json ?: "".takeIf { method != "GET" })?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body)
            .header("Authorization", CacheUtil.token ?: "test").build()
        http.newCall(request).execute().use {
            val envelope = JsonParser.parseString(it.body!!.string()).asJsonObject
            check(envelope["success"]?.asBoolean != false) { "$path: $envelope" }
            return envelope["data"]?.toString() ?: "null"
        }
    }

    /** The OkHttp dispatchers behind the app's two Retrofit services: a call counts as running from its enqueue to its answer. */
    private val dispatchers by lazy {
        listOf(apiService, apiServiceAI).map { service ->
            val handler = Proxy.getInvocationHandler(service)
            val retrofit = handler.javaClass.declaredFields.single { it.type == Retrofit::class.java }.apply { isAccessible = true }.get(handler)
            ((retrofit as Retrofit).callFactory() as OkHttpClient).dispatcher
        }
    }

    /** Runs the main looper until no app request is queued or on the wire and their answers have been handled. */
    fun idleNetwork() = idleUntil {
        dispatchers.all { it.runningCallsCount() == 0 } && shadowOf(Looper.getMainLooper()).isIdle
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads), or fails after [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Draws [view] once into a bitmap, as a device's next frame would (Robolectric draws none by itself): a throwing onDraw fails the test. */
    fun drawOnce(view: View) {
        check(view.isLaidOut)
        view.draw(Canvas(Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)))
    }

    /** Connects the recorder stand-in as the screens do: BlueToothUtils scans, the user picks it in the device dialog. */
    fun connectRecorder(activity: Activity) {
        BlueToothUtils.isConnect = false
        BlueToothUtils.battery = 0
        BlueToothUtils.bleCode = ""
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        BlueToothUtils.getPermissions(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        (ShadowDialog.getLatestDialog() as BleDeviceSelectDialog).findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        check(BlueToothUtils.isConnect)
    }
}
