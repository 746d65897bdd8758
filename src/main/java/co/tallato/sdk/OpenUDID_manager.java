/*
 * Resolves a device id once per process: sync reads the stored value, or derives and stores a new
 * one, then keeps it in a static field that isInitialized and getOpenUDID read. Until sync has
 * run, getOpenUDID returns null.
 */
package co.tallato.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Open device id: kept in the app's preferences after the first sync, taken from the Android ID
 * or, when that is missing or known to be shared, made at random.
 */
public class OpenUDID_manager {
    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";
    private static String sOpenUDID;

    public static synchronized void sync(Context context) {
        if (sOpenUDID != null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(PREF_KEY, null);
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null id, the one listed literal, or an id shorter than 15 characters is replaced
            // by 64 random bits in hex. Because toString(16) drops leading zeros, the result can
            // be shorter than 16 characters.
            if (id == null || id.equals("9774d56d682e549c") || id.length() < 15) {
                id = new BigInteger(64, new SecureRandom()).toString(16);
            }
            sp.edit().putString(PREF_KEY, id).apply();
        }
        sOpenUDID = id;
    }

    public static synchronized boolean isInitialized() {
        return sOpenUDID != null;
    }

    public static synchronized String getOpenUDID() {
        return sOpenUDID;
    }
}
