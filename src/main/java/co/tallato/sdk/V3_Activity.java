/*
 * Hosts a NativeV3Fragment in a frame built in code and passes it whatever list setPasses last
 * stored. Callers must call setPasses before starting the activity, because onCreate reads the
 * list.
 */
package co.tallato.sdk;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import co.tallato.sdk.model.config.Conf;

/**
 * Shows the visual pass (NativeV3Fragment) for the passes handed over with setPasses before the
 * activity starts.
 */
public class V3_Activity extends AppCompatActivity {

    /**
     * The field is static, so one list is shared by every instance and lasts until the next
     * setPasses call replaces it.
     */
    private static ArrayList<Pass> passes = new ArrayList<>();

    public static void setPasses(ArrayList<Pass> passes) {
        V3_Activity.passes = passes;
    }

    public Conf loadConf() {
        return TallatoSDK.SDKUtility.getConf();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            NativeV3Fragment fragment = new NativeV3Fragment();
            fragment.setPasses(passes);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
