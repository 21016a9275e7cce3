/*
 * Drives AdvertUtils' usage gate through values put into SpUtils: a use count kept under the job's
 * key, MAX_TIMES, the showVip switch and USER_STATES. bShowVipDialog returns true once the count
 * reaches the limit for a non-VIP user while showVip is on, and false for a VIP or with showVip
 * off. putTimes adds a use and putTimes_TQ gives uses back. isSameDays compares local calendar
 * days.
 */
package com.solvalin.unzip.tools;

import com.solvalin.unzip.AppTestCase;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules under the usage gate (job 3): AdvertUtils' gates and isSameDays. */
public class UsageGateTest extends AppTestCase {

    private static final SpUtils SP = SpUtils.INSTANCE;
    private static final AdvertUtils GATE = AdvertUtils.INSTANCE;

    @Test
    public void gateClosesPastMaxTimesForNonVipUsersWhileShowVipIsOn() {
        SP.put("showVip", true);
        SP.put("MAX_TIMES", 3);
        SP.put("job", 2);
        // With MAX_TIMES 3, a count of 2 still passes; one putTimes makes it 3, and from then on
        // the gate returns true.
        assertFalse(GATE.bShowVipDialog("job"));
        GATE.putTimes("job");
        assertTrue(GATE.bShowVipDialog("job"));
        SP.put("USER_STATES", "USER_STATES_LOGIN");
        assertTrue(GATE.bShowVipDialog("job"));
        assertTrue(GATE.bShowVipDialog()); // VIP-only jobs
        GATE.putTimes_TQ("job"); // a good review gives the uses back
        assertFalse(GATE.bShowVipDialog("job"));
        GATE.putTimes("job");
        GATE.putTimes("job");
        SP.put("USER_STATES", "USER_STATES_VIP");
        assertFalse(GATE.bShowVipDialog("job"));
        assertFalse(GATE.bShowVipDialog());
        SP.put("USER_STATES", "USER_STATES_LOGIN");
        SP.put("showVip", false); // the backend's switch off
        assertFalse(GATE.bShowVipDialog("job"));
        assertFalse(GATE.bShowVipDialog());
    }

    @Test
    public void unstoredMaxTimesFallsBackToTwo() {
        SP.put("showVip", true);
        SP.put("job", 1);
        assertFalse(GATE.bShowVipDialog("job"));
        GATE.putTimes("job");
        assertTrue(GATE.bShowVipDialog("job"));
    }

    @Test
    public void sameDaysAreLocalCalendarDays() {
        Calendar late = Calendar.getInstance();
        late.set(2024, Calendar.MARCH, 1, 23, 59, 30);
        long t = late.getTimeInMillis();
        // 23 hours before 23:59:30 is still the same local day, but one minute after it is the
        // next day.
        assertTrue(GATE.isSameDays(t, t - 23 * 3600_000L));
        assertFalse(GATE.isSameDays(t, t + 60_000L)); // past midnight
        late.set(2023, Calendar.MARCH, 2, 12, 0, 0); // the same day of the year, a year before
        // Same day of the year, different year: false, so the year takes part in the comparison.
        assertFalse(GATE.isSameDays(t, late.getTimeInMillis()));
    }
}
