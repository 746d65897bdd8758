/*
 * Holds shared static lists of agency feeds and a DownloadManager slot that any code can read or
 * replace; downloadManager stays null until something assigns it.
 */
package co.tallato.gtfs.DataObjects;

import android.app.DownloadManager;

import co.tallato.gtfs.AgencyFeedObject;

import java.util.ArrayList;
import java.util.List;

public class Updater {


    private static ArrayList<AgencyFeedObject> feedCache = new ArrayList<>();
    public static List<AgencyFeedObject> agencyFeeds = new ArrayList<>();
    public static ArrayList<AgencyFeedObject> pendingFeeds = new ArrayList<>();
    public static DownloadManager downloadManager;


}
