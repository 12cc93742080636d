/*
 * Keeps three process-wide lazy holders, each built in the static initializer from its own
 * StoreKey, and exposes the calendar one through getCalendar.
 */
package app.settings;

import app.util.SynchronizedLazy;

import app.values.StoreKey;

import java.util.Calendar;

public abstract class CalendarProvider {
    public static final SynchronizedLazy lazyCalendar;
    public static final SynchronizedLazy lazyDateValue;
    public static final SynchronizedLazy lazyDateObject;

    public static String tag = "";

    /**
     * Casts whatever the CALENDAR holder yields, so a holder that gives another type makes this
     * throw ClassCastException.
     */
    public static Calendar getCalendar() {
        return (Calendar) lazyCalendar.getValue();
    }

    static {
        StoreKey keyCalendar = StoreKey.CALENDAR;
        lazyCalendar = new SynchronizedLazy(keyCalendar);
        StoreKey keyDateValue = StoreKey.DATE_VALUE;
        lazyDateValue = new SynchronizedLazy(keyDateValue);
        StoreKey keyDateObject = StoreKey.DATE_OBJECT;
        lazyDateObject = new SynchronizedLazy(keyDateObject);
    }
}
