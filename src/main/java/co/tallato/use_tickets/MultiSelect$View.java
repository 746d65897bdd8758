package co.tallato.use_tickets;

import android.content.Context;

import co.tallato.mvp.MvpView;
import co.tallato.sdk.Pass;

import java.util.List;

/**
 * View side of the multi-select screen, fed by its presenter.
 */
public interface MultiSelect$View extends MvpView {
    void setRecentActivePasses(List<Pass> passes);
    Context getActivityContext();
    void updatePass(Pass pass);
}
