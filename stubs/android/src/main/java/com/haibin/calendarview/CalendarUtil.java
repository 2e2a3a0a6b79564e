// Stands in for CalendarView's CalendarUtil: month lengths.
package com.haibin.calendarview;

import java.util.GregorianCalendar;

public final class CalendarUtil {
    public static int getMonthDaysCount(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
