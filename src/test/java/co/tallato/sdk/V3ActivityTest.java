/*
 * Starts V3_Activity under Robolectric with one active pass and checks that the pass label is
 * shown. Before the activity is built, the SDK is set up and given an auth token. It then receives
 * a configuration read from the conf.json asset, and the pass list is handed over through the
 * static setPasses. All of this runs ahead of buildActivity().setup().
 */
package co.tallato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.NativeV3Configuration;
import co.tallato.sdk.serializers.NativeV3ConfigSerializer;
import co.tallato.sam.R;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"co.tallato.sdk"})
public class V3ActivityTest {

    /** NativeV3Fragment puts SpongyCastle first among the JVM's providers; later tests' TLS needs it gone. */
    @After
    public void removeSpongyCastle() {
        Security.removeProvider("SC");
    }

    @Test
    public void visualPassShowsThePass() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every SDK endpoint derives from this one local URL, so any request stays on the local
        // host.
        String local = "http://127.0.0.1:9/";
        TallatoSDK.setupEnvironment("Test", "client", local, local, local + "oauth/client/callback");
        TallatoSDK.initInBackground(app, "", local);
        TallatoSDK.SDKUtility.setAuthToken(app, "signed-in");
        // conf.json as the app hands it to the SDK at start
        String json = new String(app.getAssets().open("conf.json").readAllBytes(), StandardCharsets.UTF_8);
        // This Gson maps snake_case keys to fields and uses NativeV3ConfigSerializer for
        // NativeV3Configuration and its subtypes, matching how the asset is written.
        TallatoSDK.SDKUtility.setConf(new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeHierarchyAdapter(NativeV3Configuration.class, new NativeV3ConfigSerializer())
                .create().fromJson(json, Conf.class));
        ArrayList<Pass> passes = new ArrayList<>();
        passes.add(PassCacheAndQrPayloadTest.pass("p1", "A", "dev1", new GregorianCalendar(), 2));
        V3_Activity.setPasses(passes);
        V3_Activity activity = Robolectric.buildActivity(V3_Activity.class).setup().get();
        // Idling the main looper runs the work the activity posted during setup, so the label is
        // in its final state before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = activity.findViewById(R.id.textViewLabel);
        assertEquals(View.VISIBLE, label.getVisibility());
        // The pass's parent_label_name is Parent, and the label shows it upper-cased.
        assertEquals("PARENT", label.getText().toString());
    }
}
