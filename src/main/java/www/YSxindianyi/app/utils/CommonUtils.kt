/*
 * Stateless helpers for input checks, text filtering, number wording, media duration and
 * reflection-based conversion between objects and maps. They share no state and need no call
 * order. Several of them catch exceptions, print the stack trace and hand back a fallback such as
 * 0 or null instead of failing.
 */
package www.YSxindianyi.app.utils

import android.media.MediaMetadataRetriever
import android.util.Log
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.regex.Pattern

object CommonUtils {

    /**
     * Returns true when the password does NOT match. A valid password has 8 to 16 ASCII letters
     * and digits, with at least one digit, one lowercase and one uppercase letter. For example,
     * "abc12345" gives true and "Abc12345" gives false.
     */
    fun isInvalidPassword(password: String?): Boolean {
        val result = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])[\\da-zA-Z]{8,16}\$")
            .matcher(password)
            .matches()
        Log.i("", "isInvalidPassword: 是否密码正则匹配$result")
        return !result
    }

    /**
     * 验证日期字符串是否是[yyyy-MM-dd]格式
     * 只验证日期是否合法
     *
     * @param dateStr
     * @return
     */
    fun isValidDate(dateStr: String): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var convertSuccess = true

        // 指定日期/时间解析是否不严格  这里设置为false
        try {
            // With lenient parsing off, out-of-range parts such as "2023-02-30" throw instead of
            // rolling over into the next month.
            sdf.isLenient = false
            val date = sdf.parse(dateStr)
            println(date)
        } catch (e: Exception) {
            convertSuccess = false
        }

        // The parse alone does not restrict the year this way, so the first dash-separated piece
        // must also be exactly four characters and must not start with 0. For example,
        // "0999-01-01" is rejected.
        val dateStrs = dateStr.split("-").toTypedArray()
        val year = dateStrs[0]
        if (year.startsWith("0") || year.length != 4) {
            convertSuccess = false
        }

        return convertSuccess
    }


    fun isEmpty(collection: Collection<Any?>?): Boolean {
        return collection == null || collection.size <= 0
    }

    /**
     * 只保留数字和汉字
     * @param str
     * @return
     */
    fun stringFilter2(str: String?): String {
        var str = str

        // 只保留数字和汉字
        val regEx =
            "[^0-9\\u4e00-\\u9fa5]"
        // Drops everything except ASCII digits and the CJK range 4e00 to 9fa5, so "a1中 b" becomes
        // "1中".
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        str = m.replaceAll("")
        return str.trim()
    }

    fun stringFilter3(str: String?): String {
        var str = str

        // 只允许字母、数字和汉字
        val regEx =
            "[^0-9a-zA-Z\u4e00-\u9fa5]"
        // Works like stringFilter2 but also keeps ASCII letters, so "a1中 b!" becomes "a1中b".
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        str = m.replaceAll("")
        return str.trim()
    }

    // 判断一个字符串是否含有字母
    fun isLetter(str: String): Boolean {
        for (i in 0..<str.length) {
            if (Character.isDigit(str[i])) {
            }
            // Character.isLetter is Unicode-aware, so a CJK character also counts as a letter. An
            // empty string gives false.
            if (Character.isLetter(str[i])) {
                return true
            }
        }
        return false
    }

    // 判断一个字符串是否含有数字
    fun isDigit(str: String): Boolean {
        for (i in 0..<str.length) {
            // Returns at the first character that Character.isDigit accepts, and that includes
            // non-ASCII digits.
            if (Character.isDigit(str[i])) {
                return true
            }
            if (Character.isLetter(str[i])) {
            }
        }
        return false
    }

    fun convertNumToCN(num: Int): String {
        val chnNumChar = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九")
        val chnUnitChar = arrayOf("", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千")

        var result = ""
        val numArr = num.toString().toCharArray()

        val length = numArr.size
        // Each non-zero digit adds its numeral plus the unit for its place counted from the right,
        // and zero digits add nothing. For example, 23 gives 二十三 and 105 gives 一百五.
        for (i in 0 until length) {
            val numInt = numArr[i].code - '0'.code
            if (numInt != 0) {
                result += chnNumChar[numInt - 1]
                result += chnUnitChar[length - i - 1]
            }
        }
        return result
    }

    @Throws(IOException::class)
    fun getPlayTime(url: String?): Long {
        // The retriever is released in finally in every case. Any failure is printed and leaves
        // the duration at 0, and that includes a null url, where no data source is set.
        val media = MediaMetadataRetriever()
        var duration: Long = 0
        try {
            //设置媒体文件地址
            if (url != null) {
                val headers: MutableMap<String?, String?> = HashMap<String?, String?>()
                headers.put(
                    "User-Agent",
                    "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1"
                )
                media.setDataSource(url, headers)
            }
            //获取播放总时长，单位为毫秒
            duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()

            //宽
            media.extractMetadata(18)
            //高
            media.extractMetadata(19)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            media.release()
        }
        return duration
    }

    /**
     * java实体对象转map
     * @param object java实体对象
     * @return map
     */
    fun entityToMap(`object`: Any): MutableMap<String?, Any?> {
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        // Reads only fields declared on the object's runtime class, not inherited ones. Each
        // field's accessible flag is forced on for the read and then restored. A field that fails
        // is printed and left out of the map.
        val declaredFields = `object`.javaClass.getDeclaredFields()
        for (field in declaredFields) {
            try {
                val flag = field.isAccessible()
                field.setAccessible(true)
                val o = field.get(`object`)
                val name = field.getName()
                map.put(name, o)
                field.setAccessible(flag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return map
    }


    /**
     * map转java实体对象
     * @param map map对象
     * @param entity 实体class
     * @return 泛型entity
     */
    fun <T> mapToEntity(map: Map<String, Any?>, entity: Class<T>): T? {
        var t: T? = null
        try {
            // newInstance needs a usable no-argument constructor. If it fails with either of the
            // caught exceptions, the method returns null.
            t = entity.newInstance()
            for (field in entity.getDeclaredFields()) {
                if (map.containsKey(field.getName())) {
                    val flag = field.isAccessible()
                    field.setAccessible(true)
                    val object1 = map.get(field.getName())
                    // A value is copied only if it is non-null and its class fits the field type.
                    // A primitive int field never accepts a boxed Integer this way, so it keeps
                    // its default.
                    if (object1 != null && field.getType().isAssignableFrom(object1.javaClass)) {
                        field.set(t, object1)
                    }
                    field.setAccessible(flag)
                }
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return t
    }

    /**
     * List集合获取最大值
     */
    fun getListMax(arr: List<Int?>): Int {
        // 假定第一个元素是最大的
        var maxElement: Int = arr.get(0)!!.toInt()
        val len = arr.size
        // 依次取出arr的元素和maxElement进行比较，如果arr当前元素比maxElement大则替换
        for (i in 1..<len) {
            // The list must be non-empty and hold no nulls, because every element is unwrapped
            // with !!. For [3, 7, 5], the maximum moves from 3 to 7 and stays there.
            if (arr.get(i)!! > maxElement) {
                maxElement = arr.get(i)!!.toInt()
            }
        }
        return maxElement
    }
}
