package co.tallato.data.data_store.local;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import rx.functions.Func1;

import timber.log.Timber;

public abstract class SQLCipherLocalStore extends LocalEntityStoreImpl {

    protected SQLiteDatabase database;

    protected SQLCipherLocalStore(Context context) {
        // Passes the application context so the registered receivers do not hold on to a
        // shorter-lived context.
        super(context.getApplicationContext());
    }

    /**
     * Synchronized with open and close so the null and open checks see a consistent database
     * reference.
     */
    private synchronized boolean isOpen() {
        return database != null && database.isOpen();
    }

    public synchronized void close() {
        if (isOpen()) {
            database.close();
            // Nulling the reference lets the next open() call onOpenRequested again.
            database = null;
        }
    }

    /**
     * Does nothing if already open, so repeated calls open the database only once.
     */
    public synchronized void open() {
        if (!isOpen()) {
            onOpenRequested();
        }
    }

    /**
     * Subclasses must assign database here; open() holds the lock while this runs.
     */
    protected abstract void onOpenRequested();

    /**
     * Takes a cursor, and a function to map it, and returns a list of items.
     *
     * @param cursor The cursor object containing the rows
     * @param mapper converts one row of a cursor to an object.
     * @param <T> The type to which to map.
     * @return the mapped items, empty if there is no cursor or no rows
     */
    protected static <T> List<T> mapToList(Cursor cursor, Func1<Cursor , T> mapper) {
        final List<T> list = new ArrayList<>();
        // The cursor is closed on every path that has one, so callers must not use it afterwards.
        if (cursor == null) {
            // There was an error, and a cursor wasn't even produced.
            return list;
        } else if (cursor.getCount() == 0) {
            // There were no results from the query, return early.
            cursor.close();
            return list;
        }
        try {
            // Iterates from before the first row; a cursor already moved forward would skip rows.
            while (cursor.moveToNext()) {
                list.add(mapper.call(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns the first row mapped, or null when there is no cursor, no rows, or the mapper
     * throws; extra rows are ignored.
     */
    protected static <T> T mapToOne(Cursor cursor, Func1<Cursor , T> mapper) {
        T item = null;
        if (cursor == null) {
            // There was an error, and a cursor wasn't even produced.
            Timber.d("User photo cursor is null");
            return null;
        } else if (cursor.getCount() == 0) {
            // There were no results from the query, return early.
            cursor.close();
            return null;
        } else {
            cursor.moveToFirst();
        }
        try {
            cursor.moveToFirst();
            // Mapper exceptions are logged and swallowed, so callers see null rather than an
            // error.
            item = mapper.call(cursor);
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            cursor.close();
        }
        return item;
    }
}
