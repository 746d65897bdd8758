/*
 * Handles DownloadManager completion broadcasts for GTFS feed downloads. For a successful download
 * it opens the file, attaches the descriptor to each feed in Updater.agencyFeeds whose download id
 * matches, and keeps it in pendingFiles. It then reports success or failure to a weakly held
 * GtfsCallback. The outcome lives in the downloadSucceeded field, so it carries over between
 * broadcasts received by the same instance.
 */
package co.tallato.gtfs;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.ParcelFileDescriptor;

import co.tallato.gtfs.DataObjects.GtfsCallback;
import co.tallato.gtfs.DataObjects.Updater;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

public  class GtfsReceiver extends BroadcastReceiver {

    private String tag = getClass().getSimpleName();
    private boolean downloadSucceeded = false;
    private ArrayList<ParcelFileDescriptor> pendingFiles = new ArrayList<>();
    /**
     * A weak reference, so the receiver does not keep the callback's owner alive; once the
     * callback is collected, no notification is sent.
     */
    private WeakReference<GtfsCallback> callback;

    private GtfsReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.tag(tag).d("onReceive()");

        //Add check to confirm that action refers to a download completion.
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

            Timber.tag(tag).d("Inside ACTION_DOWNLOAD_COMPLETE section");
            DownloadManager.Query query = new DownloadManager.Query();
            // A broadcast without the id extra falls back to 0, which the query then filters on.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            query.setFilterById(downloadId);
            Cursor cursor = Updater.downloadManager.query(query);
            // An id unknown to DownloadManager gives an empty cursor, which leaves
            // downloadSucceeded unchanged.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(columnIndex);
                if (DownloadManager.STATUS_SUCCESSFUL == status) {

                    downloadSucceeded = true;
                    ParcelFileDescriptor fileDescriptor = null;
                    try {

                        Timber.tag(tag).d("onReceive () downloadId :: " + downloadId);
                        // If opening fails, the exception is only logged: the download still
                        // counts as succeeded, but no feed gets a file.
                        fileDescriptor = Updater.downloadManager.openDownloadedFile(downloadId);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fileDescriptor != null) {
                        // Several feeds that share the download id all receive the same
                        // descriptor.
                        for (AgencyFeedObject feed : Updater.agencyFeeds) {
                            if (feed.getDownloadId() == downloadId) {
                                feed.setFile(fileDescriptor);
                                Timber.tag(tag).d("Match for download ID and Parcel File made: " + feed.getmName());
                            }
                        }
                        Timber.tag(tag).d("donwloaded size: " + fileDescriptor.getStatSize());
                        Timber.tag(tag).d(fileDescriptor.toString());

                        pendingFiles.add(fileDescriptor);
                        Timber.tag(tag).d("FileList size: " + pendingFiles.size());
                    }
                } else {
                    downloadSucceeded = false;
                    Timber.tag(tag).d("Error DL was bad.");
                }

            }
        }

        // any pending file descriptor is logged here
        Iterator<ParcelFileDescriptor> iterator = pendingFiles.iterator();
        // Only the first pending descriptor is logged, not the whole list.
        if (iterator.hasNext()) {
            Timber.tag(tag).d("Pending file: " + iterator.next());
        }

        // Runs for every broadcast, including ones with another action, which report the result of
        // the last processed download (false if none).
        if(callback!=null && callback.get()!=null){
            if(downloadSucceeded){
                callback.get().onCompleted();
            }else{
                callback.get().onError();
            }
        }
    }
}
