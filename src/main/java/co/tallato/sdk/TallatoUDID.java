package co.tallato.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Process-wide device id holder, persisted in private shared preferences so it survives restarts
 * but not a data clear.
 */
public class TallatoUDID {
    private static final String PREFS_NAME = "TallatoUDID";
    private static final String UDID_PREF_KEY = "udid";
    private static final String DEFAULT_UDID_SOURCE_KEY = "default_udid_source";
    private static TallatoUDID mTallatoUdid;
    private String mUdid;
    private boolean mDefaultUDIDSource;

    /**
     * This private constructor loads id from application shared preferences first and
     * otherwise takes the Android ID or generates a random one (this is going to be only called once),
     * NOTE: this works as long as the application data are not cleared
     */
    private TallatoUDID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uDID = sp.getString(UDID_PREF_KEY, null);
        mDefaultUDIDSource = sp.getBoolean(DEFAULT_UDID_SOURCE_KEY, false);
        if (uDID == null) {
            uDID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null, that one fixed value, or an id shorter than 15 chars is replaced by a random
            // 64-bit value. In hex that is up to 16 digits, with leading zeros dropped.
            if (uDID == null || uDID.equals("9774d56d682e549c") || uDID.length() < 15) {
                SecureRandom sr = new SecureRandom();
                uDID = new BigInteger(64, sr).toString(16);
            }
            SharedPreferences.Editor spEdit = sp.edit();
            spEdit.putString(UDID_PREF_KEY, uDID);
            // apply() writes asynchronously, so a crash right after may lose a newly generated id.
            spEdit.apply();
        }
        mUdid = uDID;
        // Sets both the stored flag and mDefaultUDIDSource to true.
        setDefaultUDIDSource(context, true);
    }

    /**
     * mTallatoUdid is initialized only once so this method should be used to get an UDID
     */
    public static synchronized TallatoUDID getInstance(Context context) {
        if (TallatoUDID.mTallatoUdid == null) {
            TallatoUDID.mTallatoUdid = new TallatoUDID(context);
        }

        return TallatoUDID.mTallatoUdid;
    }

    /**
     * @return this instance generated user id value
     */
    public String getUDID() {
        // Reads the static singleton, not this object; it throws if getInstance was never called.
        return TallatoUDID.mTallatoUdid.mUdid;
    }

    public boolean isDefaultUDIDSource() {
        return TallatoUDID.mTallatoUdid.mDefaultUDIDSource;
    }

    public void setDefaultUDIDSource(Context context, boolean isDefaultUDIDSource) {
        // Updates the in-memory flag and writes it to preferences.
        mDefaultUDIDSource = isDefaultUDIDSource;
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor spEdit = sp.edit();
        spEdit.putBoolean(DEFAULT_UDID_SOURCE_KEY, isDefaultUDIDSource);
        spEdit.apply();
    }
}
