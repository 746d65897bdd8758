/*
 * Opens an SQLite database through SQLiteOpenHelper and, for the database named GTFS.db, replaces
 * the file with the copy bundled in the app assets whenever the helper reports it as new or
 * outdated. The constructor opens the database once so that onCreate or onUpgrade can clear
 * databaseReady. copyDatabase then streams the asset over the file, and setDatabaseVersion stamps
 * it with version 3 so that later opens do not trigger an upgrade again.
 */
package co.tallato.gtfs;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class AssetsDb extends SQLiteOpenHelper
{

    /**
     * Starts true and is cleared only by onCreate or onUpgrade during the constructor's first
     * open; it decides whether the asset copy runs.
     */
    private boolean databaseReady = true;
    protected Context context;

    public AssetsDb(Context context, String dbName)
    {

        super(context, dbName, null, 3);

        this.context = context;

        SQLiteDatabase db = null;
        try {
            // This open is what runs onCreate (no file yet) or onUpgrade (stored version below 3).
            // Closing the database before the copy keeps the helper from holding the file that is
            // about to be overwritten.
            db = this.getReadableDatabase();
            if (db != null) {
                db.close();
            }

            File dbFile = context.getDatabasePath(dbName);
            // Any other database name never gets an asset copy, even when it is created fresh.
            if (!databaseReady && dbName.equals("GTFS.db")) {
                copyDatabase(dbName, dbFile);
            }

        }
        catch (SQLiteException exception) {
            exception.printStackTrace();
        }
        finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // called when there is no database yet
        databaseReady = false;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // regardless of old or new version copy the gtfs database from assets
        databaseReady = false;
    }

    private void copyDatabase(String dbName, File dbFile) {

        Timber.tag("AssetsDb").i("Opening: " + dbName);

        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {

            inputStream = assetManager.open(dbName);
            outputStream = new FileOutputStream(dbFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        }
        catch (IOException exception) {
            exception.printStackTrace();
            // Removing the partial file means the next open finds no database, runs onCreate and
            // retries the copy; databaseReady stays false.
            dbFile.delete();
            return;
        }
        finally {

            if (inputStream != null) {

                try {
                    inputStream.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }

            if (outputStream != null) {

                try {
                    outputStream.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }

        // Runs only after a complete copy, stamping the copied file with version 3.
        setDatabaseVersion(dbFile);
        databaseReady = true;
    }

    private void setDatabaseVersion(File dbFile) {

        //set our current database version
        int dbVersion = 3;
        SQLiteDatabase db = null;
        try{
            db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
            // user_version is the number SQLiteOpenHelper compares with the 3 passed to super, so
            // a file stamped with 3 opens later without calling onUpgrade.
            db.execSQL("PRAGMA user_version = " + dbVersion);
        }
        catch (SQLiteException exception){
            exception.printStackTrace();
        }
        finally {

            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

}
