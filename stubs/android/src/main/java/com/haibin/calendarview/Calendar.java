// Stands in for CalendarView's Calendar: a day (month 1-12) with an optional scheme mark; toString() is the yyyyMMdd key.
package com.haibin.calendarview;

public class Calendar {
    public int year;
    public int month;
    public int day;
    public int schemeColor;
    public String scheme;

    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
