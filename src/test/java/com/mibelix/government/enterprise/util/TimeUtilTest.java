/*
 * Checks TimeUtil's parsing and formatting in a fixed GMT+8 zone, plus the booking slots of the
 * hour and minute pickers. clockAt sets a default time zone in which the current wall-clock time
 * is the hour and minute wanted, so the slot rules can be tested at any real time of day. The
 * @After method restores the saved zone after each test.
 */
package com.mibelix.government.enterprise.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mibelix.government.enterprise.widget.timerView.IPickerViewData;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** TimeUtil's formats and the booking slots UseCarActivity's picker offers. */
public class TimeUtilTest {
    private static final long DAY = 86400000L;
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void formats() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // 2024-03-05 14:30:00 in GMT+8 is 06:30 UTC. That is 1709596800 for the start of the UTC
        // day plus 23400 seconds, giving 1709620200.
        assertEquals("1709620200", TimeUtil.data("2024年03月05日14时30分00秒"));
        // When 日 is missing the text does not match, and the result is null rather than an
        // exception.
        assertNull(TimeUtil.data("2024年03月0514时30分00秒"));
        assertEquals("2024/03/05 14:30:00", TimeUtil.getStrTime("1709620200"));
        assertEquals("03月05日 14:30", TimeUtil.getTimeStrForApplyDetail(1709620200000L));
        assertEquals(1709620200000L, TimeUtil.getTimeStamp("2024-03-05 14:30", "yyyy-MM-dd HH:mm"));
        // When the text does not match the pattern, getTimeStamp returns 0.
        assertEquals(0, TimeUtil.getTimeStamp("14:30", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void todaysFirstSlotIsThirtyFiveMinutesAheadAndLaterHoursOfferAllSix() {
        // The loop tries 14:05, 14:15 and so on up to 14:55.
        for (int minute = 5; minute < 60; minute += 10) {
            clockAt(14, minute);
            ArrayList<String> hours = TimeUtil.getTodayHourData();
            ArrayList<ArrayList<IPickerViewData>> minutes = TimeUtil.getmD2();
            assertEquals(hours.size(), minutes.size());
            assertEquals("23时", hours.get(hours.size() - 1));
            // The first slot, counted in minutes since midnight, must be now plus 35. For example,
            // 14:05 gives 14:40.
            assertEquals(14 * 60 + minute + 35, value(hours.get(0)) * 60 + value(minutes.get(0).get(0)));
            // The second hour must offer six minute slots; the test checks only the count.
            assertEquals(6, minutes.get(1).size());
        }
        // after 23:20 today's last hour still has its minutes
        clockAt(23, 25);
        assertEquals(TimeUtil.getTodayHourData().size(), TimeUtil.getmD2().size());
    }

    @Test
    public void afterTwentyThreeTwentyBookingStartsTomorrow() {
        // 23:45 plus 35 minutes is 00:20 the next day, so the pickers must start at 00时 and 20分.
        clockAt(23, 45);
        ArrayList<String> hours = TimeUtil.getHourData();
        ArrayList<ArrayList<IPickerViewData>> minutes = TimeUtil.getmD(1);
        assertEquals(24, hours.size());
        assertEquals(24, minutes.size());
        assertEquals("00时", hours.get(0));
        assertEquals("20分", minutes.get(0).get(0).getPickerViewText());
        assertEquals(6, minutes.get(1).size());
        assertEquals("00分", minutes.get(1).get(0).getPickerViewText());

        // The first slot is rebuilt as a date string and parsed. The current seconds are dropped
        // from it, so the first slot lies more than 34 and at most 35 minutes ahead.
        String seconds = TimeUtil.data(TimeUtil.getOldDate(1) + hours.get(0) + "20分00秒");
        long ahead = Long.parseLong(seconds) * 1000 - System.currentTimeMillis();
        assertTrue(ahead > 34 * 60000 && ahead <= 35 * 60000);
    }

    /** A default time zone in which it is now hour:minute. */
    private static void clockAt(int hour, int minute) {
        // The offset is the wanted time of day minus the current UTC time of day, taken modulo one
        // day. For example, at 10:00 UTC, asking for 14:05 gives +4h05m.
        long offset = ((hour * 60L + minute) * 60000L - System.currentTimeMillis() % DAY) % DAY;
        // Java's % can return a negative value, so the offset is moved into the range of half a
        // day either way.
        if (offset > DAY / 2) {
            offset -= DAY;
        } else if (offset < -DAY / 2) {
            offset += DAY;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    private static int value(Object label) {
        String text = label instanceof IPickerViewData ? ((IPickerViewData) label).getPickerViewText() : (String) label;
        // The one-character unit (时 or 分) is stripped from the end and the number before it is
        // parsed.
        return Integer.parseInt(text.substring(0, text.length() - 1));
    }
}
