/*
 * Creates the key table the first time the SQLCipher database is opened, using the OAuth token as
 * the password.
 */
package co.tallato.sdk;

import android.content.Context;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

class PrivateKeyDbHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = ".p";
    private static final int DATABASE_VERSION = 313;
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    private static final String NOT_NULL = " NOT NULL";
    private static final String CREATE_PRIVATE_KEY_TABLE =
            "CREATE TABLE IF NOT EXISTS " + PrivateKeyPersistenceContract.PrivateKeyEntry.CACHED_PRIVATE_KEY_TABLE + " (" +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.ID + TEXT_TYPE + " PRIMARY KEY" + NOT_NULL + COMMA_SEP +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_FROM + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_TO + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.ENCRYPTED_PRIVATE_KEY + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.IV + TEXT_TYPE + COMMA_SEP +
                    PrivateKeyPersistenceContract.PrivateKeyEntry.SIGNATURE_KEY_VERSION + TEXT_TYPE +
                    ");";

    PrivateKeyDbHelper(Context context, String oauthToken) {
        // Passes the name, the token as password, no cursor factory, version 313, minimum
        // supported version 1, no error handler or hook, and write-ahead logging off.
        super(context, DATABASE_NAME, oauthToken, null, DATABASE_VERSION, 1, null, null, false);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is a NOT NULL text primary key, which the manager's replace depends on to overwrite
        // rows; the other columns are nullable text.
        db.execSQL(CREATE_PRIVATE_KEY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
