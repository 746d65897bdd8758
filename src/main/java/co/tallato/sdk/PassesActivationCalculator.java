/*
 * Works out pass states and expiry times from a Pass and its PassEvents; every method is static
 * and keeps no state. getCurrentPassStatus ranks a pass as USING, EXPIRED, USES_GONE or USABLE,
 * and the list checks for offline use and the activation dialog build on that status. Expiry comes
 * from three paths: deletion dates (the earlier of the pass expiration and a running event
 * duration), invalidation dates found through the event every pass shares, and V3 end times. Some
 * methods read the current clock instead of a Calendar argument.
 */
package co.tallato.sdk;

import android.text.TextUtils;

import co.tallato.sdk.model.config.NativeV3Configuration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class PassesActivationCalculator {

    /**
     * Status values returned by getCurrentPassStatus; callers compare them ignoring case.
     */
    public static final String USABLE = "USABLE";
    public static final String USING = "USING";
    public static final String EXPIRED = "EXPIRED";
    public static final String USES_GONE = "USES_GONE";

    /**
     * Matches on the Event UUID and returns the first hit, or null when the pass lacks that event.
     */
    private static PassEvent getCommonPassEvent(Pass pass, Event checkEvent) {
        for (PassEvent passEvent : pass.getPassEvents()) {
            if (passEvent.getEvent().getUuid().equals(checkEvent.getUuid())) {
                return passEvent;
            }
        }
        return null;
    }

    /**
     * The checks run in order and the first hit wins, so a running event duration gives USING even
     * when the pass has expired or used up its uses. Example: expiration yesterday and one
     * duration ending in an hour gives USING.
     */
    public static String getCurrentPassStatus(Calendar calendar, Pass pass) {
        if (isPassEventDurationExpirationTimeAfterCurrentTime(calendar, pass)) {
            return USING;
        } else if (isPassExpirationBeforeCurrentTime(calendar, pass)) {
            return EXPIRED;
        } else if (isPassUsesGone(pass)) {
            return USES_GONE;
        } else {
            return USABLE;
        }
    }

    /**
     * If only one of the two dates exists, that date is returned. With both, the duration end wins
     * only if it is earlier and the pass has a use limit, so unlimited-use passes (allowedUses 0)
     * keep the pass expiration. A null pass gives null.
     */
    static Calendar getDeletionDateForPass(Pass pass) {
        if (pass == null) {
            return null;
        }
        Calendar passExpirationCalendar = pass.getExpiration();
        Calendar lastDurationExpiration = getLastDurationExpiration(pass);
        if (lastDurationExpiration == null) {
            return passExpirationCalendar;
        } else if (passExpirationCalendar == null) {
            return lastDurationExpiration;
        } else {
            if (!isPassUseInfinite(pass) && lastDurationExpiration.getTime().before(passExpirationCalendar.getTime())) {
                return lastDurationExpiration;
            }
            return passExpirationCalendar;
        }
    }

    /**
     * Returns the earliest duration end strictly after calendar; an end equal to calendar is
     * skipped, and null means no duration is running.
     */
    static Calendar getEarliestPassUseEnd(Calendar calendar, Pass pass) {
        Calendar soonestPassTime = null;
        for (PassEvent passEvent : pass.getPassEvents()) {
            Calendar expirationTime = passEvent.getDurationExpirationCalendarObj();
            if (expirationTime != null && expirationTime.getTime().after(calendar.getTime())) {
                if (soonestPassTime == null || expirationTime.getTime().before(soonestPassTime.getTime())) {
                    soonestPassTime = expirationTime;
                }
            }
        }
        return soonestPassTime;
    }

    /**
     * A pass whose status is USING reports its expiration only when an expiration rule exists,
     * otherwise null; any other status returns the stored expiration.
     */
    public static Calendar getExpiration(Pass pass) {
        Calendar expiration = pass.getExpiration();
        if (isPassActive(pass)) {
            return isPassHasExpirationRule(pass)
                    ? pass.getExpiration()
                    : null;
        }
        return expiration;
    }

    /**
     * Returns null when the passes share no event. An empty list throws, because index 0 is read.
     */
    public static Calendar getExpirationTimeForPasses(List<Pass> passes) {
        PassEvent highestPassEvent = getHighestCommonPassEvent(passes);
        if (highestPassEvent != null) {
            Calendar invalidationDate = getSoonestInvalidationDateForPasses(passes, highestPassEvent.getEvent());
            return invalidationDate;
        }
        return null;
    }

    /**
     * Sorts the first pass's event list by PassEvent's natural order. It then returns the first
     * event whose UUID is in every pass, the first pass included. A null first pass or a null
     * event list gives null.
     */
    static PassEvent getHighestCommonPassEvent(List<Pass> passes) {
        if (passes.get(0) != null && passes.get(0).getPassEvents() != null) {
            List<PassEvent> events = passes.get(0).getPassEvents();
            Collections.sort(events);
            for (PassEvent event : events) {
                boolean isMatch = true;
                for (Pass pass : passes) {
                    boolean isTransitInPass = false;
                    for (PassEvent passEvent : pass.getPassEvents()) {
                        if (event.getEvent().getUuid().equals(passEvent.getEvent().getUuid())) {
                            isTransitInPass = true;
                        }
                    }
                    if (!isTransitInPass) {
                        isMatch = false;
                    }
                }
                if (isMatch) {
                    return event;
                }
            }
        }
        return null;
    }

    /**
     * Starts from now and takes the first-use time of the last non-null pass, then adds the
     * configured indicator duration in seconds. Example: first use 10:00:00 plus 30 gives
     * 10:00:30. With no config or an empty list, the current time is returned.
     */
    public static Calendar getIndicatorActivationTime(List<Pass> passes, NativeV3Configuration deviceConfig) {
        Calendar calendar = Calendar.getInstance();
        if (deviceConfig != null && passes != null && passes.size() > 0) {
            for (Pass pass : passes) {
                if (pass != null) {
                    calendar.setTime(pass.getFirstUse().getTime());
                }
            }
            if (calendar != null) {
                calendar.add(Calendar.SECOND, deviceConfig.getIndicatorDuration());
            }
        }
        return calendar;
    }

    /**
     * An unlimited-use pass takes its stored expiration once it has been used, or else its
     * expiration rule's window end counted from now. If that yields nothing, the shared event
     * decides: its stored duration end if still ahead of now and the pass was used, else its
     * duration rule's window end from now.
     */
    private static Calendar getInvalidationDateForPass(Pass pass, Event transitEvent) {
        Calendar invalidationDate = null;
        if (isPassUseInfinite(pass)) {
            if (pass.getExpiration() != null && pass.getFirstUse() != null) {
                invalidationDate = pass.getExpiration();
            } else if (pass.getExpirationRule() != null) {
                invalidationDate = pass.getExpirationRule().getWindowEnd(Calendar.getInstance());
            }
        }
        if (invalidationDate == null) {
            PassEvent commonPassEvent = getCommonPassEvent(pass, transitEvent);
            if (commonPassEvent != null) {
                invalidationDate = commonPassEvent.getDurationExpirationCalendarObj() != null
                        && Calendar.getInstance().getTime().before(commonPassEvent.getDurationExpirationCalendarObj().getTime())
                        && pass.getFirstUse() != null
                        ? commonPassEvent.getDurationExpirationCalendarObj()
                        : commonPassEvent.getDurationRule().getWindowEnd(Calendar.getInstance());
            }
        }
        return invalidationDate;
    }

    /**
     * Runs only when the static status is USING and keeps the earliest non-null duration end,
     * because an entry replaces the held one when the held one is after it. Any other status gives
     * null.
     */
    private static Calendar getLastDurationExpiration(Pass pass) {
        Calendar lastExpiration = null;
        Collections.sort(pass.getPassEvents());
        if (pass.getStaticStatus().equalsIgnoreCase(USING)) {
            for (PassEvent event : pass.getPassEvents()) {
                if (event.getDurationExpirationCalendarObj() != null && (lastExpiration == null
                        || lastExpiration.getTime().after(event.getDurationExpirationCalendarObj().getTime()))) {
                    lastExpiration = event.getDurationExpirationCalendarObj();
                }
            }
        }
        return lastExpiration;
    }

    private static List<PassEvent> getPrettyPassEvents(Pass pass) {
        List<PassEvent> summary = new ArrayList<>();
        for (PassEvent passEvent : pass.getPassEvents()) {
            summary.add(passEvent);
        }
        return summary;
    }

    /**
     * Skips passes whose deletion date is null; an empty list or all-null dates give null.
     */
    static Calendar getSoonestExpirationTimeFromPasses(List<Pass> passes) {
        Calendar soonestCalendar = null;
        if (!passes.isEmpty()) {
            for (Pass pass : passes) {
                Calendar passExpirationCalendar = getDeletionDateForPass(pass);
                if (passExpirationCalendar != null && (soonestCalendar == null || passExpirationCalendar.getTime().before(soonestCalendar.getTime()))) {
                    soonestCalendar = passExpirationCalendar;
                }
            }
        }
        return soonestCalendar;
    }

    /**
     * A null date resets the running value, and the next date then replaces it without a
     * comparison. Example: 9:00, null, 11:00 gives 11:00, while 9:00, 11:00, null gives null.
     */
    private static Calendar getSoonestInvalidationDateForPasses(List<Pass> passes, Event transitEvent) {
        Calendar soonestInvalidationDate = null;
        for (Pass pass : passes) {
            Calendar invalidationDate = getInvalidationDateForPass(pass, transitEvent);
            if (invalidationDate == null || soonestInvalidationDate == null
                    || soonestInvalidationDate.getTime().after(invalidationDate.getTime())) {
                soonestInvalidationDate = invalidationDate;
            }
        }
        return soonestInvalidationDate;
    }

    private static Calendar getSoonestV3InvalidationDateForPasses(List<Pass> passes, Event transitEvent) {
        Calendar soonestInvalidationDate = null;
        for (Pass pass : passes) {
            Calendar invalidationDate = getV3InvalidationDateForPass(pass, transitEvent);
            if (invalidationDate == null || soonestInvalidationDate == null
                    || soonestInvalidationDate.getTime().after(invalidationDate.getTime())) {
                soonestInvalidationDate = invalidationDate;
            }
        }
        return soonestInvalidationDate;
    }

    /**
     * Uses the same common-event lookup as getExpirationTimeForPasses, but each pass's date comes
     * only from the event duration.
     */
    public static Calendar getV3ExpirationTimeForPasses(List<Pass> passes) {
        PassEvent highestPassEvent = getHighestCommonPassEvent(passes);
        if (highestPassEvent != null) {
            Calendar invalidationDate = getSoonestV3InvalidationDateForPasses(passes, highestPassEvent.getEvent());
            return invalidationDate;
        }
        return null;
    }

    /**
     * Returns the stored duration end if it is still ahead of now and the pass has a first use;
     * otherwise the duration rule's window end from now.
     */
    private static Calendar getV3InvalidationDateForPass(Pass pass, Event transitEvent) {
        PassEvent commonPassEvent = getCommonPassEvent(pass, transitEvent);
        if (commonPassEvent != null) {
            return commonPassEvent.getDurationExpirationCalendarObj() != null
                    && Calendar.getInstance().getTime().before(commonPassEvent.getDurationExpirationCalendarObj().getTime())
                    && pass.getFirstUse() != null
                    ? commonPassEvent.getDurationExpirationCalendarObj()
                    : commonPassEvent.getDurationRule().getWindowEnd(Calendar.getInstance());
        }
        return null;
    }

    /**
     * True when the pass's own product is listed as an enabler, or when there are no enablers.
     * Otherwise each matching pass in allPasses overwrites the result with a recursive check, so
     * the last match decides; no match leaves false.
     */
    public static boolean hasRequiredEnablers(Pass pass, List<Pass> allPasses) {
        if (pass.getProductEnablers().contains(pass.getProductUuid())) {
            return true;
        } else if (pass.getProductEnablers().isEmpty()) {
            return true;
        } else if (allPasses.isEmpty()) {
            return false;
        }
        boolean hasEnablers = false;
        for (String productEnabler : pass.getProductEnablers()) {
            for (Pass enablerPass : allPasses) {
                if (enablerPass.getProductUuid().equals(productEnabler)) {
                    hasEnablers = hasRequiredEnablers(enablerPass, allPasses);
                }
            }
        }
        return hasEnablers;
    }

    /**
     * Cloud passes and passes with no V3 entries count as updated. Otherwise the result is true
     * only while calendar is before the earliest V3 end across all events; Collections.min orders
     * the Calendars by time.
     */
    public static boolean hasUpdatedV3(Calendar calendar, Pass pass) {
        if (isCloudPass(pass)) {
            return true;
        }
        List<Calendar> v3EndTimes = new ArrayList<>();
        for (PassEvent passEvent : pass.getPassEvents()) {
            if (passEvent.getEvent().getV3() != null) {
                for (V3 v3 : passEvent.getEvent().getV3()) {
                    v3EndTimes.add(v3.getTimeEndCalendarObj());
                }
            }
        }
        if (v3EndTimes.isEmpty()) {
            return true;
        }
        Calendar earliestEndTime = Collections.min(v3EndTimes);
        if (calendar.before(earliestEndTime)) {
            return true;
        }
        return false;
    }

    /**
     * Checks every pass against the whole list; an empty list gives true.
     */
    public static boolean haveRequiredEnablers(List<Pass> passes) {
        boolean allHaveEnablers = true;
        for (Pass pass : passes) {
            if (!hasRequiredEnablers(pass, passes)) {
                allHaveEnablers = false;
            }
        }
        return allHaveEnablers;
    }

    /**
     * Only a USABLE pass that is not yet activated as unlimited triggers the dialog.
     */
    static boolean isActivationDialogRequired(Calendar calendar, List<Pass> passes) {
        for (Pass pass : passes) {
            String status = getCurrentPassStatus(calendar, pass);
            if (!pass.isUnlimitedPassActivated() && status.equalsIgnoreCase(USABLE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For a pass already used, restrictions marked first-activation-only are skipped. Any other
     * restriction found active at the current time makes the result true.
     */
    static boolean isActivationRestricted(List<Pass> passes) {
        boolean isActivationRestricted = false;
        for (Pass pass : passes) {
            if (pass.getActivationRestrictions() != null) {
                for (ActivationRestrictionV2 restriction : pass.getActivationRestrictions()) {
                    if (pass.getFirstUse() == null || !restriction.getFirstActivationOnly()) {
                        if (PassActivationRestrictionCalculator.isActivationRestricted(Calendar.getInstance(), restriction)) {
                            isActivationRestricted = true;
                        }
                    }
                }
            }
        }
        return isActivationRestricted;
    }

    /**
     * TextUtils.isEmpty counts both null and empty text as not locked to a device.
     */
    private static boolean isCloudPass(Pass pass) {
        return TextUtils.isEmpty(pass.getLockedToDevice());
    }

    private static boolean isPassActive(Pass pass) {
        return pass.getStatus().equalsIgnoreCase(USING);
    }

    private static boolean isPassEventDurationExpirationTimeAfterCurrentTime(Calendar calendar, Pass pass) {
        boolean isAfter = false;
        for (PassEvent passEvent : pass.getPassEvents()) {
            Calendar expirationTime = passEvent.getDurationExpirationCalendarObj();
            if (expirationTime != null && expirationTime.getTime().after(calendar.getTime())) {
                isAfter = true;
            }
        }
        return isAfter;
    }

    private static boolean isPassExpirationBeforeCurrentTime(Calendar calendar, Pass pass) {
        Calendar passExpiration = pass.getExpiration();
        return passExpiration != null && passExpiration.getTime().before(calendar.getTime());
    }

    private static boolean isPassHasExpirationRule(Pass pass) {
        return pass.getExpirationRule() != null;
    }

    private static boolean isPassUseInfinite(Pass pass) {
        return pass.getAllowedUses() == 0;
    }

    /**
     * Example: allowedUses 3 with usesCount 3 leaves 0, which is below 1, so the uses are gone;
     * with 2 uses it stays usable.
     */
    private static boolean isPassUsesGone(Pass pass) {
        return pass.getAllowedUses() > 0 && pass.getAllowedUses() - pass.getUsesCount() < 1;
    }

    /**
     * Every pass must be USING or USABLE and locked to a device; an empty list returns true.
     */
    static boolean isUsableOffline(Calendar calendar, List<Pass> passes) {
        for (Pass pass : passes) {
            String status = getCurrentPassStatus(calendar, pass);
            if (!status.equalsIgnoreCase(USING) && !status.equalsIgnoreCase(USABLE)) {
                return false;
            } else if (TextUtils.isEmpty(pass.getLockedToDevice())) {
                return false;
            }
        }
        return true;
    }
}
