/*
 * Holds a set of passes, split into usable passes and locked passes, and answers questions about
 * the whole set. The lists come either from a JSON object with optional passes, locked_passes and
 * pagination entries, or directly from two lists. The aggregate checks loop over the passes list
 * only and combine each Pass's own answer. Usability, photo and enabler checks need every pass to
 * agree, expiry queries take the earliest or latest non-null date, and the weighted event search
 * looks for the heaviest event shared by all passes.
 */
package co.tallato.sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"RedundantIfStatement", "BooleanMethodIsAlwaysInverted", "WeakerAccess"})
public final class Passes {
    // Both fields start empty and are assigned again by either constructor; the public constructor
    // replaces null arguments with empty lists.
    ArrayList<Pass> passes = new ArrayList<>();
    ArrayList<Pass> locked_passes = new ArrayList<>();

    protected Passes(JSONObject obj) throws JSONException, IOException {
        // These lists are built as locals and copied to the fields only at the end, so a
        // JSONException while parsing leaves the constructor before either field is assigned.
        ArrayList<Pass> passes = new ArrayList<>();
        ArrayList<Pass> locked_passes = new ArrayList<>();
        if(obj.has("passes")) {
            JSONArray jsonPasses = obj.getJSONArray("passes");
            JSONObject pagination = null;
            if(obj.has("pagination"))
                pagination = obj.getJSONObject("pagination");
            for(int index = 0; index < jsonPasses.length(); index++) {
                Pass pass = new Pass(jsonPasses.getJSONObject(index));
                // Every pass on the page gets the same flag: true whenever the pagination object
                // has a next key, whatever its value.
                if(pagination != null && pagination.has("next"))
                    pass.setNextPageAvailable(true);
                else
                    pass.setNextPageAvailable(false);
                passes.add(pass);
            }
        }
        if(obj.has("locked_passes")) {
            // Locked passes are parsed the same way but get no next-page flag.
            JSONArray jsonPasses = obj.getJSONArray("locked_passes");
            for(int index = 0; index < jsonPasses.length(); index++) {
                Pass pass = new Pass(jsonPasses.getJSONObject(index));
                locked_passes.add(pass);
            }
        }
        this.passes = passes;
        this.locked_passes = locked_passes;
    }

    // Returns the earliest non-null expiration across the passes, or null when the list is empty
    // or no pass has one. Because before is strict, the first pass found wins on equal times.
    protected final Calendar getEarliestExpiration() {
        Calendar earliestExpiration = null;
        for (Pass pass : passes) {
            Calendar expiration = pass.getExpiration();
            if (expiration != null) {
                if (earliestExpiration == null || expiration.getTime().before(earliestExpiration.getTime())) {
                    earliestExpiration = expiration;
                }
            }
        }
        return earliestExpiration;
    }

    // Uses the current moment, in the default time zone, as the activation time.
    public final Calendar getEarliestPassUseEnd() {
        return getEarliestPassUseEnd(new GregorianCalendar());
    }

    public final Calendar getEarliestV3Expiration() {
        return getEarliestV3Expiration(new GregorianCalendar());
    }

    public final Calendar getLatestPassUseEnd() {
        return getLatestPassUseEnd(new GregorianCalendar());
    }

    // Returns the field itself, so changes made to the returned list are seen by this object.
    public final ArrayList<Pass> getLockedPasses() {
        return locked_passes;
    }

    public final ArrayList<Pass> getPasses() {
        return passes;
    }

    // Returns the highest-weight event of the first pass whose event UUID appears in every pass.
    // Returns null when there are no passes or no such event.
    protected PassEvent getWeightedPassEvent() {
        try {
            if (passes.isEmpty())
                return null;

            // Only the first pass supplies candidates; an event shared by all passes must be among
            // them.
            ArrayList<PassEvent> passEvents = passes.get(0).getPassEvents();

            // start selection sort (descending order)
            PassEvent[] events = new PassEvent[passEvents.size()];
            for (int i = 0; i < passEvents.size(); i++) {
                events[i] = passEvents.get(i);
            }
            // an index is only left once a pass over it makes no swaps
            for (int i = 0; i < events.length; ) {
                boolean hasSwaps = false;
                for (int j = i + 1; j < events.length; j++) {
                    if (events[i].getWeight() < events[j].getWeight()) {
                        PassEvent temp = events[j];
                        events[j] = events[i];
                        events[i] = temp;
                        hasSwaps = true;
                    }
                }
                if (!hasSwaps)
                    i++;
            }
            // end selection sort

            for (PassEvent event : events) {
            }

            // looking for passEvent present in all passes
            for (PassEvent event : events) {
                // Events are scanned in descending weight, so the first event found in every pass
                // is the heaviest shared one.
                boolean hasEventsInAllPasses = true;
                for (Pass pass : passes) {
                    ArrayList<PassEvent> passes_events = pass.getPassEvents();
                    boolean hasPassEvent = false;
                    for (PassEvent passes_event : passes_events) {
                        // Events are matched by the UUID of their underlying event, not by
                        // PassEvent identity.
                        if (event.getEvent().getUuid().equals(passes_event.getEvent().getUuid())) {
                            hasPassEvent = true;
                        }
                    }
                    if (!hasPassEvent)
                        hasEventsInAllPasses = false;
                }
                if (hasEventsInAllPasses)
                    return event;
            }
        } catch (java.lang.NullPointerException e) {
        }
        // Also reached when a NullPointerException, for instance from a missing event or UUID, is
        // raised during the search and swallowed by the catch above.
        return null;
    }

    // A pass with an empty allowed-status list imposes nothing; any other pass needs a user photo
    // whose status is in its list. An empty passes list returns true.
    protected final boolean hasPhotoRequirements() {
        for (Pass pass : passes) {
            if (pass.getAllowedPhotoStatuses().size() > 0) {
                if (TallatoSDK.SDKUtility.getUserPhoto() == null)
                    return false;
                else if (!pass.getAllowedPhotoStatuses().contains(TallatoSDK.SDKUtility.getUserPhoto().getStatus()))
                    return false;
            }
        }
        return true;
    }

    // Each pass that lists product enablers needs at least one of those UUIDs to match the product
    // UUID of some pass in the same list, itself included. For example, if pass A requires product
    // X, the check succeeds only when a pass with product UUID X is also held.
    protected final boolean hasRequiredEnablers() {
        for (Pass pass : passes) {
            ArrayList<String> productEnablers = pass.getProductEnablers();
            if (productEnablers.size() == 0)
                continue;
//            Found a pass that requires an enabler
            boolean hasEnabler = false;
            for (String product_uuid : productEnablers) {
                for (Pass current_pass : passes) {
                    if (current_pass.getProductUuid().equals(product_uuid)) {
                        hasEnabler = true;
                    }
                }
            }
            if (hasEnabler == false)
                return false;
        }
        return true;
    }

    // Checks at the current moment; an empty list counts as usable.
    protected final boolean isUsable() {
        return isUsable(new GregorianCalendar());
    }

    protected final boolean isUsableOffline() {
        return isUsableOffline(new GregorianCalendar());
    }

    // Returns false as soon as any pass reports itself activation restricted.
    protected final boolean passedActivationRestrictions(Calendar calendar) {
        for (Pass pass : passes) {
            if (pass.isPassActivationRestricted())
                return false;
        }
        return true;
    }

    @SuppressWarnings("unused")
    protected final void setPasses(ArrayList<Pass> passes) {
        this.passes = passes;
    }

    @Override
    public String toString() {
        return "Passes{" +
                "passes=" + passes +
                ", locked_passes=" + locked_passes +
                '}';
    }

    // Takes the minimum of each pass's own earliest use end at the given activation time. Passes
    // returning null are ignored, and the result is null if all of them do.
    public final Calendar getEarliestPassUseEnd(Calendar activationCalendar) {
        Calendar earliestPassUseEnd = null;
        for (Pass pass : passes) {
            Calendar expiration = pass.getEarliestPassUseEnd(activationCalendar);
            if (expiration != null) {
                if (earliestPassUseEnd == null || expiration.getTime().before(earliestPassUseEnd.getTime())) {
                    earliestPassUseEnd = expiration;
                }
            }
        }
        return earliestPassUseEnd;
    }

    // Takes the earliest of the per-pass latest V3 expirations, which is the moment at least one
    // pass reaches its latest V3 expiration.
    public final Calendar getEarliestV3Expiration(Calendar activationCalendar) {
        Calendar earliestExpiration = null;
        for (Pass pass : passes) {
            Calendar expiration = pass.getLatestV3Expiration(activationCalendar);
            if (expiration != null) {
                if (earliestExpiration == null || expiration.getTime().before(earliestExpiration.getTime())) {
                    earliestExpiration = expiration;
                }
            }
        }
        return earliestExpiration;
    }

    // Takes the maximum rather than the minimum: the latest use end among passes that report one.
    public final Calendar getLatestPassUseEnd(Calendar activationCalendar) {
        Calendar latestPassUseEnd = null;
        for (Pass pass : passes) {
            Calendar expiration = pass.getLatestPassUseEnd(activationCalendar);
            if (expiration != null) {
                if (latestPassUseEnd == null || expiration.getTime().after(latestPassUseEnd.getTime())) {
                    latestPassUseEnd = expiration;
                }
            }
        }
        return latestPassUseEnd;
    }

    // Every pass must be usable at the given time: one failure returns false, and an empty list
    // returns true.
    protected final boolean isUsable(Calendar activationCalendar) {
        for (Pass pass : passes) {
            if (!pass.isUsable(activationCalendar))
                return false;
        }
        return true;
    }

    protected final boolean isUsableOffline(Calendar activationCalendar) {
        for (Pass pass : passes) {
            if (!pass.isUsableOffline(activationCalendar))
                return false;
        }
        return true;
    }

    // Null arguments become empty lists, so the loops above can iterate without null checks.
    public Passes(ArrayList<Pass> passes, ArrayList<Pass> locked_passes) {
        this.passes = passes == null ? new ArrayList<Pass>() : passes;
        this.locked_passes = locked_passes == null ? new ArrayList<Pass>() : locked_passes;
    }
}
