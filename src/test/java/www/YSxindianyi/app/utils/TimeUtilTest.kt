package www.YSxindianyi.app.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 55: the time texts the report cards and timers show. */
class TimeUtilTest {

    @Test
    fun secondsBecomeClockAndHourMinuteTexts() {
        assertEquals("01:02:05", TimeUtil.second2Time(3725))
        assertEquals("100:00:00", TimeUtil.second2Time(360000))
        assertEquals("1小时30分钟", TimeUtil.secondToTimeStr(5459))
        assertEquals("2026-03-04 05:06:07", TimeUtil.timeFormatToString(2026, 3, 4, 5, 6, 7))
        // the sport timer's text is read back into seconds when a session pauses
        assertEquals(3725, TimeUtil.StringToTime(TimeUtil.second2Time(3725)!!))
    }

    @Test
    fun missingOrNegativeSecondsGiveTheEmptyTexts() {
        assertEquals("00:00", TimeUtil.second2Time(null))
        assertEquals("00:00", TimeUtil.second2Time(-1))
        assertEquals("0小时0分钟", TimeUtil.secondToTimeStr(-5))
    }
}
