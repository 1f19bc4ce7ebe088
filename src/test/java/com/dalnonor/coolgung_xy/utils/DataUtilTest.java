/*
 * Unit checks of DataUtil's money, date, form-field and double-tap helpers. They run under
 * Robolectric so that ShadowSystemClock can move the clock the tap check reads.
 */
package com.dalnonor.coolgung_xy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The checks and formats the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataUtilTest {

    @Test
    public void moneyInFenShowsAsYuan() {
        // Money strings are in fen: 1990 reads as 19.90 and an empty string as 0.00. clearString
        // drops a trailing zero after the point.
        assertEquals("19.90", DataUtil.saveString("1990"));
        assertEquals("0.00", DataUtil.saveString(""));
        assertEquals("2499.5", DataUtil.clearString("2499.50"));
        assertTrue(DataUtil.notZero("1"));
        assertFalse(DataUtil.notZero("0.00"));
    }

    @Test
    public void timestampsInSecondsShowAsDates() {
        // The same instant of 1512545788 seconds is formatted in three patterns: year-month-day
        // with dashes, with dots, and month-day only.
        assertEquals("2017-12-06", DataUtil.getDateToTime(1512545788L));
        assertEquals("2017.12.06", DataUtil.getDateToCoupon(1512545788L));
        assertEquals("12-06", DataUtil.getDataToMDString(1512545788L));
    }

    @Test
    public void formChecks() {
        assertTrue(DataUtil.isChinese("张三"));
        assertFalse(DataUtil.isChinese("Zhang San"));
        assertTrue(DataUtil.isPhone("13800138000"));
        assertFalse(DataUtil.isPhone("1380013800"));
        // An 18-digit ID needs both a real date and a matching check digit. Changing only the last
        // digit, or using 30 February (19900230), fails.
        assertTrue(DataUtil.isIDCard("500106199003071238"));
        assertFalse("wrong check digit", DataUtil.isIDCard("500106199003071237"));
        assertFalse("no such date", DataUtil.isIDCard("500106199002301230"));
    }

    @Test
    public void aSecondTapWithinHalfASecondIsDropped() {
        // past the last tap of any earlier test (the time of the last tap is static)
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        // The first tap passes and a second tap at the same clock time is dropped. One 600 ms
        // later passes again, because the gap is beyond the half-second window.
        assertFalse(DataUtil.isFastDoubleClick());
        assertTrue(DataUtil.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        assertFalse(DataUtil.isFastDoubleClick());
    }
}
