/*
 * Checks, under Robolectric, how passes built from server JSON come back out of the pass cache,
 * how their encrypted payloads become QR content, and how an activation restriction with an
 * exception survives a parcel round trip. The helper pass() builds one pass's JSON, optionally
 * with an event in use whose end is a chosen number of hours from a shared clock. The cache test
 * saves such passes and queries them at two times. The QR test feeds the same kind of passes to
 * the presenter and the bitmap factory and reads the image back with ZXing, while cutoffs() builds
 * the restriction JSON that the parcel test nests and restores.
 */
package co.tallato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import co.tallato.sdk.Api.ApiUtility;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"co.tallato.sdk"})
public class PassCacheAndQrPayloadTest {

    // Formats a time the given number of hours from now in the server's string form; it shifts a
    // clone, so the caller's calendar stays put and every call measures from the same instant.
    private static String at(Calendar now, int hours) {
        Calendar c = (Calendar) now.clone();
        c.add(Calendar.HOUR_OF_DAY, hours);
        return ApiUtility.getSFromCalendar(c);
    }

    /** A pass as the server sends it; activeUntil != null adds an event in use with a V3 started an hour ago. */
    static Pass pass(String uuid, String payload, String device, Calendar now, Integer activeUntil) throws Exception {
        // Stays empty when activeUntil is null, giving a pass with no event in use; otherwise it
        // holds one pass event whose duration_expiration and V3 time_end both fall activeUntil
        // hours after now, so pass(..., 2) is in use from an hour ago until two hours on.
        JSONArray events = new JSONArray();
        if (activeUntil != null) {
            JSONObject v3 = new JSONObject().put("uuid", uuid + "-v3").put("time_start", at(now, -1))
                    .put("time_end", at(now, activeUntil)).put("animation_images", new JSONArray())
                    .put("animation_directions", new JSONArray()).put("colors", new JSONArray().put("#000000").put("#111111").put("#222222").put("#333333"));
            JSONObject event = new JSONObject().put("uuid", "ev1").put("name", "Ride").put("short_name", "R")
                    .put("type", "transit").put("description", "").put("start_date", at(now, -24))
                    .put("end_date", at(now, 24)).put("organization_full_name", "Org").put("venue_name", "")
                    .put("v3_enabled", true).put("v3", new JSONArray().put(v3));
            events.put(new JSONObject().put("uuid", uuid + "-pe").put("attributes", new JSONArray())
                    .put("expiration_rule", new JSONObject()).put("duration_rule", new JSONObject()).put("weight", 1)
                    .put("duration_expiration", at(now, activeUntil)).put("event", event));
        }
        // The pass itself expires 48 hours on, well after any use, so only the event decides
        // whether it is active; locked_to_device is the device argument, which the cache test
        // leaves empty for the pass that must not be kept offline.
        JSONObject json = new JSONObject().put("uuid", uuid).put("token", "t-" + uuid).put("serial", "s")
                .put("status", "USABLE").put("product_image_path", "").put("locked_to_device", device)
                .put("locked_to_device_model", "").put("locked_to_device_nickname", "")
                .put("locked_for_status_using", false).put("label_id", 1).put("label_name", "Day pass")
                .put("parent_label_id", "p").put("parent_label_short_name", "P").put("parent_label_name", "Parent")
                .put("uses_count", 0).put("allowed_uses", 0).put("expiration", at(now, 48))
                .put("expiration_rule", new JSONObject()).put("product_uuid", "prod").put("product_label_name", "Day")
                .put("product_enablers", new JSONArray()).put("product_activation_restrictions", new JSONArray())
                .put("activation_restrictions", new JSONArray()).put("attributes", new JSONArray())
                .put("inventory_item_status", "").put("order_item", new JSONObject().put("uuid", "oi-" + uuid))
                .put("issuer", new JSONObject().put("user_uuid", "issuer")).put("customer", new JSONObject().put("user_uuid", "me"))
                .put("pass_events", events).put("encrypted_payload", payload).put("product_config", new JSONObject());
        return new Pass(json);
    }

    @Test
    public void cacheReturnsActivePassesAndOfflinePassesForADate() throws Exception {
        Calendar now = new GregorianCalendar();
        // The cache instance is obtained once, and all three saves and every query below go to it.
        PassCacheDatabaseManager db = PassCacheDatabaseManager.getInstance(
                RuntimeEnvironment.getApplication(), "token", "aii");
        Pass active = pass("active", "A", "dev1", now, 2);
        ArrayList<Data> fare = new ArrayList<>();
        fare.add(new Data("raw", null));
        // The Kapsch payload is attached only to the active pass, so the read-back below shows it
        // is stored and restored along with that pass.
        active.setKapschPayload(new KapschPayload(new FareData("1", "1", "10", fare),
                new ActivationTimestampsData("2", "1"), new QrCodeData("m1", "2", "1080", "sig")));
        db.save(active);
        db.save(pass("usable", "B", "dev1", now, null));
        db.save(pass("online-only", "C", "", now, null));

        // At now only the first pass has an event in use, ending two hours on, and the other two
        // have none, so exactly one pass comes back, with its signature id and encrypted payload
        // intact.
        ArrayList<Pass> activeNow = db.getActivePasses(now);
        assertEquals(1, activeNow.size());
        assertEquals("active", activeNow.get(0).getUuid());
        assertEquals("sig", activeNow.get(0).getKapschPayload().getQrCodeData().getSignatureId());
        assertEquals("A", activeNow.get(0).getEncryptedPayload());

        HashSet<String> offline = new HashSet<>();
        // The offline set holds the passes locked to a device, active and usable, but not
        // online-only, whose locked_to_device is empty.
        for (Pass p : db.getAllCachedPasses(now)) offline.add(p.getUuid());
        assertEquals(new HashSet<>(java.util.Arrays.asList("active", "usable")), offline);

        // Three hours on, the use is over: nothing is active any more.
        Calendar later = (Calendar) now.clone();
        later.add(Calendar.HOUR_OF_DAY, 3);
        assertTrue(db.getActivePasses(later).isEmpty());
    }

    @Test
    public void qrPayloadsOfAPass() throws Exception {
        Calendar now = new GregorianCalendar();
        ArrayList<Pass> list = new ArrayList<>();
        list.add(pass("a", "A", "d", now, null));
        list.add(pass("b", "", "d", now, null));
        list.add(pass("c", "C", "d", now, null));
        // Pass b has an empty payload and is left out, and the other two are joined in list order
        // with a bar, giving A|C rather than A||C.
        assertEquals("A|C", new V3PresenterImpl().prepareQrCodesForCombinedUsage(new Passes(list, null)));

        // The QR content is the payload followed by a bar and the date argument; the pixels are
        // read back and decoded, so the test checks what the image encodes rather than only that a
        // bitmap exists.
        Bitmap qr = QrBitmapFactory.createQr(list.get(0).getEncryptedPayload(), 400, 400, true, "2024-03-06");
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource turns the ARGB pixels into luminance, and HybridBinarizer thresholds
        // them into the black and white grid that QRCodeReader decodes.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("A|2024-03-06", text);
    }

    /** Cutoff fields as the server sends them: the hour and minute set, every other field -1. */
    private static JSONObject cutoffs(String uuid, int startHour, int stopHour) throws Exception {
        // A UTC cutoff_timezone matches the UTC calendar that the parcel test sets, so the hours
        // compare directly.
        JSONObject json = new JSONObject().put("uuid", uuid).put("cutoff_timezone", "UTC").put("first_activation_only", false);
        // Each unused field gets -1 on both the start and the stop side, leaving only hour and
        // minute to define the window.
        for (String field : new String[]{"year", "month", "day", "day_of_week", "second"})
            json.put("start_cutoff_" + field, -1).put("stop_cutoff_" + field, -1);
        return json.put("start_cutoff_hour", startHour).put("start_cutoff_minute", 0)
                .put("stop_cutoff_hour", stopHour).put("stop_cutoff_minute", 0);
    }

    @Test
    public void activationRestrictionFromTheServerKeepsItsExceptionThroughAParcel() throws Exception {
        // 09:00 to 17:00 UTC, lifted from 11:00 to 13:00, handed on in a parcel as a pass is.
        JSONObject json = cutoffs("r1", 9, 17).put("activation_restriction_exceptions",
                new JSONArray().put(cutoffs("x1", 11, 13).put("activation_restriction_uuid", "r1")));
        Parcel parcel = Parcel.obtain();
        new ActivationRestrictionV2(json).writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it is rewound to 0 before reading,
        // or the creator would read past the written data.
        parcel.setDataPosition(0);
        ActivationRestrictionV2 restriction = ActivationRestrictionV2.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Calendar noon = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        noon.set(2024, Calendar.MARCH, 6, 12, 0, 0);
        // 12:00 is inside 09:00 to 17:00 but also inside the 11:00 to 13:00 exception, so
        // activation is not restricted; this holds only if the exception came back from the
        // parcel.
        assertFalse(PassActivationRestrictionCalculator.isActivationRestricted(noon, restriction));
        noon.set(Calendar.HOUR_OF_DAY, 14);
        // 14:00 is still inside 09:00 to 17:00 but past the exception, so the restriction applies
        // again.
        assertTrue(PassActivationRestrictionCalculator.isActivationRestricted(noon, restriction));
    }
}
