// Stand-in for SQLCipher for Android: thrown by the library for a database object that was left
// open; Android's SQLite never throws it.
package net.zetetic.database.sqlcipher;

public class DatabaseObjectNotClosedException extends RuntimeException {
    public DatabaseObjectNotClosedException() {
        super("Application did not close the cursor or database object that was opened here");
    }
}
