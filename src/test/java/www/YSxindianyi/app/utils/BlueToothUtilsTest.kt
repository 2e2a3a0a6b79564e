/*
 * Tests BlueToothUtils against the stub recorder: each command it sends is checked byte for byte,
 * and the recorder's reply must come back as a BleDataEvent on MyApplication's bus. BusLog is
 * registered before the link is opened, so it records the connection events in order as well as
 * every notified frame. Its send() pairs one write with the first frame that arrives after it. The
 * pure frame builders are checked on fixed inputs, and the last test switches Bluetooth off under
 * a live link.
 */
package www.YSxindianyi.app.utils

import android.os.Looper
import cn.com.heaton.blelibrary.ble.FakeRecorder
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.event.BleConnectChangeEvent
import www.YSxindianyi.app.event.BleConnectEvent
import www.YSxindianyi.app.event.BleDataEvent
import www.YSxindianyi.app.event.BleStatusEvent
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.activity.TestActivity
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/** What BlueToothUtils posts on the app's bus, as the screens receive it. */
class BusLog {
    /**
     * Event types and connection or status changes in arrival order, so a test can assert the
     * whole sequence at once.
     */
    val events = mutableListOf<String>()
    /**
     * Every notified frame as lowercase hex, kept apart from events so that send() can count
     * replies alone.
     */
    val frames = mutableListOf<String>()

    @Subscribe fun on(e: BleConnectEvent) { events += e.type }
    @Subscribe fun on(e: BleConnectChangeEvent) { events += "state ${e.state}" }
    @Subscribe fun on(e: BleStatusEvent) { events += "open ${e.isOpen}" }
    @Subscribe fun on(e: BleDataEvent) { frames += HexUtil.formatHexString(e.data) }

    /** Sends through the channel and returns the recorder's reply frame. */
    fun send(write: () -> Unit): String {
        // Remembers the frame count, so frames[n] is the first reply after this write even when
        // later frames follow. If none arrives, idleUntil fails with "timed out" after its 10 s
        // default.
        val n = frames.size
        write()
        TestSupport.idleUntil { frames.size > n }
        return frames[n]
    }
}

/** Sum of the bytes of [hex] mod 256, as the recorder checks it. */
fun sum(hex: String) = "%02x".format(ByteUtils.hexStr2Bytes(hex).sumOf { it.toInt() and 0xff } % 256)

/** Job 50: the BLE command channel to the recorder. */
class BlueToothUtilsTest : AppTest() {

    // Lazy, so the activity is built inside the test after AppTest's host set-up has run; JUnit
    // gives each test a fresh instance and so a fresh activity.
    private val activity by lazy { Robolectric.buildActivity(TestActivity::class.java).setup().get() }

    private fun connected(): BusLog {
        // The SDK must be initialised before the scan, and the bus registered before connecting,
        // or the connection events would be missed.
        TestSupport.acceptAgreement()
        val bus = BusLog().also { MyApplication.instance.mBus.register(it) }
        TestSupport.connectRecorder(activity)
        return bus
    }

    @Test
    fun commandFramesReachTheRecorderAndItsRepliesComeBackOnTheBus() {
        val bus = connected()
        // The exact list pins both the count and the order of callbacks from scanning, connecting
        // and enabling notifications; "state 1" and "state 2" are BluetoothProfile's connecting
        // and connected.
        assertEquals(listOf("onStart", "onStart", "onStop", "state 1", "state 2", "discovered", "onNotifySuccess", "succes"), bus.events)
        assertEquals(FakeRecorder.MAC, MyApplication.instance.bleDevice!!.bleAddress)
        BlueToothUtils.checkBlue(activity)
        assertTrue(CacheUtil.isLoginSet)

        val code = bus.send { BlueToothUtils.writeForePreType("08") }
        val sent = BlueToothUtils.resultSend.lowercase()
        // Layout of the sent frame: ef, command 08, six time bytes, one check byte, fe.
        assertTrue(sent, sent.matches(Regex("ef08[0-9a-f]{12}[0-9a-f]{2}fe")))
        assertEquals(sum(sent.substring(2, 16)), sent.substring(16, 18))
        // Time bytes are year minus 2000, month, day, hour, minute and second, and must lie within
        // 5 s before now.
        val t = ByteUtils.hexStr2Bytes(sent.substring(4, 16)).map { it.toInt() }
        val stamp = LocalDateTime.of(2000 + t[0], t[1], t[2], t[3], t[4], t[5])
        assertTrue(ChronoUnit.SECONDS.between(stamp, LocalDateTime.now()) in 0..5)
        assertEquals("ef08a1b2c3d4" + sum("08a1b2c3d4") + "fe", code)

        assertEquals("ef0c55" + sum("0c55") + "fe", bus.send { BlueToothUtils.writeForePreType("0C") })
        assertTrue(bus.send { BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("ef0a0afe")) }.startsWith("ef0a"))

        // The check byte is the byte sum: 04 + 01 = 05, so the reply is ef 04 01 05 fe.
        assertEquals("ef040105fe", bus.send { BlueToothUtils.writeForePre("04", true) })
        assertEquals(sum(BlueToothUtils.resultSend.substring(2, 18)), BlueToothUtils.resultSend.substring(18, 20))
        assertEquals("ef040004fe", bus.send { BlueToothUtils.writeForePre("04", false) })

        val ecg = bus.send { BlueToothUtils.writeUpload("0203", true) }
        // Check byte 0f = 07 + 01 + 02 + 03 + 02.
        assertEquals("EF07010203020fFE", BlueToothUtils.resultSend)
        // 62 hex characters is 31 bytes, one ECG frame.
        assertEquals(62, ecg.length)
        assertTrue(ecg.startsWith("ef07") && ecg.endsWith("fe"))
        BlueToothUtils.writeUpload("0203", false)
        // Drains frames already posted before the count is taken, so only frames arriving during
        // the next 100 ms count as still streaming.
        shadowOf(Looper.getMainLooper()).idle()
        val n = bus.frames.size
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(n, bus.frames.size)
    }

    @Test
    fun framesCarryLengthsAndAChecksumThatWrapsAt256() {
        // An empty input sums to 00, and FF + 02 = 0x101 wraps to 01.
        assertEquals("00", BlueToothUtils.getHex(""))
        assertEquals("01", BlueToothUtils.getHex("FF02"))
        assertEquals("0c", BlueToothUtils.str2H(12))
        // 2024 becomes 0x18 (24 after 2000), and 45 seconds becomes 2d.
        assertEquals("18010509072d", BlueToothUtils.timeGetHex("2024-01-05 09:07:45"))
        // Wi-Fi frame: command 0a, name length 02 and its bytes, password length 08 and its bytes,
        // check byte, fe.
        assertEquals("ef0a02616208" + "3132333435363738" + sum("0a026162083132333435363738") + "fe", BlueToothUtils.getWifiInfoDex("ab", "12345678"))
        // An empty host drops the host-length field entirely, so the IP length 07 follows the
        // command directly; a one-character host adds 01 68 first.
        assertEquals("ef0b07312e322e332e34" + sum("0b07312e322e332e34") + "fe", BlueToothUtils.getBleServiceIPDex("", "1.2.3.4"))
        assertEquals("ef0b0168" + "07312e322e332e34" + sum("0b016807312e322e332e34") + "fe", BlueToothUtils.getBleServiceIPDex("h", "1.2.3.4"))
    }

    @Test
    fun bluetoothOffDropsTheLinkAndAScanThenFails() {
        val bus = connected()
        // Without the status callback, switching Bluetooth off would produce no "open false"
        // event.
        MyApplication.instance.ble.setBleStatusCallback(BlueToothUtils.getBleStatusCallback())
        // Cleared so that only events caused by switching off are compared.
        bus.events.clear()
        FakeRecorder.setBluetooth(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BlueToothUtils.isConnect)
        // 0 is BluetoothProfile.STATE_DISCONNECTED, and the status change is posted ahead of the
        // connection change, as in the stub's setEnabled.
        assertEquals(listOf("open false", "state 0"), bus.events)
        BlueToothUtils.checkBlue(MyApplication.instance)
        shadowOf(Looper.getMainLooper()).idle()
        // While the radio is off, the stub's startScan posts onScanFailed instead of starting a
        // scan.
        assertEquals("onScanFailed", bus.events.last())
    }
}
