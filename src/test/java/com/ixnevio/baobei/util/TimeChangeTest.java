/*
 * Checks TimeChange's conversions between second-based timestamps and date strings, with the
 * default zone fixed to Asia/Shanghai and restored afterwards, so results don't depend on the
 * machine's zone. Null, empty, "null" and empty-date inputs give empty results, or null from
 * String2Time.
 */
package com.ixnevio.baobei.util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** TimeChange: seconds to dates and back, and its missing inputs. */
public class TimeChangeTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        // At UTC+8, 1500000000 s is 2017-07-14 10:40:00 local, which the expected strings below
        // assume.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void convertsBothWays() {
        // A null pattern gives the full date and time.
        assertEquals("2017-07-14 10:40:00", TimeChange.timeStamp2Date("1500000000", null));
        assertEquals("2017-07-14", TimeChange.timeStamp2Date("1500000000", "yyyy-MM-dd"));
        assertEquals("1500000000", TimeChange.date2TimeStamp("2017-07-14 10:40:00", "yyyy-MM-dd HH:mm:ss"));
        assertEquals("2017-07-14", TimeChange.Time2String("1500000000"));
        // Local midnight is 10 h 40 min earlier: 1500000000 - 38400 = 1499961600.
        assertEquals("1499961600", TimeChange.String2Time("2017-07-14"));
    }

    @Test
    public void missingInputsGiveEmptyResults() {
        assertEquals("", TimeChange.timeStamp2Date(null, "yyyy-MM-dd"));
        assertEquals("", TimeChange.timeStamp2Date("", "yyyy-MM-dd"));
        assertEquals("", TimeChange.timeStamp2Date("null", "yyyy-MM-dd"));
        assertEquals("", TimeChange.date2TimeStamp("", "yyyy-MM-dd"));
        // String2Time alone gives null on empty input, where the others give "".
        assertNull(TimeChange.String2Time(""));
    }
}
