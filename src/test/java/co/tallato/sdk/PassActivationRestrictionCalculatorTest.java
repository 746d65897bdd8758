/*
 * Checks how PassActivationRestrictionCalculator.isActivationRestricted decides whether a moment
 * falls inside a daily activation restriction, and where TimeBasedRule places a window's end. Each
 * case builds a restriction, either through the window helper or the full ActivationRestrictionV2
 * constructor, and then asks the calculator about instants made by at. Those instants all fall on
 * one fixed UTC day, so only the hour and minute change between assertions. An exception attached
 * to a restriction is expected to lift it, but only for the exception's own hours.
 */
package co.tallato.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class PassActivationRestrictionCalculatorTest {

    /**
     * Every restriction and every instant here use this zone, so the hours in the assertions read
     * directly as restriction hours, with no offset.
     */
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** A restriction from 09:00 to 17:00 UTC each day; -1 leaves a field unset. */
    private static ActivationRestrictionV2 window(ArrayList<ActivationRestrictionException> exceptions) {
        return new ActivationRestrictionV2("r1", -1, -1, -1, -1, 9, 0, -1, -1, -1, -1, -1, 17, 0, -1,
                "UTC", false, exceptions);
    }

    private static Calendar at(int hour, int minute) {
        // Six-argument set leaves the millisecond field alone, so it keeps whatever the current
        // time had; checks made at minute level do not see it.
        Calendar calendar = new GregorianCalendar(UTC);
        calendar.set(2024, Calendar.MARCH, 6, hour, minute, 0);
        return calendar;
    }

    @Test
    public void timeInsideTheWindowIsRestrictedAndOutsideIsNot() {
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(12, 0), window(new ArrayList<>())));
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(8, 30), window(new ArrayList<>())));
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(18, 0), window(new ArrayList<>())));
    }

    @Test
    public void startOnlyAndStopOnlyRestrictionsAndNoCutoff() {
        // With only a start of 20:00, times after the start are restricted: 21:00 is inside and
        // 19:00 is not.
        ActivationRestrictionV2 startOnly = new ActivationRestrictionV2("s", -1, -1, -1, -1, 20, 0, -1,
                -1, -1, -1, -1, -1, -1, -1, "UTC", false, new ArrayList<>());
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(21, 0), startOnly));
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(19, 0), startOnly));

        // With only a stop of 06:00, times before the stop are restricted: 05:00 is inside and
        // 07:00 is not.
        ActivationRestrictionV2 stopOnly = new ActivationRestrictionV2("t", -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, 6, 0, -1, "UTC", false, new ArrayList<>());
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(5, 0), stopOnly));
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(7, 0), stopOnly));

        ActivationRestrictionV2 none = new ActivationRestrictionV2("n", -1, -1, -1, -1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, "UTC", false, new ArrayList<>());
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(12, 0), none));
    }

    @Test
    public void matchingExceptionLiftsTheRestriction() {
        ArrayList<ActivationRestrictionException> exceptions = new ArrayList<>();
        // The exception covers 11:00 to 13:00 inside the 09:00 to 17:00 window, so 12:00 is freed
        // while 14:00 stays restricted.
        exceptions.add(new ActivationRestrictionException("r1", -1, -1, -1, -1, 11, 0, -1, -1, -1, -1, -1, 13, 0, -1,
                "UTC", false, new ArrayList<>()));
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(at(12, 0), window(exceptions)));
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(at(14, 0), window(exceptions)));
    }

    @Test
    public void timeBasedRuleWindowEndsAtTheRuleTimeAfterItsUnit() {
        // "After 1 day at 03:00": a window starting on 6 March ends on 7 March at 03:00.
        TimeBasedRule rule = new TimeBasedRule("e1", "next day 3am", 1, TimeBasedRule.DAY, -1, -1, -1, 3, 0, 0, UTC);
        Calendar start = at(12, 0);
        start.set(Calendar.YEAR, 2100);
        Calendar end = rule.getWindowEnd(start);
        // The fields are read after switching to UTC, so the day and hour checked do not depend on
        // the zone getWindowEnd gives back.
        end.setTimeZone(UTC);
        assertTrue(end.get(Calendar.DAY_OF_MONTH) == 7 && end.get(Calendar.HOUR_OF_DAY) == 3
                && end.get(Calendar.MINUTE) == 0);
    }
}
