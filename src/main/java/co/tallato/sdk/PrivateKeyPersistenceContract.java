/*
 * Holds the table and column names shared by the key database helper and manager; the private
 * constructor blocks instances.
 */
package co.tallato.sdk;

import android.provider.BaseColumns;

class PrivateKeyPersistenceContract {

    private PrivateKeyPersistenceContract() {
    }

    /**
     * Implements BaseColumns, but the created table has its own id column and no _ID column.
     */
    abstract static class PrivateKeyEntry implements BaseColumns {
        static final String ID = "id";
        static final String VALID_FROM = "valid_from";
        static final String VALID_TO = "valid_to";
        static final String ENCRYPTED_PRIVATE_KEY = "encrypted_private_key";
        static final String IV = "iv";
        static final String SIGNATURE_KEY_VERSION = "signature_key_version";
        static final String CACHED_PRIVATE_KEY_TABLE = "CachedPrivateKey";
    }

}
