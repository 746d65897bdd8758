// Stand-in for SQLCipher for Android: the connection handed to SQLiteDatabaseHook, over Android's
// SQLite. Statements run as given.
package net.zetetic.database.sqlcipher;

import android.database.DatabaseUtils;
import android.os.CancellationSignal;

public final class SQLiteConnection {

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteConnection(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** First column of the first row; throws SQLiteDoneException when the statement gives no row. */
    public long executeForLong(String sql, Object[] bindArgs, CancellationSignal cancellationSignal) {
        String[] args = null;
        if (bindArgs != null) {
            args = new String[bindArgs.length];
            for (int i = 0; i < bindArgs.length; i++) {
                // Every argument is bound as text and the cancellation signal is ignored, unlike
                // SQLCipher, which binds each argument by its type.
                args[i] = bindArgs[i] == null ? null : String.valueOf(bindArgs[i]);
            }
        }
        return DatabaseUtils.longForQuery(db, sql, args);
    }
}
