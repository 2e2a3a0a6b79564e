/*
 * Exercises ECGUtil's frame decoders on real replies from the stub recorder and on hand-built hex
 * strings. The decoders carry partial frames, a cached device code, Wi-Fi name bytes and an ECG
 * window from one call to the next, so each test starts from cleared state. The streamed test
 * records about 1.6 s of upload frames and derives its expected lead values, display wave and
 * upload payload from those same frames. The remaining tests cover bad check bytes, empty input,
 * fragments joined or dropped across notifications, and the sport formulas.
 */
package www.YSxindianyi.app.utils

import android.net.wifi.WifiManager
import android.os.Looper
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import www.YSxindianyi.app.MyApplication
import www.YSxindianyi.app.support.AppTest
import www.YSxindianyi.app.support.TestSupport
import www.YSxindianyi.app.ui.activity.TestActivity
import java.time.Duration

/** Job 51: decoding the recorder's frames (ECG leads, battery, device code, Wi-Fi name, upload payload) and the sport figures. */
class ECGUtilTest : AppTest() {

    @Before
    fun clearDecoderState() {
        // Without these resets, a fragment or window left by one test would change the next test's
        // results.
        ECGUtil.clearCacheEcgList(true)
        ECGUtil.bleCodeCache = ""
        ECGUtil.bleWifiNameHexStr = ""
        ECGUtil.bleWifiLen = 0
    }

    @Test
    fun recorderFramesDecodeToLeadsWaveDeviceStateAndUpload() {
        TestSupport.acceptAgreement()
        val bus = BusLog().also { MyApplication.instance.mBus.register(it) }
        TestSupport.connectRecorder(Robolectric.buildActivity(TestActivity::class.java).setup().get())
        // Reply ef 0c 55: battery byte 0x55 is 85.
        assertEquals(85, ECGUtil.getBleDeviceBattery(bus.send { BlueToothUtils.writeForePreType("0C") }))
        assertEquals("a1b2c3d4", ECGUtil.getBleCodeStr(bus.send { BlueToothUtils.writeForePreType("08") }))
        val wifi = MyApplication.instance.getSystemService(WifiManager::class.java)
        // The SSID set here is what setWifiInfoDex sends to the recorder, and the 0a reply echoes
        // it back for isBleDeviceWifi to decode.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeAP") })
        bus.send { BlueToothUtils.setWifiInfoDex("pw123456") }
        assertTrue(ECGUtil.isBleDeviceWifi(bus.send { BlueToothUtils.writeChar(ByteUtils.hexStr2Bytes("ef0a0afe")) }))
        assertEquals("HomeAP", ECGUtil.bleWifiName)

        val n = bus.frames.size
        BlueToothUtils.writeUpload("0203", true)
        // 1600 ms of looper time lets the stub stream enough frames for more than the 301-frame
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        BlueToothUtils.writeUpload("0203", false)
        shadowOf(Looper.getMainLooper()).idle()
        val frames = bus.frames.drop(n)

        // 12 leads, 16-bit little-endian two's complement: the beat's R peak (800) and S dip (-100) times each lead's gain
        val leads = (0..11).map { i -> frames.flatMap { ECGUtil.getHeartIndexZBList(it, i, 1) } }
        assertEquals(listOf(800f, 960f, 160f, 110f, 320f, 560f, 60f, 240f, 640f, 960f, 880f, 720f), leads.map { it.max() })
        assertEquals(listOf(-100f, -120f, -20f, -880f, -40f, -70f, -480f, -30f, -80f, -120f, -110f, -90f), leads.map { it.min() })

        // the screens' single-lead wave: 301 frames fill the window, then centre minus window mean, over 600
        val drawn = frames.map { ECGUtil.getEcgDrawList(it, 1, 100, true) }
        assertTrue(drawn.take(301).all { it.isEmpty() })
        val ii = leads[1]
        // At k = 301 the expected value is ii[151] minus the mean of ii[1..301], divided by 600.
        for (k in 301 until frames.size) {
            val expected = (ii[k - 150] - ii.subList(k - 300, k + 1).average().toFloat()) / 600
            assertEquals(expected, drawn[k].single(), 1e-4f)
        }

        val buffer = frames.joinToString("")
        // The payload is hex characters 4 to 52 of each frame, the 24 lead bytes without ef 07 or
        // the trailer, with the last frame left out.
        assertEquals(frames.dropLast(1).joinToString("") { it.substring(4, 52) }, ECGUtil.getUploadECG(buffer))
        // Index 1 selects characters 8 to 12, lead 1's two bytes.
        assertEquals(frames.dropLast(1).joinToString("") { it.substring(8, 12) }, ECGUtil.getUploadECGByIndex(buffer, 1))
    }

    @Test
    fun targetHeartAndCaloriesFollowTheRehabStage() {
        // Rest rate 70 plus 20, 35 or 50 by stage; an empty stage gives 0.
        assertEquals(90, ECGUtil.getTargetHeart(70, "康复二期"))
        assertEquals(105, ECGUtil.getTargetHeart(70, "康复三期"))
        assertEquals(120, ECGUtil.getTargetHeart(70, "其他"))
        assertEquals(0, ECGUtil.getTargetHeart(70, ""))
        // 60 × 4 × 5 = 1200. The third argument 3 makes the factor 6 (1440) and 1 makes it 7.5
        // (1800); 60 × 0.025 × 5 = 7.5.
        assertEquals(1200f, ECGUtil.getCalNum(60f, 4f, 2))
        assertEquals(1440f, ECGUtil.getCalNum(60f, 4f, 3))
        assertEquals(1800f, ECGUtil.getCalNum(60f, 4f, 1))
        assertEquals(7.5f, ECGUtil.getCalNum(60f, 0.025f, 2))
    }

    @Test
    fun aBadCheckByteOrEmptyInputGivesNothing() {
        // 0c + 55 = 61, so the check byte 62 is rejected and the result is 0.
        assertEquals(0, ECGUtil.getBleDeviceBattery("ef0c5562fe"))
        // Even without ef and fe, a correct command, data and check byte still decode to 85. In a
        // buffer holding two frames, the 0c frame is found.
        assertEquals(85, ECGUtil.getBleDeviceBattery("0c5561"))
        assertEquals(85, ECGUtil.getBleDeviceBattery("ef040105feef0c5561fe"))
        assertEquals(0, ECGUtil.getBleDeviceBattery(""))
        assertEquals("", ECGUtil.getBleCodeStr(""))
        assertFalse(ECGUtil.isBleDeviceWifi(""))
        // A name length of 00 does not count as a Wi-Fi reply.
        assertFalse(ECGUtil.isBleDeviceWifi("ef0a000afe"))
        assertEquals("", ECGUtil.getUploadECG(""))
        assertTrue(ECGUtil.getEcgDrawList("", 1, 100, true).isEmpty())
        assertTrue(ECGUtil.getHeartIndexZBList("", 1, 1).isEmpty())
    }

    @Test
    fun framesSplitAcrossNotificationsAreJoinedOrDropped() {
        // The fragment alone gives "", and the rest completes it on the next call. A newer
        // fragment replaces an older one, and a complete battery frame ahead of a fragment still
        // leaves that fragment kept.
        assertEquals("", ECGUtil.getBleCodeStr("ef08a1"))
        assertEquals("a1b2c3d4", ECGUtil.getBleCodeStr("b2c3d4" + sum("08a1b2c3d4") + "fe"))
        assertEquals("", ECGUtil.getBleCodeStr("ef08a1b2"))
        assertEquals("a1b2c3d4", ECGUtil.getBleCodeStr("c3d4" + sum("08a1b2c3d4") + "fe"))
        assertEquals("", ECGUtil.getBleCodeStr("ef0c5561feef08a1b2"))
        assertEquals("a1b2c3d4", ECGUtil.getBleCodeStr("c3d4" + sum("08a1b2c3d4") + "fe"))

        // Length 06 covers six name bytes split three and three across two notifications; the
        // first part already returns true.
        assertTrue(ECGUtil.isBleDeviceWifi("ef0a06486f6d"))
        ECGUtil.isBleDeviceWifi("654150" + sum("0a06486f6d654150") + "fe")
        assertEquals("HomeAP", ECGUtil.bleWifiName)

        // Lead bytes 01 00 are little-endian 1. The 15-byte fragment between two whole frames is
        // dropped, leaving two samples.
        val frame = "ef07" + "0100".repeat(12) + "000000" + sum("07" + "0100".repeat(12)) + "fe"
        assertEquals(listOf(1f, 1f), ECGUtil.getHeartIndexZBList(frame + frame.substring(0, 30) + frame, 0, 1))
    }
}
