/*
 * Process-wide static lists of agency feed objects, shared by any code that reaches GtfsUpdater.
 */
package co.tallato.gtfs;

import java.util.ArrayList;
import java.util.List;

public class GtfsUpdater {

    private static ArrayList<AgencyFeedObject> pendingFeeds = new ArrayList<>();

    public static List<AgencyFeedObject> feedList = new ArrayList<>();
    public static ArrayList<AgencyFeedObject> feedObjects = new ArrayList<>();
}
