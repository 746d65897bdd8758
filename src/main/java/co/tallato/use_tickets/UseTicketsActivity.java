/*
 * Hosts either a tabbed pager over the ticket tabs or, in a fare-media app, a single
 * FareMediumFragment in the container. Tab fragments call back into the activity, which finds the
 * live fragment of the wanted class in the fragment manager and forwards lists, refresh requests
 * and flags to it. Calls made when that fragment does not exist are dropped. It also keeps small
 * shared state for the tabs: the deep link, the last navigate-away reason and screen, the
 * lost-or-stolen flag and the one cloud-pass error dialog.
 */
package co.tallato.use_tickets;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.sam.R;
import co.tallato.sdk.DialogExtensionsKt;
import co.tallato.sdk.Pass;
import co.tallato.use_tickets.adapter.UseTicketsViewPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The tickets screen: active, available and history tabs, or the fare medium list in a fare-media
 * app. It relays pass lists between the tabs.
 */
public class UseTicketsActivity extends MasterActivity implements
        UseTicketsAvailableFragment.NavigateAwayReason, UseTicketsActiveFragment.NavigateAwayReason,
        UseTicketsUIComponent.NotificationsListener {

    /**
     * These indices are positions in the pager adapter, so they must follow its tab order.
     */
    static final int TAB_ACTIVE = 0;
    static final int TAB_AVAILABLE = 1;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @Inject
    ConfHelper confHelper;
    @Inject
    public RxEventBus eventBus;

    /** Deep link the available tab acts on once, then clears. */
    public Uri deepLinkUri;

    private ViewPager viewPager;
    private boolean deviceStolenFlag = true;
    private AlertDialog cloudPassErrorDialog;
    /**
     * -1 until a tab calls setNavigateAwayReason.
     */
    private int navigateAwayReason = -1;
    private String navigateAwayScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before confHelper is read below, so the fields are set by then.
        CustomerMobileApp.Companion.getComponent().inject(this);

        String deepLinkUrl = getIntent().getStringExtra("deepLinkUrl");
        // An absent or empty extra leaves deepLinkUri null.
        if (!TextUtils.isEmpty(deepLinkUrl)) {
            deepLinkUri = Uri.parse(deepLinkUrl);
        }
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        viewPager = findViewById(R.id.swipeToggleViewPager);
        TabLayout tabs = findViewById(R.id.tabs);
        if (confHelper.isFaremediaApp()) {
            tabs.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            // After recreation the fragment manager restores the earlier fragment, so adding only
            // on first creation avoids a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, new FareMediumFragment())
                        .commit();
            }
        } else {
            // A missing extra counts as false; true opens on the available tab instead of the
            // active one.
            boolean fromIncomm = getIntent().getBooleanExtra("INTENT_INCOMM_USE_TICKET", false);
            viewPager.setAdapter(new UseTicketsViewPagerAdapter(getSupportFragmentManager(), this, fromIncomm));
            // Keeps pages up to two positions away from the current one alive, so tab fragments
            // stay findable by findFragment while another tab is shown.
            viewPager.setOffscreenPageLimit(2);
            tabs.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(fromIncomm ? TAB_AVAILABLE : TAB_ACTIVE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_use_tickets;
    }

    @Override
    public void setNavigateAwayReason(int reason, String screenName) {
        navigateAwayReason = reason;
        navigateAwayScreen = screenName;
    }

    int getNavigateAwayReason() {
        return navigateAwayReason;
    }

    String getNavigateAwayScreen() {
        return navigateAwayScreen;
    }

    /** True while no lost-or-stolen dialog is up; the dialog clears it and sets it on confirm. */
    public boolean getDeviceStolenFlag() {
        return deviceStolenFlag;
    }

    public void setDeviceStolenFlag(boolean deviceStolenFlag) {
        this.deviceStolenFlag = deviceStolenFlag;
    }

    public void notifyRefreshToActiveFragment() {
        // Null when the active tab's fragment has not been created, as when no pager was set up;
        // the call is then skipped.
        UseTicketsActiveFragment active = findFragment(UseTicketsActiveFragment.class);
        if (active != null) active.onRefresh();
    }

    public void setActivePasses(List<Pass> activePasses) {
        UseTicketsActiveFragment active = findFragment(UseTicketsActiveFragment.class);
        if (active != null) active.setActivePasses(activePasses);
    }

    public void setUnlimitedPasses(Set<Pass> unlimitedPasses) {
        UseTicketsActiveFragment active = findFragment(UseTicketsActiveFragment.class);
        if (active != null) active.setUnlimitedPasses(unlimitedPasses);
    }

    public void CloudPassesLoaded() {
        UseTicketsActiveFragment active = findFragment(UseTicketsActiveFragment.class);
        if (active != null) active.cloudPassesLoaded();
    }

    public void clearEnablerAndSelectedTicketsList() {
        UseTicketsAvailableFragment available = findFragment(UseTicketsAvailableFragment.class);
        if (available != null) available.clearEnablerAndSelectedTicketsList();
    }

    /** Shows the active tab when there are active passes, else the available tab. */
    public void moveToActiveTabsIfActivePassesAreAvailable(boolean activePassesAvailable) {
        // In fare-media mode no adapter is set, so this does nothing there.
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setCurrentItem(activePassesAvailable ? TAB_ACTIVE : TAB_AVAILABLE);
        }
    }

    /** One dialog at a time, whichever tab reports the cloud error. */
    public void showCloudPassErrorDialog() {
        // A second call while the first dialog shows returns early; once it is dismissed, the next
        // call builds a new one.
        if (cloudPassErrorDialog != null && cloudPassErrorDialog.isShowing()) return;
        cloudPassErrorDialog = DialogExtensionsKt.showMaterialDialog(this,
                R.string.use_tickets_popup_could_not_load_cloud,
                R.string.use_tickets_popup_could_not_load_cloud_body,
                R.string.ok, 0, true, null);
    }

    /**
     * Returns the first fragment in the manager's list that is an instance of type, subclasses
     * included, or null when none is.
     */
    private <T extends Fragment> T findFragment(Class<T> type) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }
}
