/*
 * Each byte becomes two lower-case hex digits. Text is converted with the platform default charset
 * in both directions.
 */
package www.YSxindianyi.app.utils

/**
 * 十六进制字符串 (lower case, no separators) 与字节、ASCII 互转
 */
object HexUtil {

    @JvmStatic
    fun formatHexString(data: ByteArray) = data.joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun encodeHexStr(data: ByteArray) = formatHexString(data)

    /**
     * Reads digit pairs, and an odd trailing digit is dropped, so "abc" gives the single byte
     * 0xab. A non-hex character throws NumberFormatException.
     */
    @JvmStatic
    fun hexStringToBytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    @JvmStatic
    fun ascllStringToHex(str: String) = formatHexString(str.toByteArray())

    @JvmStatic
    fun hexToAscllString(hex: String) = String(hexStringToBytes(hex))
}
