/*
 * Shows fare mediums in a RecyclerView as cards, each with an image row, then the rows from the
 * organization's fare medium configuration, then a tinted and rotated product image. Two lists are
 * kept: fareMediums is what the adapter counts and binds, and fareMediumDetails is a separate copy
 * used for lookups by id and uuid. setFareMediumsDetails fills the copy and setPasses replaces the
 * displayed list. updateFareMedium writes into the copy and then republishes it, so the copy must
 * already hold the current items for an update to land.
 */
package co.tallato.use_tickets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation;
import co.tallato.helpers.ConfHelper;
import co.tallato.sam.R;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.model.config.RowType;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.widgets.GlideRotationTransformation;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UseTicketsAdapterFareMedium extends RecyclerView.Adapter<FareMediumViewHolder> {
  /**
   * Displayed list. setPasses stores the caller's list itself rather than a copy, and it may be
   * null, which getItemCount and isEmpty treat as empty.
   */
  private List<FareMedium> fareMediums = new ArrayList<>();
  /**
   * Lookup copy for getItemPosition and updateFareMedium. setFareMediumsDetails clears and refills
   * it, so later changes to the caller's list don't reach it.
   */
  private final List<FareMedium> fareMediumDetails = new ArrayList<>();
  private UseTicketsAdapterFareMedium.ClickListener clickListener;
  private FareMediumVisualValidation visualValidation;
  @Inject
  ConfHelper confHelper;
  @Inject
  PassViewFactory passViewFactory;

  private Context context;
  /**
   * Most recently created holder. setPasses pushes a new list only to this one; the other holders
   * get the list on their next bind.
   */
  private FareMediumViewHolder currentHolder;

  public UseTicketsAdapterFareMedium(Context context) {
    this.context = context;
    // Fills confHelper and passViewFactory. This must run before any bind, because binding reads
    // confHelper.
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @Override
  public FareMediumViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.fare_medium_single_row, viewGroup, false);
    currentHolder = new FareMediumViewHolder(view);
    currentHolder.setFareMediumsDetails(fareMediums, visualValidation);
    return currentHolder;
  }

  @Override
  public void onBindViewHolder(FareMediumViewHolder viewHolder, int posititon) {
    FareMedium fareMedium = fareMediums.get(posititon);
    viewHolder.setFareMediumsDetails(fareMediums, visualValidation);
    // A recycled holder still carries rows from its previous item, so they are removed before new
    // ones are added.
    viewHolder.removeRows();
    // Empties the shared builder, so text gathered while this item's rows are added starts fresh.
    SingleItemRowHolder.sharedStringBuilder.setLength(0);
    // The image row always comes first. Configured rows follow in the order the configuration
    // lists them, without sorting by row number.
    RowType imageRowType = new RowType();
    imageRowType.setItem("IMAGE");
    viewHolder.addSingleItemRow(imageRowType, posititon, clickListener, context);

    if (confHelper.getOrganizationFareMediumConfigs() != null) {
      for (PassViewRowConfiguration passViewRowConfiguration :
          confHelper.getOrganizationFareMediumConfigs()) {
        // Skips null entries, entries without a row type and those whose item is empty.
        if (passViewRowConfiguration != null
            && passViewRowConfiguration.getSingleItemRowType() != null
            && !passViewRowConfiguration.getSingleItemRowType().getItem().isEmpty()) {

          viewHolder.addSingleItemRow(
              passViewRowConfiguration.getSingleItemRowType(), posititon, clickListener, context);
        }
      }
    }

    setPassImage(viewHolder, fareMedium);
  }

  private void setPassImage(FareMediumViewHolder viewHolder, FareMedium fareMedium) {
    // The fare medium's theme colour overrides the accent colour. Color.parseColor throws
    // IllegalArgumentException for a string it can't parse, e.g. "#12345".
    int backgroundColor = confHelper.getDataThemeAccentColor();
    if (fareMedium.getTheme() != null && fareMedium.getTheme().getBackgroundColor() != null) {
      backgroundColor = Color.parseColor(fareMedium.getTheme().getBackgroundColor());
    }

    // State 2 draws the same colour at alpha 127 of 255, about half opacity; any other state uses
    // the colour as it is.
    if (fareMedium.getState() == 2) {
      viewHolder
          .getProductImage()
          .setBackgroundColor(ColorUtils.setAlphaComponent(backgroundColor, 127));
    } else {
      viewHolder.getProductImage().setBackgroundColor(backgroundColor);
    }

    // A recycled view is cleared first, so the image of the fare medium now bound is loaded.
    Glide.with(context).clear(viewHolder.getProductImage());
    viewHolder.getProductImage().setImageDrawable(null);
    if (viewHolder.getProductImage().getDrawable() == null) {
      // A non-empty image path is loaded centred and rotated by -90 degrees; otherwise a bundled
      // drawable named after the organization is used.
      if (fareMedium.getImagePath() != null && !fareMedium.getImagePath().isEmpty()) {
        Glide.with(context)
            .load(fareMedium.getImagePath())
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .centerInside()
            .transform(new GlideRotationTransformation(context, -90f))
            .into(viewHolder.getProductImage());
      } else {
        // Hyphens become underscores so the uuid can form a resource name: uuid "ab-12" gives
        // "wide_use_screen_ab_12", and "wide_ab_12" when the helper finds no drawable under the
        // first name.
        String orgId = confHelper.getOrganization().getUuid().replaceAll("-", "_");
        String drawableName = "wide_use_screen_" + orgId;
        if (confHelper.getDrawableByName(drawableName) == null) {
          drawableName = "wide_" + orgId;
        }
        Glide.with(context)
            .load(context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()))
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .transform(new GlideRotationTransformation(context, -90f))
            .into(viewHolder.getProductImage());
      }
    }
  }

  @Override
  public int getItemCount() {
    int itemCount = 0;
    if (fareMediums != null) {
      itemCount = fareMediums.size();
    }

    return itemCount;
  }

  /**
   * Matches the name case-insensitively against each fareMediumId in the lookup copy. Returns 0
   * when nothing matches, which looks the same as a match at the first position.
   */
  public int getItemPosition(String fareMediumName) {
    int itemPosition = 0;
    for (int i = 0; i < fareMediumDetails.size(); i++) {
      if (fareMediumName.equalsIgnoreCase(fareMediumDetails.get(i).getFareMediumId())) {
        itemPosition = i;
        break;
      }
    }
    return itemPosition;
  }

  public boolean isEmpty() {
    if (fareMediums != null) {
      return fareMediums.isEmpty();
    } else {
      return true;
    }
  }

  public void setClickListener(UseTicketsAdapterFareMedium.ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Only the lookup copy and the visual validation change here. The displayed list and the
   * existing holders stay as they are until setPasses and a rebind.
   */
  public void setFareMediumsDetails(
      List<FareMedium> fareMediums, FareMediumVisualValidation visualValidation) {
    this.visualValidation = visualValidation;
    fareMediumDetails.clear();
    fareMediumDetails.addAll(fareMediums);
  }

  /**
   * Does not notify the adapter, so a notify call is needed before the change is drawn.
   */
  public void setPasses(List<FareMedium> fareMediums) {
    this.fareMediums = fareMediums;
    if (currentHolder != null) {
      currentHolder.setFareMediumsDetails(fareMediums, visualValidation);
    }
  }

  /**
   * After a uuid match the visible list becomes a copy of fareMediumDetails, and only that position
   * is redrawn. With no match nothing changes.
   */
  public void updateFareMedium(FareMedium fareMedium) {
    for (int i = 0; i < fareMediumDetails.size(); i++) {
      // Uuids compare case-insensitively, and only the first match is replaced.
      if (fareMedium.getUuid().equalsIgnoreCase(fareMediumDetails.get(i).getUuid())) {
        fareMediumDetails.set(i, fareMedium);
        setPasses(new ArrayList<>(fareMediumDetails));
        notifyItemChanged(i);
        break;
      }
    }
  }

  public interface ClickListener {
    void onMoreDotsClick(FareMedium fareMedium);
  }
}
