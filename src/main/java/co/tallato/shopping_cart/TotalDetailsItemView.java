/*
 * Renders one TotalDetails as a cart summary row: the two-argument constructor inflates the row
 * layout into this view, binds its TextViews with ButterKnife, then copies text, colours and
 * visibility from the TotalDetails. The one-argument constructor does neither, so its views stay
 * unbound.
 */
package co.tallato.shopping_cart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.sam.R;

public class TotalDetailsItemView extends LinearLayout {
  @BindView(R.id.licenseSpotTV)
  TextView licenseSpotTV;
  @BindView(R.id.llTotalDetailsView)
  LinearLayout linearLayoutTotalDetailsView;
  @BindView(R.id.origindestination)
  TextView originDestination;
  @BindView(R.id.quantity)
  TextView quantity;
  @BindView(R.id.subscribe)
  TextView subscribe;
  @BindView(R.id.tv_detail)
  TextView textViewDetail;
  @BindView(R.id.tv_price)
  TextView textViewPrice;

  private void init(TotalDetails totalDetails) {
    textViewDetail.setText(totalDetails.getTitle());
    textViewDetail.setTextColor(totalDetails.getTextColor());
    textViewPrice.setText(totalDetails.getPrice());
    // A price colour of 0, which as an Android colour is fully transparent, means none was set, so
    // the text colour is used instead; with priceColor 0 and a black text colour the price is
    // drawn black.
    textViewPrice.setTextColor(totalDetails.getPriceColor() != 0 ? totalDetails.getPriceColor() : totalDetails.getTextColor());
    linearLayoutTotalDetailsView.setContentDescription(totalDetails.getContentDescription());
    // Only null hides the origin line; an empty string still shows an empty line.
    if (totalDetails.getOriginDestination() != null) {
      originDestination.setText(totalDetails.getOriginDestination());
      originDestination.setVisibility(View.VISIBLE);
      originDestination.setTextColor(totalDetails.getTextColor());
    } else {
      originDestination.setVisibility(View.GONE);
    }
    if (totalDetails.getSubscribed()) {
      if (totalDetails.isFareMediumScreen()) {
        subscribe.setText(R.string.pass_auto_renewals_shopping_cart_auto_renewed);
      } else {
        subscribe.setText(R.string.shopping_cart_subscribed);
      }
      subscribe.setVisibility(VISIBLE);
    } else {
      subscribe.setVisibility(GONE);
    }

    // Here both null and an empty string hide the licence spot.
    if (totalDetails.getLicenceSpot() != null && !totalDetails.getLicenceSpot().equals("")) {
      licenseSpotTV.setText(totalDetails.getLicenceSpot());
      licenseSpotTV.setVisibility(VISIBLE);
    } else {
      licenseSpotTV.setVisibility(GONE);
    }
    quantity.setText(totalDetails.getQuantity());
    quantity.setTextColor(totalDetails.getTextColor());
  }

  public TotalDetailsItemView(Context context) {
    super(context);
  }

  public TotalDetailsItemView(Context context, TotalDetails totalDetails) {
    super(context);
    // Binding must happen before init, which writes to the bound views.
    ButterKnife.bind(View.inflate(context, R.layout.shopping_cart_total_details, this));
    init(totalDetails);
  }
}
