/*
 * Checks that ZLibUtils round-trips data through byte arrays and through streams, that it at least
 * halves repetitive input, and that its decompress hands back empty, truncated or non-zlib input
 * unchanged.
 */
package www.YSxindianyi.app.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Job 58: zlib compress and decompress. */
class ZLibUtilsTest {
    private val ecg = "ef07".repeat(5000).toByteArray() + ByteArray(3000) { (it * 7).toByte() }

    @Test
    fun compressedBytesAndStreamsDecompressToTheOriginal() {
        val packed = ZLibUtils.compress(ecg)
        assertTrue(packed.size < ecg.size / 2)
        assertArrayEquals(ecg, ZLibUtils.decompress(packed))
        val out = ByteArrayOutputStream()
        ZLibUtils.compress(ecg, out)
        assertArrayEquals(ecg, ZLibUtils.decompress(ByteArrayInputStream(out.toByteArray())))
        assertArrayEquals(ByteArray(0), ZLibUtils.decompress(ZLibUtils.compress(ByteArray(0))))
    }

    @Test
    fun emptyTruncatedOrForeignInputComesBackUnchanged() {
        // 40 bytes cut from the compressed stream, so it is cut short.
        val truncated = ZLibUtils.compress(ecg).copyOf(40)
        for (input in listOf(ByteArray(0), truncated, "not zlib".toByteArray())) assertArrayEquals(input, ZLibUtils.decompress(input))
    }
}
