/*
 * Keeps a local GTFS SQLite database current by comparing a remote feed version with the local one
 * and, when the remote one is newer, downloading a zipped database through the system
 * DownloadManager. update() is the entry point. It first finishes any download whose id is stored
 * in shared preferences, then moves a staged gtfs_update.db into place as GTFS.db, and then may
 * start VersionCheck. VersionCheck enqueues the download and registers downloadReceiver, which
 * hands the finished file to ProcessGtfsZip. Both that path and update() run decompressZip and
 * then stageGtfsDatabase. The stored download id and the receiverRegistered flag are the state
 * shared between these paths, and the id is reset to -1 once its download is removed.
 */
package co.tallato.gtfs;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import timber.log.Timber;

public class GtfsUpdater_new {

	/**
	 * Single shared updater created by getInstance; once it is set, the arguments of later
	 * getInstance calls are ignored.
	 */
	private static GtfsUpdater_new instance;
	private Context context;
	private GtfsDb db;
	private String feedUrl;
	/**
	 * Static, so the constructor overwrites it with the URL given to the first instance; feedUrl
	 * holds the same value and is what the version check and download use.
	 */
	private static String baseUrl = "https://feeds.example/gtfs";
	/**
	 * Stops update() from registering downloadReceiver a second time; it is set true on every
	 * registration and false whenever the receiver unregisters itself.
	 */
	private boolean receiverRegistered;
	private final static String logTag = GtfsUpdater.class.getSimpleName();

	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			Timber.tag(logTag + ".onReceive()").d("receiver.onReceive() fired");

			// Only download-complete broadcasts are handled, and the download looked up is the one
			// whose id VersionCheck stored in preferences; the intent's extras are not read.
			if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
				DownloadManager.Query q = new DownloadManager.Query();
				SharedPreferences preferences = GtfsUpdater_new.this.context.getSharedPreferences("gtfs_updater_prefs", Context.MODE_PRIVATE);
				// -1 is the "no pending download" marker used throughout this class.
				long downloadId = preferences.getLong("gtfs_updater_download_id", -1);
				q.setFilterById(downloadId);

				DownloadManager dm = (DownloadManager) GtfsUpdater_new.this.context.getSystemService(Context.DOWNLOAD_SERVICE);
				Cursor c = dm.query(q);
				// An empty cursor, meaning the manager has no download with that id, leaves the
				// receiver registered and does nothing.
				if (c.moveToFirst()) {
					int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

					// DL went ok
					if (status == DownloadManager.STATUS_SUCCESSFUL) {

						// Unregister receiver
						GtfsUpdater_new.this.context.unregisterReceiver(this);
						// Unregistering before processing means later completion broadcasts go
						// unhandled until update() or VersionCheck registers the receiver again.
						receiverRegistered = false;

						ParcelFileDescriptor fd = null;

						try {
							// If opening fails, fd stays null, nothing is processed and the stored
							// id is kept, so a later update() finds the download successful and
							// processes it there.
							fd = dm.openDownloadedFile(downloadId);
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (fd != null) {
							// onReceive runs on the main thread for a receiver registered without
							// a Handler, so unzipping and staging are handed to ProcessGtfsZip to
							// run in the background.
							Timber.tag(logTag + ".receiver").d("donwloaded size: " + fd.getStatSize());

							// Process downloaded file
							new ProcessGtfsZip().execute(fd);
						}
					} else if (status == DownloadManager.STATUS_FAILED) {

						int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));

						// Unregister receiver
						GtfsUpdater_new.this.context.unregisterReceiver(this);
						receiverRegistered = false;

						// Delete failed download
						dm.remove(downloadId);
						// Removing the failed download and resetting the id lets the next update()
						// run a fresh version check and start a new download.
						SharedPreferences.Editor preferences_ed = preferences.edit();
						preferences_ed.putLong("gtfs_updater_download_id", -1);
						preferences_ed.commit();

						// Log error reason.
						Timber.tag(logTag + ".receiver").d("Error DL was bad." + "Reason code " + reason);
					}
				}
			}
		}
	};

	/**
	 * Only reachable through getInstance; receiverRegistered starts false because nothing has been
	 * registered yet.
	 */
	private GtfsUpdater_new(Context c, String u) {
		context = c;
		baseUrl = u;
		feedUrl = baseUrl;

		Timber.tag(logTag).i("GtfsUpdater_new: " + feedUrl);
		receiverRegistered = false;
		db = new GtfsDb(context);
	}

	/**
	 * Deletes each database in the app's database list whose name contains "-update.db" or starts
	 * with "null"; all other databases, including GTFS.db, are kept.
	 */
	private void delDownloadedDbsFiles() {
		Timber.tag(logTag).i("Deleting databases that are no longer needed...");
		for (String dbName : context.databaseList()) {
			boolean dbFileExists = context.getDatabasePath(dbName).exists();
			boolean deleteConditions = dbName.contains("-update.db") || dbName.startsWith("null");

			if (deleteConditions && dbFileExists) {
				context.deleteDatabase(dbName);
			}
		}
		Timber.tag(logTag).i("Deletion of databases complete.");
	}

	private boolean decompressZip(ParcelFileDescriptor fd) {
		// Extraction target inside the app cache; stageGtfsDatabase reads sqlite.db from this same
		// folder.
		String folderName = context.getCacheDir().getAbsolutePath() + "/gtfs-update";

		Timber.tag(logTag).e("decompressZip: working Path : " + folderName);

		Timber.tag(logTag + ".decompressZip()").d("begin decompressZip()");

		boolean decompressOk = false;

		// Make sure folder to store our extracted files exists
		File folder = new File(folderName);
		// A missing folder is created, and an existing one has its direct children deleted so that
		// files from an earlier extraction do not remain.
		if (folder.isDirectory() == false) {
			Timber.tag(logTag + ".decompressZip()").d("create working dir " + folderName);
			folder.mkdir();
		} else {
			File[] files = folder.listFiles();
			if (files != null) {
				for (File f : files) {
					f.delete();
				}
			}
		}

		try {
			FileInputStream gtfsZipIn = new FileInputStream(fd.getFileDescriptor());
			BufferedInputStream buf = new BufferedInputStream(gtfsZipIn);
			ZipInputStream zipIn = new ZipInputStream(buf);

			ZipEntry entry = null;

			// Each file entry is written to the folder plus "/" plus the entry name, and directory
			// entries are skipped, so an entry such as "a/b.txt" needs folder "a" to exist already
			// or the FileOutputStream throws and the whole method returns false.
			while ((entry = zipIn.getNextEntry()) != null) {

				Timber.tag(logTag + ".decompressZip()").d("Decompressing " + entry.getName());

				if (entry.isDirectory() == false) {
					int count;
					int BUFFER_SIZE = 2048;
					byte data[] = new byte[BUFFER_SIZE];
					String currentFile = folderName + "/" + entry.getName();

					File destFile = new File(currentFile);
					// Throws before any bytes are written when the entry resolves outside the
					// cache directory; the catch below then turns this into a false result for the
					// whole extraction.
					ensureZipPathSafety(destFile, context.getCacheDir().getCanonicalPath());

					FileOutputStream fileOutputStream = new FileOutputStream(currentFile);
					BufferedOutputStream bufferOutputStream = new BufferedOutputStream(fileOutputStream, BUFFER_SIZE);

					// Copies the entry in 2048-byte chunks until read returns -1 at the end of
					// that entry.
					while ((count = zipIn.read(data, 0, BUFFER_SIZE)) != -1) {
						fileOutputStream.write(data, 0, count);
					}

					zipIn.closeEntry();
					bufferOutputStream.flush();
					bufferOutputStream.close();
					fileOutputStream.flush();
					fileOutputStream.close();
				}
			}
			zipIn.close();
			// Reached only when every entry was read and written without an exception; any failure
			// leaves decompressOk false.
			decompressOk = true;
		} catch (Exception e) {
			e.printStackTrace();
			decompressOk = false;
			Timber.tag(logTag + ".decompressZip()").d("exception " + e.getMessage());
		}

		Timber.tag(logTag + ".decompressZip()").d("end decompressZip()");

		return decompressOk;
	}
	/**
	 * getCanonicalPath resolves ".." and symbolic links before a plain string-prefix test. For
	 * example, an entry "../../../x" under cache/gtfs-update resolves above the cache directory
	 * and throws SecurityException.
	 */
	private void ensureZipPathSafety(final File outputFile, final String destDirectory) throws Exception {
		String outputFilePath = outputFile.getCanonicalPath();

		if (!outputFilePath.startsWith(destDirectory)) {
			throw new SecurityException(String.format("Found Zip Path Traversal Vulnerability with %s", destDirectory));
		}
	}

	/**
	 * Not synchronized, and only the first call's context and URL are ever used.
	 */
	public static GtfsUpdater_new getInstance(Context c, String u) {
		if (instance == null) {
			instance = new GtfsUpdater_new(c, u);
		}
		return instance;
	}

	/**
	 * Copies the extracted sqlite.db into the app database directory as gtfs_update.db, validates
	 * it, and then renames it to GTFS.db or deletes it. The result reports whether the copy, open
	 * and integrity check succeeded.
	 */
	private boolean stageGtfsDatabase() {
		String folderName = context.getCacheDir().getAbsolutePath() + "/gtfs-update";

		Timber.tag(logTag).e("stageGtfsDatabase: "+folderName);

		File source = new File(folderName + "/sqlite.db");
		File destination = context.getDatabasePath("gtfs_update.db");
		FileInputStream in = null;
		OutputStream out = null;
		boolean operationSuccessful = false;
		try {
			in = new FileInputStream(source);
			out = new FileOutputStream(destination);
			byte[] buffer = new byte[1024];
			int length;
			// The condition "> 0" ends the loop when read returns -1 at end of file.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			out.flush();
			operationSuccessful = true;
		} catch (IOException e) {
			e.printStackTrace();
			operationSuccessful = false;
		} finally {
			// Both streams are closed in finally so that a failed copy still releases them; errors
			// while closing are ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e1) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e1) {
				}
			}
		}

		// Update user_version to 3, only if the copy succeeded
		if (operationSuccessful == true) {

			// A corrupt file fails to open here
			SQLiteDatabase database = null;
			try {
				database = SQLiteDatabase.openDatabase(destination.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
				// isDatabaseIntegrityOk runs SQLite's integrity check. A failed check leaves
				// user_version unchanged and sends the file to deletion below.
				if (database.isDatabaseIntegrityOk()) {
					database.execSQL("PRAGMA user_version = 3");
				} else {
					operationSuccessful = false;
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
				operationSuccessful = false;
			} finally {
				// Closed in finally so that the file is released on both the success and the
				// exception path before it is renamed or deleted.
				if (database != null && database.isOpen()) {
					database.close();
				}
			}
		}

		// Move the staged database into place
		File oldDestination = destination;
		if (operationSuccessful) {
			destination = context.getDatabasePath("GTFS.db");

			Timber.tag(logTag+".stageGtfsDatabase()").d("Renaming "+oldDestination.getAbsolutePath()+" to "+destination.getAbsolutePath());

			// The boolean from renameTo is not used, so the method still returns true if the move
			// fails; gtfs_update.db then still exists and update() tries the same rename on its
			// next call.
			oldDestination.renameTo(destination);
		} else {
			Timber.tag(logTag+".stageGtfsDatabase()").d("Discarding "+oldDestination.getAbsolutePath());

			// deleteDatabase removes gtfs_update.db together with the companion files SQLite keeps
			// under that name.
			context.deleteDatabase("gtfs_update.db");
		}

		return operationSuccessful;

	}
	/**
	 * Fetches feed_info.txt from the URL passed to execute() and reports whether its version is
	 * newer than the local database's; onPostExecute starts the sqlite.zip download when it is.
	 */
	private class VersionCheck extends AsyncTask<String, Void, Boolean> {

		@Override
		protected Boolean doInBackground(String... params) {
			InputStream is = null;
			String result = "";
			// Stays 0 if the request fails or the body is empty, so a download is requested then
			// only if the local version is below 0.
			double remoteVersion = 0d;
			double localVersion;
			AgencyFeedObject feed_info;

			HttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(params[0] + "/feed_info.txt");
			HttpResponse response;

			try {
				response = FirebasePerfHttpClient.execute(httpclient, httpget);
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					is = entity.getContent();
					BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

					StringBuilder sb = new StringBuilder();
					String line = null;
					while ((line = reader.readLine()) != null) {
						// Every line, including the last, gets a trailing comma, so the header row
						// and the value row become one comma-separated string.
						sb.append(line + ",");
						Timber.tag(logTag).d("Result: " + sb.toString());
					}

					result = sb.toString();

					if (!result.equals("")) {
						// Splits on commas outside double quotes, and the -1 limit keeps empty
						// fields. Example: header "a,b" and row "1,2" give "a,b,1,2,", which
						// splits into [a, b, 1, 2, ""].
						String[] items = result.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
						// The first half of the items become keys and the second half become
						// values. With the five items above, k starts at 2 and the loop runs
						// twice, mapping a to 1 and b to 2 and dropping the trailing empty item;
						// this pairing fits only one header line plus one value line of equal
						// width.
						int k = items.length / 2;
						int v = 0;
						feed_info = new AgencyFeedObject();

						for (int i = 1; i <= items.length / 2; i++) {
							Timber.tag(logTag).d("v = " + k + " k = " + v);

							feed_info.values.put(items[v], items[k]);
							k++;
							v++;
						}
						feed_info.init();
						remoteVersion = feed_info.getmDoubleAvailableVersion();
						is.close();
					}

				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The local version comes from a fresh GtfsDb that is closed right away, not from the
			// db field.
			GtfsDb localDb = new GtfsDb(context);
			localVersion = localDb.getVersion();
			localDb.close();

			Timber.tag(logTag + ".VersionCheck").d("localVersion: " + localVersion + "remoteVersion: " + remoteVersion);

			// A strict comparison: equal versions mean no download.
			return localVersion < remoteVersion;
		}

		@Override
		protected void onPostExecute(Boolean needsUpdate) {

			if (needsUpdate) {
				Timber.tag(logTag).d("onPostExecute: update available");

				try {
					DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
					// The zip is fetched from feedUrl + "/sqlite.zip", beside feed_info.txt.
					DownloadManager.Request request = new DownloadManager.Request(Uri.parse(feedUrl + "/sqlite.zip"));
					long downloadId = dm.enqueue(request);

					// Register for receiver event
					context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
					receiverRegistered = true;

					// Try saving download id to disk
					SharedPreferences preferences = context.getSharedPreferences("gtfs_updater_prefs", Context.MODE_PRIVATE);
					// The id is persisted so that downloadReceiver can look it up and update() can
					// resume handling this download after the process restarts.
					SharedPreferences.Editor edit = preferences.edit();
					edit.putLong("gtfs_updater_download_id", downloadId);
					edit.commit();

				} catch (IllegalArgumentException e) {
					// Any exception from enqueueing, registering or saving is only printed; if it
					// happens before the commit, no id is stored and the next update() starts
					// over.
					e.printStackTrace();
				}
				catch (NullPointerException e) {
					e.printStackTrace();
				}
				catch (RuntimeException e) {
					e.printStackTrace();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Used by downloadReceiver: extracts the downloaded zip, stages the database, then removes the
	 * download and clears the stored id whatever the outcome.
	 */
	private class ProcessGtfsZip extends AsyncTask<ParcelFileDescriptor, Void, Boolean> {

		@Override
		protected Boolean doInBackground(ParcelFileDescriptor... f) {

			Timber.tag(logTag).d("doInBackground: start unzipping and processing");

			if (decompressZip(f[0])) {
				// The staging result is not used; a failed stage has already deleted
				// gtfs_update.db.
				stageGtfsDatabase();
			}

			// Completely remove download download
			SharedPreferences preferences = context.getSharedPreferences("gtfs_updater_prefs", Context.MODE_PRIVATE);
			long downloadId = preferences.getLong("gtfs_updater_download_id", -1);
			DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			// Removed even when extraction failed, so a bad zip is not reprocessed from the stored
			// id; the next VersionCheck downloads again if the remote version is still newer.
			dm.remove(downloadId);
			SharedPreferences.Editor preferences_ed = preferences.edit();
			preferences_ed.putLong("gtfs_updater_download_id", -1);
			preferences_ed.commit();

			// Always TRUE, so onPostExecute always logs the version and runs
			// delDownloadedDbsFiles.
			return Boolean.TRUE;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				// Opens a new GtfsDb only to read its version for the log.
				Timber.tag(logTag).e("onPostExecute: DB version : "+ new GtfsDb(context).getVersion());
				delDownloadedDbsFiles();
			}
		}
	}

	/**
	 * Method to initiate the GTFS update check process
	 */
	public GtfsUpdater_new update() {
		return update(true);
	}

	/**
	 * With reloadCities false, the method only finishes a stored download and moves a staged
	 * database into place, without contacting the feed server.
	 */
	public GtfsUpdater_new update(boolean reloadCities) {
		long downloadId;
		DownloadManager dm;

		Timber.tag(logTag + ".update()").d("GTFS update starting..");

		// Check if a file was downloaded previously and processed it
		SharedPreferences preferences = context.getSharedPreferences("gtfs_updater_prefs", Context.MODE_PRIVATE);
		downloadId = preferences.getLong("gtfs_updater_download_id", -1);

		// A stored id means a download was started earlier, possibly before the process restarted.
		if (downloadId != -1) {
			Timber.tag(logTag + ".update()").d("DownloadId was stored, checking download status");

			// We have a downloadId, we wait there was a download we were waiting
			// for, now we need to get the file, hence making sure it download was
			// ok
			DownloadManager.Query q = new DownloadManager.Query();
			q.setFilterById(downloadId);
			dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			Cursor c = dm.query(q);

			// If the manager no longer knows the id, the cursor is empty and the stored id is left
			// unchanged.
			if (c.moveToFirst()) {

				int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

				// DL was ok, we need to process the downloaded file
				if (status == DownloadManager.STATUS_SUCCESSFUL) {

					Timber.tag(logTag + ".update()").d("Download is finished, unpacking..");

					ParcelFileDescriptor fd = null;
					try {
						// Unlike the receiver path, extraction and staging here run on the thread
						// that called update().
						fd = dm.openDownloadedFile(downloadId);
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (fd != null) {
						// Process downloaded file
						if (decompressZip(fd)) {
							stageGtfsDatabase();
						}

						// Completely remove download download
						dm.remove(downloadId);

						SharedPreferences.Editor preferences_ed = preferences.edit();
						preferences_ed.putLong("gtfs_updater_download_id", -1);
						preferences_ed.commit();
					}
				} else if (status != DownloadManager.STATUS_FAILED) {
					Timber.tag(logTag + ".update()").d("Download is still pending..");

					if (!receiverRegistered) {
						Timber.tag(logTag + ".update()").d("Download is still pending, registering receiver");

						context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
						receiverRegistered = true;
					}

					return this;
				} else {
					// After cleanup, this case falls through to the rename and version check
					// below, which may enqueue a new download.
					Timber.tag(logTag + ".update()").d("Download failed, removing and retrying..");

					// Delete failed download
					dm.remove(downloadId);
					SharedPreferences.Editor preferences_ed = preferences.edit();
					preferences_ed.putLong("gtfs_updater_download_id", -1);
					preferences_ed.commit();
				}

			}
		}

		// The update file is the possible new DB
		File db = context.getDatabasePath("gtfs_update.db");
		// Any gtfs_update.db still present is moved to GTFS.db before the version check reads the
		// local version.
		if (db.exists()) {
			File destination = context.getDatabasePath("GTFS.db");

			Timber.tag(logTag+".update()").d("Renaming "+db.getAbsolutePath()+" to "+destination.getAbsolutePath());

			db.renameTo(destination);
		}

		if (reloadCities) {
			// VersionCheck runs asynchronously, so update() returns before the check or any
			// download finishes.
			new VersionCheck().execute(feedUrl);
		}

		return this;
	}

}
