/*
 * Converts between second counts, calendar fields, epoch milliseconds and formatted time strings,
 * and works out an age in whole years from a birth timestamp. The methods keep no state and don't
 * call each other. The pattern constants are there for callers to pass as the format argument.
 * Parsing methods build a new SimpleDateFormat on each call.
 */
package www.YSxindianyi.app.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 时间工具类
 */
object TimeUtil {

    //日期格式
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val DATE_FORMAT_DOT = "yyyy.MM.dd"
    const val DATE_SIMPLE_FORMAT = "yyyyMMdd"
    const val DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"


    /**
     * 功能描述：把秒转成时间（HH:mm:ss）
     */
    fun second2Time(second: Int?): String? {
        // Null or negative input returns only two fields. Otherwise 3725 gives hour 1, minute 2,
        // sec 5, so the result is "01:02:05". Hours of 100 or more print in full.
        if (second == null || second < 0) {
            return "00:00"
        } else {
            var hour = second / 3600
            var minute = second % 3600 / 60
            val sec = second % 60
            var times = ""
            times += if (hour < 10) {
                "0$hour:"
            } else {
                "$hour:"
            }
            times += if (minute < 10) {
                "0$minute:"
            } else {
                "$minute:"
            }
            times += if (sec < 10) {
                "0$sec"
            } else {
                "$sec"
            }

            return times
        }

    }

    /**
     * 功能描述：把秒转成时间（x小时x分钟）
     */
    fun secondToTimeStr(second: Int?): String? {
        // Seconds are dropped, so 3725 gives "1小时2分钟".
        if (second == null || second < 0) {
            return "0小时0分钟"
        } else {
            var hour = second / 3600
            var minute = second % 3600 / 60
            var times = ""
            times += "${hour}小时"
            times += "${minute}分钟"
            return times
        }

    }

    /**
     * 将一个时间Strng转化成秒
     *
     * @param time (HH:mm:ss)
     */
    fun StringToTime(time: String): Int {
        val format = SimpleDateFormat("HH:mm:ss")
        format.timeZone = TimeZone.getTimeZone("GTM+0")
        // Parsing "01:02:05" yields milliseconds from the epoch in the format's zone, so dividing
        // by 1000 gives 3725. Text that doesn't match the pattern throws ParseException.
        val ms = format.parse(time).time
        return (ms / 1000).toInt()
    }

    /**
     * 将时间转化成yyyy-MM-dd HH:mm:ss类型
     */
    fun timeFormatToString(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        second: Int
    ): String {
        // Each field under 10 gets a leading zero, so month 3 becomes "-03" and hour 7 becomes "
        // 07". The year is written as given.
        var returnValue = year.toString() + ""
        if (month < 10)
            returnValue += "-0$month"
        else
            returnValue += "-$month"
        if (day < 10)
            returnValue += "-0$day"
        else
            returnValue += "-$day"
        if (hour < 10)
            returnValue += " 0$hour"
        else
            returnValue += " $hour"
        if (minute < 10)
            returnValue += ":0$minute"
        else
            returnValue += ":$minute"
        if (second < 10)
            returnValue += ":0$second"
        else
            returnValue += ":$second"
        return returnValue
    }

    fun millisecondToTimeStr(milli: Long , format: String): String {
        // Formats in the device's default time zone and locale.
        val dateFormat = SimpleDateFormat(format)
        val date = Date(milli)
        return dateFormat.format(date)

    }

    @Throws(ParseException::class)
    fun getAgeByBirth(birthday: String): String? {
        val now = Calendar.getInstance()
        val birth = Calendar.getInstance()

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Text that doesn't match the pattern throws ParseException.
        birth.time = sdf.parse(birthday)

        if (now.before(birth)) { //出生日期晚于当前时间，无法计算
            throw IllegalArgumentException(
                "The birthday is before Now,It's unbelievable".toString()
            )
        }
        val yearNow = now.get(Calendar.YEAR)  //当前年份
        val monthNow = now.get(Calendar.MONTH) + 1   //当前月份
        val dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH) //当前日期
        val yearBirth = birth.get(Calendar.YEAR)
        val monthBirth = birth.get(Calendar.MONTH) + 1

        var mDayBirth = dayOfMonthNow - birth.get(Calendar.DAY_OF_MONTH);
        var mMonthBirth = monthNow - monthBirth;
        var mYearBirth = yearNow - yearBirth;
        // Borrowing works like this. If today is month 3 day 10 and the birth is month 5 day 20,
        // the day gap of -10 takes one month, so the month gap becomes -3. The next block then
        // takes one year, so the age drops by one.
        if (mDayBirth < 0) {
            mDayBirth += 31
            mMonthBirth--
            val calendar = now.apply { add(Calendar.MONTH, -1) }
            mDayBirth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        if (mMonthBirth < 0) {
            mMonthBirth += 12
            val mMonthBirthMod = mMonthBirth % 12
            mYearBirth--;
        }
        // Only the whole-year count is returned.
        return mYearBirth.toString()

    }

}
