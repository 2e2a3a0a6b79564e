package www.YSxindianyi.app.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.math.exp
import kotlin.math.sin

/** Job 52: the heart rate the health screen computes every 5 s from lead II at the recorder's 250 Hz. */
class HeartRateTest {

    /** Raw lead II samples of 5 s of ECG at [bpm]: P, Q, R, S and T waves on a slowly wandering baseline. */
    private fun ecg(bpm: Int, fs: Int = 250): List<Float> {
        val rr = 60.0 / bpm
        fun wave(t: Double, at: Double, width: Double, height: Double) = height * exp(-(t - at) * (t - at) / (2 * width * width))
        fun beat(t: Double) = wave(t, -0.16, 0.02, 90.0) + wave(t, -0.02, 0.008, -80.0) + wave(t, 0.0, 0.01, 900.0) +
            wave(t, 0.025, 0.008, -150.0) + wave(t, 0.25, 0.04, 220.0)
        return List(5 * fs) { i ->
            val s = i.toDouble() / fs
            ((-1..5 * bpm / 60).sumOf { beat(s - rr / 2 - it * rr) } + 1000 + 40 * sin(s)).toFloat()
        }
    }

    /** What the health screen does with 5 s of samples: centre, scale, detect at fs = points / 5. */
    private fun rate(raw: List<Float>): Int {
        val mean = raw.average().toFloat()
        return getHeartRateClass().getHeartRate(ArrayList(raw.map { (it - mean) / 1000 * 600 }), raw.size / 5)
    }

    @Test
    fun detectsTheRateOfEcgAtSeveralRates() {
        for (bpm in listOf(50, 75, 120)) assertEquals(bpm.toFloat(), rate(ecg(bpm)).toFloat(), 2f)
    }

    @Test
    fun fewerThanTwoBeatsGiveZero() {
        assertEquals(0, rate(List(1250) { 1000f }))
        assertEquals(0, rate(ecg(12)))
    }
}
