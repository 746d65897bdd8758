/*
 * Decides whether a pass activation at a given moment falls inside a restriction window described
 * by per-field cutoffs. isActivationRestricted is the entry point: it first lets any exception
 * windows cancel the restriction, then moves the supplied calendar into the restriction's time
 * zone and compares it with a start cutoff, a stop cutoff or both. The two private comparers walk
 * the fields from year down to second and skip any field set to -1 or lower. The first set field
 * that differs from the time decides the answer.
 */
package co.tallato.sdk;

import java.util.ArrayList;
import java.util.Calendar;

public class PassActivationRestrictionCalculator {

    /**
     * A cutoff counts as present when at least one of its seven fields is above -1; if every start
     * field is -1 or lower, there is no start bound at all.
     */
    private static boolean checkIfStartCutoffNotEmpty(ActivationRestrictionV2 activationRestriction) {
        return activationRestriction.getStartCutoffYear() > -1
                || activationRestriction.getStartCutoffMonth() > -1
                || activationRestriction.getStartCutoffDay() > -1
                || activationRestriction.getStartCutoffDayOfWeek() > -1
                || activationRestriction.getStartCutoffHour() > -1
                || activationRestriction.getStartCutoffMinute() > -1
                || activationRestriction.getStartCutoffSecond() > -1;
    }

    /**
     * Same test for the stop fields; if neither bound is present, isActivationRestricted returns
     * false.
     */
    private static boolean checkIfStopCutoffNotEmpty(ActivationRestrictionV2 activationRestriction) {
        return activationRestriction.getStopCutoffYear() > -1
                || activationRestriction.getStopCutoffMonth() > -1
                || activationRestriction.getStopCutoffDay() > -1
                || activationRestriction.getStopCutoffDayOfWeek() > -1
                || activationRestriction.getStopCutoffHour() > -1
                || activationRestriction.getStopCutoffMinute() > -1
                || activationRestriction.getStopCutoffSecond() > -1;
    }

    /**
     * Each exception is evaluated as a restriction of its own through isActivationRestricted, so
     * an exception's own nested exceptions are honoured too. The first exception whose window
     * contains the time ends the loop with true, and a null or empty list yields false.
     */
    private static boolean hasActivationRestrictionExceptions(Calendar startTimeCalendar, ArrayList<ActivationRestrictionException> exceptions) {
        if (exceptions != null && !exceptions.isEmpty()) {
            for (ActivationRestrictionException ex : exceptions) {
                if (isActivationRestricted(startTimeCalendar, ex)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isActivationRestricted(Calendar startTimeCalendar,
                                                 ActivationRestrictionV2 activationRestriction) {
        // A matching exception lifts the restriction entirely, before any cutoff is looked at.
        if (hasActivationRestrictionExceptions(startTimeCalendar,
                activationRestriction.getActivationRestrictionExceptions())) {
            return false;
        }
        // This changes the caller's calendar object: the instant stays the same, but fields such
        // as HOUR_OF_DAY are recomputed in the cutoff zone, and the zone stays set after return.
        // Nested exception checks set their own zone on the same calendar, so this line must run
        // after them.
        startTimeCalendar.setTimeZone(activationRestriction.getCutoffTimezoneObj());
        boolean startCutoffExists = checkIfStartCutoffNotEmpty(activationRestriction);
        boolean stopCutoffExists = checkIfStopCutoffNotEmpty(activationRestriction);
        // With both bounds the time must lie strictly inside the window; for example, start hour 9
        // and stop hour 17 at 12:00 give 9 < 12 and 17 > 12, so the result is restricted.
        if (startCutoffExists && stopCutoffExists) {
            return isCurrentTimeAfterStartCutoff(startTimeCalendar, activationRestriction)
                    && isCurrentTimeBeforeStopCutoff(startTimeCalendar, activationRestriction);
        } else if (startCutoffExists) {
            return isCurrentTimeAfterStartCutoff(startTimeCalendar, activationRestriction);
        } else if (stopCutoffExists) {
            return isCurrentTimeBeforeStopCutoff(startTimeCalendar, activationRestriction);
        } else {
            return false;
        }
    }

    /**
     * Compares cutoff and time like a key ordered from year to second. For example, with start
     * hour 9, minute 30 and every other field -1, 09:45 ties on the hour and returns true because
     * 30 < 45, while 08:59 returns false because 9 > 8.
     */
    private static boolean isCurrentTimeAfterStartCutoff(Calendar startTimeCalendar,
                                                         ActivationRestrictionV2 activationRestriction) {
        if (activationRestriction.getStartCutoffYear() > -1) {
            if (activationRestriction.getStartCutoffYear() < startTimeCalendar.get(Calendar.YEAR)) {
                return true;
            } else if (activationRestriction.getStartCutoffYear() > startTimeCalendar.get(Calendar.YEAR)) {
                return false;
            }
        }
        if (activationRestriction.getStartCutoffMonth() > -1) {
            // Calendar.MONTH counts from 0, so adding 1 puts it on the 1 to 12 scale the cutoff
            // uses.
            if (activationRestriction.getStartCutoffMonth() < startTimeCalendar.get(Calendar.MONTH) + 1) {
                return true;
            } else if (activationRestriction.getStartCutoffMonth() > startTimeCalendar.get(Calendar.MONTH) + 1) {
                return false;
            }
        }
        if (activationRestriction.getStartCutoffDay() > -1) {
            if (activationRestriction.getStartCutoffDay() < startTimeCalendar.get(Calendar.DAY_OF_MONTH)) {
                return true;
            } else if (activationRestriction.getStartCutoffDay() > startTimeCalendar.get(Calendar.DAY_OF_MONTH)) {
                return false;
            }
        }
        // Day of week is checked after day of month and uses Calendar.DAY_OF_WEEK numbering, where
        // SUNDAY is 1 and SATURDAY is 7.
        if (activationRestriction.getStartCutoffDayOfWeek() > -1) {
            if (activationRestriction.getStartCutoffDayOfWeek() < startTimeCalendar.get(Calendar.DAY_OF_WEEK)) {
                return true;
            } else if (activationRestriction.getStartCutoffDayOfWeek() > startTimeCalendar.get(Calendar.DAY_OF_WEEK)) {
                return false;
            }
        }
        if (activationRestriction.getStartCutoffHour() > -1) {
            if (activationRestriction.getStartCutoffHour() < startTimeCalendar.get(Calendar.HOUR_OF_DAY)) {
                return true;
            } else if (activationRestriction.getStartCutoffHour() > startTimeCalendar.get(Calendar.HOUR_OF_DAY)) {
                return false;
            }
        }
        if (activationRestriction.getStartCutoffMinute() > -1) {
            if (activationRestriction.getStartCutoffMinute() < startTimeCalendar.get(Calendar.MINUTE)) {
                return true;
            } else if (activationRestriction.getStartCutoffMinute() > startTimeCalendar.get(Calendar.MINUTE)) {
                return false;
            }
        }
        // At the seconds level, only a cutoff second below the current second gives true.
        if (activationRestriction.getStartCutoffSecond() > -1) {
            if (activationRestriction.getStartCutoffSecond() < startTimeCalendar.get(Calendar.SECOND)) {
                return true;
            } else activationRestriction.getStartCutoffSecond();
            startTimeCalendar.get(Calendar.SECOND);
        }
        // Reached when every set field ties with the time, so a time exactly at the start cutoff
        // does not count as after it.
        return false;
    }

    /**
     * Mirrors the start check with the comparisons reversed: a set field later than the time gives
     * true, an earlier one gives false, and a tie moves on to the next smaller field.
     */
    private static boolean isCurrentTimeBeforeStopCutoff(Calendar startTimeCalendar,
                                                         ActivationRestrictionV2 activationRestriction) {
        if (activationRestriction.getStopCutoffYear() > -1) {
            if (activationRestriction.getStopCutoffYear() > startTimeCalendar.get(Calendar.YEAR)) {
                return true;
            } else if (activationRestriction.getStopCutoffYear() < startTimeCalendar.get(Calendar.YEAR)) {
                return false;
            }
        }
        if (activationRestriction.getStopCutoffMonth() > -1) {
            // The month is again shifted to the 1 to 12 scale before comparing.
            if (activationRestriction.getStopCutoffMonth() > startTimeCalendar.get(Calendar.MONTH) + 1) {
                return true;
            } else if (activationRestriction.getStopCutoffMonth() < startTimeCalendar.get(Calendar.MONTH) + 1) {
                return false;
            }
        }
        if (activationRestriction.getStopCutoffDay() > -1) {
            if (activationRestriction.getStopCutoffDay() > startTimeCalendar.get(Calendar.DAY_OF_MONTH)) {
                return true;
            } else if (activationRestriction.getStopCutoffDay() < startTimeCalendar.get(Calendar.DAY_OF_MONTH)) {
                return false;
            }
        }
        if (activationRestriction.getStopCutoffDayOfWeek() > -1) {
            if (activationRestriction.getStopCutoffDayOfWeek() > startTimeCalendar.get(Calendar.DAY_OF_WEEK)) {
                return true;
            } else if (activationRestriction.getStopCutoffDayOfWeek() < startTimeCalendar.get(Calendar.DAY_OF_WEEK)) {
                return false;
            }
        }
        if (activationRestriction.getStopCutoffHour() > -1) {
            if (activationRestriction.getStopCutoffHour() > startTimeCalendar.get(Calendar.HOUR_OF_DAY)) {
                return true;
            } else if (activationRestriction.getStopCutoffHour() < startTimeCalendar.get(Calendar.HOUR_OF_DAY)) {
                return false;
            }
        }
        if (activationRestriction.getStopCutoffMinute() > -1) {
            if (activationRestriction.getStopCutoffMinute() > startTimeCalendar.get(Calendar.MINUTE)) {
                return true;
            } else if (activationRestriction.getStopCutoffMinute() < startTimeCalendar.get(Calendar.MINUTE)) {
                return false;
            }
        }

        if (activationRestriction.getStopCutoffSecond() > -1) {
            // Only a cutoff second above the current second gives true.
            if (activationRestriction.getStopCutoffSecond() > startTimeCalendar.get(Calendar.SECOND)) {
                return true;
            } else activationRestriction.getStopCutoffSecond();
            startTimeCalendar.get(Calendar.SECOND);
        }
        // A full tie returns false, so the stop cutoff itself lies outside the window.
        return false;
    }
}
