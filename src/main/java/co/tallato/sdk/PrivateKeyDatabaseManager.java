/*
 * Stores key records in an SQLCipher database that is opened with the OAuth token as its password,
 * through one process-wide instance. Each operation opens a connection through getSafeDb and
 * closes it when done. Reads return every row, saves replace rows that share an id, delete empties
 * the table, and deleteAll removes the database file.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class PrivateKeyDatabaseManager {

    private static final String TAG = "PrivateKeyDatabaseManager";

    private final PrivateKeyDbHelper dbHelper;
    /**
     * The columns read by getPrivateKeys and joined into its SELECT list; each must exist in the
     * table schema.
     */
    private final String[] projection = {
            PrivateKeyPersistenceContract.PrivateKeyEntry.ID,
            PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_FROM,
            PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_TO,
            PrivateKeyPersistenceContract.PrivateKeyEntry.ENCRYPTED_PRIVATE_KEY,
            PrivateKeyPersistenceContract.PrivateKeyEntry.IV,
            PrivateKeyPersistenceContract.PrivateKeyEntry.SIGNATURE_KEY_VERSION
    };

    private String oauthToken;
    private Context context;
    /**
     * Reassigned on each call by delete, getPrivateKeys and savePrivateKeys, and closed before
     * they return.
     */
    private SQLiteDatabase database;

    private static PrivateKeyDatabaseManager INSTANCE;

    /**
     * The native library is loaded before the helper is built, because the SQLCipher classes need
     * it.
     */
    private PrivateKeyDatabaseManager(Context context, String oauthToken) {
        System.loadLibrary("sqlcipher");
        this.oauthToken = oauthToken;
        dbHelper = new PrivateKeyDbHelper(context, this.oauthToken);
    }

    /**
     * Only the first call builds the instance; later calls ignore their context and token, so a
     * new token does not reopen the database.
     */
    public static synchronized PrivateKeyDatabaseManager getInstance(Context context, String oauthToken) {
        if (INSTANCE == null) {
            INSTANCE = new PrivateKeyDatabaseManager(context, oauthToken);
            INSTANCE.context = context;
        }
        return INSTANCE;
    }

    /**
     * On SQLiteException, the helper, database name, token and mode are passed to
     * Utils.handleDbException, and the database it returns is used instead.
     */
    private SQLiteDatabase getSafeDb(boolean writeable) {
        try {
            return writeable ? dbHelper.getWritableDatabase() : dbHelper.getReadableDatabase();
        } catch (SQLiteException e) {
            return Utils.handleDbException(dbHelper, context, PrivateKeyDbHelper.DATABASE_NAME, this.oauthToken, writeable, TAG);
        }
    }

    /**
     * Removes every key row but keeps the table and the file.
     */
    void delete() {
        database = getSafeDb(true);
        database.execSQL("DELETE FROM " + PrivateKeyPersistenceContract.PrivateKeyEntry.CACHED_PRIVATE_KEY_TABLE);
        database.close();
    }

    /**
     * Takes the file path from an open connection, closes it, then deletes the file. Exceptions
     * are printed and swallowed, and the result of File.delete is not checked.
     */
    void deleteAll() {
        try {
            SQLiteDatabase database = getSafeDb(true);
            String databasePath = database.getPath();
            File databaseFile = new File(databasePath);
            database.close();
            databaseFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no ORDER BY, so rows come back in SQLite's order; an empty table gives an empty list.
     */
    public List<PrivateKey> getPrivateKeys() {
        database = getSafeDb(false);
        String query = String.format("SELECT %s FROM %s", TextUtils.join(",", projection), PrivateKeyPersistenceContract.PrivateKeyEntry.CACHED_PRIVATE_KEY_TABLE);
        Cursor cursor = this.database.rawQuery(query, null);

        List<PrivateKey> keys = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns are found by name, so the order of the projection does not matter.
            String id = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.ID));
            String validFrom = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_FROM));
            String validTo = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_TO));
            String encryptedPrivateKey = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.ENCRYPTED_PRIVATE_KEY));
            String iv = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.IV));
            String signatureKeyVersion = cursor.getString(cursor.getColumnIndex(PrivateKeyPersistenceContract.PrivateKeyEntry.SIGNATURE_KEY_VERSION));

            keys.add(new PrivateKey(id, validFrom, validTo, encryptedPrivateKey, iv, signatureKeyVersion));
        }

        cursor.close();
        database.close();
        return keys;
    }

    /**
     * replace is an insert-or-replace on the id primary key, so a key with an existing id
     * overwrites that row.
     */
    void savePrivateKeys(List<PrivateKey> privateKeys) {
        database = getSafeDb(true);
        for (PrivateKey privateKey : privateKeys) {
            ContentValues values = new ContentValues();
            values.put(PrivateKeyPersistenceContract.PrivateKeyEntry.ID, privateKey.getId());
            values.put(PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_FROM, privateKey.getValidFrom());
            values.put(PrivateKeyPersistenceContract.PrivateKeyEntry.VALID_TO, privateKey.getValidTo());
            values.put(PrivateKeyPersistenceContract.PrivateKeyEntry.ENCRYPTED_PRIVATE_KEY, privateKey.getEncryptedPrivateKey());
            values.put(PrivateKeyPersistenceContract.PrivateKeyEntry.IV, privateKey.getIv());
            values.put(PrivateKeyPersistenceContract.PrivateKeyEntry.SIGNATURE_KEY_VERSION, privateKey.getSignatureKeyVersion());

            database.replace(PrivateKeyPersistenceContract.PrivateKeyEntry.CACHED_PRIVATE_KEY_TABLE, null, values);
        }

        database.close();
    }

}
