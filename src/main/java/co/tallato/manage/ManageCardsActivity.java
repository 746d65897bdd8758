/*
 * Hosts the manage-cards screen. It places a ManageCardsFragment in R.id.container, opens
 * CreateOrLinkCardActivity from the floating action button, and rebuilds the fragment when a
 * card-changing activity returns OK. The button is shown only while the SDK reports a logged-in
 * user, and this is rechecked on every resume.
 */
package co.tallato.manage;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import co.tallato.base.MasterActivity;
import co.tallato.helpers.AppConstants;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.sam.R;
import co.tallato.sdk.TallatoSDK;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ManageCardsActivity extends MasterActivity {
  @BindView(R.id.fab)
  FloatingActionButton fab;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request codes in AppConstants.CARD_RELOAD_REQUEST_CODES with an OK result reload the
    // list; data may be null, which falls back to no focus and no linked card.
    if (AppConstants.CARD_RELOAD_REQUEST_CODES.contains(requestCode) && resultCode == RESULT_OK) {
      String fareMediumIdToFocus = null;
      boolean isPhysicalCardLinked = false;
      if (data != null) {
        fareMediumIdToFocus = data.getStringExtra("fareMediumIdToFocus");
        isPhysicalCardLinked = data.getBooleanExtra("isPhysicalCardLinked", false);
      }
      showMangeCardsScreen(fareMediumIdToFocus, isPhysicalCardLinked);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setNavigationViewCheckedItem("manage");
    setToolbarTitle(confHelper.getNavigationMenuScreenTitleFromTheConfig("manage"));
    fab.setOnClickListener(view -> {
      Intent intent = new Intent(ManageCardsActivity.this, CreateOrLinkCardActivity.class);
      // Request code 112 comes back through onActivityResult and must be in
      // AppConstants.CARD_RELOAD_REQUEST_CODES to reload the list.
      startActivityForResult(intent, 112);
    });
    // A fareMediumIdToFocus extra always replaces the fragment, even when the activity is
    // recreated. Without the extra, the fragment is created only on first launch, because after
    // recreation the fragment manager restores the existing fragment.
    if (getIntent().hasExtra("fareMediumIdToFocus")) {
      showMangeCardsScreen(getIntent().getStringExtra("fareMediumIdToFocus"), false);
    } else if (savedInstanceState == null) {
      showMangeCardsScreen(null, false);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if(!TallatoSDK.isLoggedIn()) {
      fab.hide();
    }
    else {
      fab.show();
    }
  }


  @Override
  protected int getLayoutRes() {
    return R.layout.activity_manage_cards;
  }

  /**
   * Replaces whatever is in the container with a new fragment instance, so the focus id and the
   * linked flag are both reset on each call. The id may be null.
   */
  void showMangeCardsScreen(String fareMediumIdToFocus, boolean isPhysicalCardLinked) {
    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.container, ManageCardsFragment.newInstance(fareMediumIdToFocus, isPhysicalCardLinked))
        .commit();
  }
}
