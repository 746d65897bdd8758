/*
 * Feeds a RecyclerView of passes. Each pass is drawn as a card built from rows, and for expired
 * passes a load-more footer can follow the last pass. Each bind adds a display-name row, a
 * placeholder row when the configuration has no row 0, and then configured rows sorted by row
 * number, with the pass type choosing which configuration applies. New holders copy the listener,
 * list and pass type when they are created, so those are set first. addPasses, replace and
 * updateActivePasses change the list without notifying the adapter.
 */
package co.tallato.use_tickets.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;
import co.tallato.sam.R;
import co.tallato.sdk.AccessibilityDelegate;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.model.config.RowType;
import co.tallato.use_tickets.PassType;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.widgets.GlideRotationTransformation;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import timber.log.Timber;

public class UseTicketsAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<Pass> passes = new ArrayList<Pass>();
  private UseTicketsAdapterNew.ClickListener clickListener;
  /**
   * Compared against PassType constants. A value that matches none of them takes the default paths
   * in binding and counting.
   */
  private Enum passType;
  @Inject ConfHelper confHelper;
  @Inject PassViewFactory passViewFactory;

  private Context context;
  /**
   * Latest created pass holder. Only this one receives a new list from setPasses and
   * setPassesAndNotify.
   */
  private SingleItemViewHolder currentHolder;

  private Set<Integer> rowNumbers = new HashSet<>();
  /**
   * Computed once in the constructor, so later configuration changes are not seen by this adapter.
   */
  private boolean rowZeroPresent = false;
  /**
   * Has an effect only when passType is EXPIRED; then it adds one item to the count for the
   * footer.
   */
  private boolean loadMoreShown;

  public UseTicketsAdapterNew(Context context) {
    this.context = context;
    CustomerMobileApp.Companion.getComponent().inject(this);
    // Must come after inject, because the check reads confHelper.
    this.rowZeroPresent = isRowZeroPresentInConfig();
  }
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 0 is a pass card; any other type, which getItemViewType only gives as 1, is the
    // load-more footer.
    if(viewType == 0) {
      View view =
              LayoutInflater.from(parent.getContext())
                      .inflate(R.layout.available_tickets_single_row, parent, false);

      currentHolder =
              new SingleItemViewHolder(view);

      // The listener, list and pass type current at this moment are handed over. Afterwards only
      // the list is updated, and only on the latest holder.
      currentHolder.setClickListener(clickListener);
      currentHolder.setPasses(passes);
      currentHolder.setPassType(passType);
      return currentHolder;
    } else {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_history_footer_item, parent, false);
      return new TicketHistoryFooterViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int posititon) {
    if (holder instanceof SingleItemViewHolder) {
      Pass pass = passes.get(posititon);
      ((SingleItemViewHolder) holder).setPasses(passes);
      ((SingleItemViewHolder) holder).bind(pass);
      ((SingleItemViewHolder) holder).removeRows();
      // Resets the shared builder before this pass's rows are added.
      clearAccessibilityText();
      // The display-name row always comes first. When no configured row uses number 0, a dummy row
      // takes that slot.
      if (rowZeroPresent) {
        ((SingleItemViewHolder) holder)
                .addSingleItemRow(getPassDisplayNameRowType(), posititon, context);
      } else {
        ((SingleItemViewHolder) holder)
                .addSingleItemRow(getPassDisplayNameRowType(), posititon, context);
        ((SingleItemViewHolder) holder).addSingleItemRow(getDummyRow(), posititon, context);
      }

      // The TreeMap keeps rows in row-number order, and a later entry with the same number
      // replaces an earlier one: configs at rows 3, 1, 3 add row 1 and then the second row 3.
      TreeMap<Integer, RowType> rowTypes = new TreeMap<>();
      // Expired passes show at most the first itinerary_short row from the configuration, plus the
      // expiration row.
      if (passType == PassType.EXPIRED) {
        if (confHelper.getOrganizationPassRowConfigs() != null) {
          for (PassViewRowConfiguration passViewRowConfiguration :
                  confHelper.getOrganizationPassRowConfigs()) {
            if (passViewRowConfiguration != null
                    && passViewRowConfiguration.getSingleItemRowType() != null
                    && !passViewRowConfiguration.getSingleItemRowType().getItem().isEmpty()) {

              if (passViewRowConfiguration.getSingleItemRowType().getItem().equals("itinerary_short")) {
                rowTypes.put(
                        passViewRowConfiguration.getSingleItemRowType().getRowNumber(),
                        passViewRowConfiguration.getSingleItemRowType());
                break;
              }
            }
          }
        }
        // Comes after the loop, so the expiration row replaces any itinerary_short row that is
        // also numbered 1.
        rowTypes.put(1, getExpirationRow());
      } else {
        // For other pass types the organization rows are used whenever they exist. The unattached
        // configuration is read only when they are null and the type is UNATTACHED.
        if (confHelper.getOrganizationPassRowConfigs() != null) {
          for (PassViewRowConfiguration passViewRowConfiguration :
                  confHelper.getOrganizationPassRowConfigs()) {
            if (passViewRowConfiguration != null
                    && passViewRowConfiguration.getSingleItemRowType() != null
                    && !passViewRowConfiguration.getSingleItemRowType().getItem().isEmpty()) {

              rowTypes.put(
                      passViewRowConfiguration.getSingleItemRowType().getRowNumber(),
                      passViewRowConfiguration.getSingleItemRowType());
            }
          }
        } else if ((passType == PassType.UNATTACHED) && (confHelper.getUnAttachPassRowRowConfiguration() != null)) {
          for (PassViewRowConfiguration passViewRowConfiguration :
                  confHelper.getUnAttachPassRowRowConfiguration()) {
            if (passViewRowConfiguration != null
                    && passViewRowConfiguration.getSingleItemRowType() != null
                    && !passViewRowConfiguration.getSingleItemRowType().getItem().isEmpty()) {

              rowTypes.put(
                      passViewRowConfiguration.getSingleItemRowType().getRowNumber(),
                      passViewRowConfiguration.getSingleItemRowType());
            }
          }
        }
      }

      for (Map.Entry<Integer, RowType> rowTypeEntry : rowTypes.entrySet()) {
        ((SingleItemViewHolder) holder)
                .addSingleItemRow(rowTypeEntry.getValue(), posititon, context);
      }

      setPassImage(((SingleItemViewHolder) holder), pass);

      // Unattached passes hide the dots and get an accessibility delegate built from the select or
      // unselect string, chosen by the pass's selected flag.
      if (passType == PassType.UNATTACHED) {
        ((SingleItemViewHolder) holder).showDots(false);
        if (pass.getSelected()) {
          ViewCompat.setAccessibilityDelegate(holder.itemView, new AccessibilityDelegate(context.getString(R.string.attach_passes_unselect_ticket_voonly)));
        } else {
          ViewCompat.setAccessibilityDelegate(holder.itemView, new AccessibilityDelegate(context.getString(R.string.attach_passes_select_ticket_voonly)));
        }
      }

        // Expired passes tint the dots with the organization accent colour; all other types tint
        // them black.
        if (passType == Enum.valueOf(PassType.class, "EXPIRED")) {
          Drawable wrappedDrawable = DrawableCompat.wrap(((SingleItemViewHolder) holder).getMoreDots().getDrawable());
          DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.orgBackgroundAccentColor));
        } else {
          Drawable wrappedDrawable = DrawableCompat.wrap(((SingleItemViewHolder) holder).getMoreDots().getDrawable());
          DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(context, R.color.Black));
        }
    } else if (holder instanceof TicketHistoryFooterViewHolder) {
      TicketHistoryFooterViewHolder viewHolder = (TicketHistoryFooterViewHolder) holder;
      // The footer follows loadMoreShown on every bind. A click calls the listener, which must be
      // set, and hides only this button, so a later bind shows it again while loadMoreShown is
      // still true.
      viewHolder.loadMoreButton.setVisibility(loadMoreShown? View.VISIBLE: View.GONE);
      viewHolder.loadMoreButton.setOnClickListener(view -> {
        clickListener.onLoadMoreClick();
        view.setVisibility(View.GONE);
      });
    }
  }

  /**
   * Check if any of the row contains rowNumber as 0 in conf
   *
   * @return boolean: true if contains 0 rowNumber in config
   */
  private boolean isRowZeroPresentInConfig() {
    // Like onBindViewHolder, this skips entries whose row type is null.
    if (confHelper.getOrganizationPassRowConfigs() != null) {
      for (PassViewRowConfiguration passViewRowConfiguration :
              confHelper.getOrganizationPassRowConfigs()) {
        if (passViewRowConfiguration != null
                && passViewRowConfiguration.getSingleItemRowType() != null
                && passViewRowConfiguration.getSingleItemRowType().getRowNumber() == 0
                && !passViewRowConfiguration.getSingleItemRowType().getItem().isEmpty()) {

          return true;
        }
      }
    }
    return false;
  }

  private void setPassImage(SingleItemViewHolder singleItemViewHolder, Pass pass) {
    // Starts from the header theme colour and the organization uuid; the pass theme or a matching
    // child organization can then override both.
    int backgroundColor = confHelper.getHeaderThemeBackgroundColor();
    String uuid = confHelper.getOrganization().getUuid().replaceAll("-", "_");

    if (passType == PassType.EXPIRED || passType == (PassType.UNATTACHED)) {
      singleItemViewHolder
              .getFrameLayout()
              .setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
      singleItemViewHolder.getFrameLayout().getBackground().setAlpha(102); // 102 = transparency of 60%
    }
    // A parseable pass theme colour also switches the image uuid to the issuer's user uuid. If
    // parsing throws, the trace is printed and the header colour and organization uuid stay.
    if (pass.getTheme() != null && pass.getTheme().getBackgroundColor() != null) {
      try {
        backgroundColor = confHelper.parseColor(pass.getTheme().getBackgroundColor());
        if (pass.getIssuer() != null) {
          uuid = pass.getIssuer().getUserUuid();
        }
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      }
    } else if (confHelper.getChildOrganizations() != null && confHelper.getChildOrganizations().size() > 0) {
      // Each child organization whose uuid equals the issuer's user uuid sets the colour and uuid,
      // so the last match wins. Any exception, such as from a null issuer or branding, ends the
      // loop and keeps what was already set.
      try {
        for (ChildOrganization org: confHelper.getChildOrganizations()) {
          if (org.getUuid().equals(pass.getIssuer().getUserUuid())) {
            String backgroundColorValue = org.getBranding().getThemes().getHeaderTheme().getBackgroundColor();
            uuid = org.getUuid();
            backgroundColor = confHelper.parseColor(backgroundColorValue);
          }
        }
      } catch (Exception e) {
        Timber.e("Failure to get drawable id. %s", e.toString());
      }
    }

    // Issuer and child uuids may still contain hyphens. Converting again leaves the already
    // converted organization uuid unchanged; "ab-12" becomes "ab_12".
    String orgIdVal = uuid.replaceAll("-", "_");
    singleItemViewHolder.getProductImage().setBackgroundColor(backgroundColor);

    String drawableStr = null;
    Drawable drawable = null;
    // drawableStr is set only if the lookup doesn't throw. When the lookup throws or finds
    // nothing, the name from the app configuration's organization is used instead.
    try {
      drawable = confHelper.getDrawableByName("wide_" + orgIdVal);
      drawableStr = "wide_" + orgIdVal;
    } catch (Exception e) {
      Timber.e("Failure to get drawable id. %s", e.toString());
    }

    if (drawable == null) {
      String defaultOrgId = CustomerMobileApp.Companion.getConf().getOrganization().getUuid();
      defaultOrgId = defaultOrgId.replaceAll("-", "_");
      drawableStr = "wide_" + defaultOrgId;
    }

    // A product image path takes precedence over the bundled drawable, and both are rotated by -90
    // degrees.
    if (pass.getProductImagePath() != null && !pass.getProductImagePath().isEmpty()) {
      Glide.with(context)
              .load(pass.getProductImagePath())
              .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
              .transform(new GlideRotationTransformation(context, -90f))
              .into(singleItemViewHolder.getProductImage());
    } else if (drawableStr != null) {
      Glide.with(context)
              .load(context.getResources().getIdentifier(drawableStr, "drawable", context.getPackageName()))
              .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
              .transform(new GlideRotationTransformation(context, -90f))
              .into(singleItemViewHolder.getProductImage());
    }
  }

  private RowType getPassDisplayNameRowType() {
    RowType rowType = new RowType();
    rowType.setRowNumber(-1);
    rowType.setItem("pass_display_name");
    return rowType;
  }

  private RowType getDummyRow() {
    RowType rowType = new RowType();
    rowType.setRowNumber(0);
    rowType.setItem("dummy");
    return rowType;
  }

  /**
   * Appends, in the set's iteration order, passes not already present by equals. Nothing is
   * redrawn until the caller notifies.
   */
  public void addPasses(Set<Pass> details) {
    for (Pass pass : details) {
      if (!passes.contains(pass)) {
        passes.add(pass);
      }
    }
  }

  /**
   * Counts one extra position for the footer only for expired passes with load more shown; 10
   * passes then give 11 items.
   */
  public int getItemCount() {
    int itemCount = 0;
    if (passes != null) {
      itemCount = passes.size();
      if (passType == PassType.EXPIRED && loadMoreShown) {
        itemCount += 1;
      }
    }
    return itemCount;
  }

  @Override
  public int getItemViewType(int position) {
    int type = 0;
    // Position passes.size() is one past the last pass. It exists only when getItemCount added the
    // footer.
    if (passType == PassType.EXPIRED && position == passes.size()) {
      type = 1;
    }
    return type;
  }

  /**
   * Returns the first pass whose uuid equals the argument exactly, or null when none does.
   */
  public Pass getPassWithUUID(String uuid) {
    for (Pass pass : passes) {
      if (pass.getUuid().equals(uuid)) {
        return pass;
      }
    }
    return null;
  }

  public boolean isEmpty() {
    if (passes != null) {
      return passes.isEmpty();
    } else {
      return true;
    }
  }

  public void setClickListener(UseTicketsAdapterNew.ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Read by getItemCount, getItemViewType and every bind, so views already drawn keep the old type
   * until they are rebound.
   */
  public void setPassType(Enum passType) {
    this.passType = passType;
  }
  /**
   * Set passes and update the table for the new passes
   *
   * @param passes: latest pass details
   */
  public void setPassesAndNotify(List<Pass> passes) {
    this.passes = passes;
    if (currentHolder != null) {
      currentHolder.setPasses(passes);
    }
    notifyDataSetChanged();
  }

  /**
   * Set the passes in the adapter. Does not update the view
   *
   * @param passes: latest pass details
   */
  public void setPasses(List<Pass> passes) {
    // Holders other than the latest keep the old list until their next bind sets it again.
    this.passes = passes;
    if (currentHolder != null) {
      currentHolder.setPasses(passes);
    }
  }

  /**
   * Removes the pass if its status is USING. Otherwise updates the locked reason of the matching
   * pass when the status is USABLE or the pass is locked for status using.
   *
   * @param pass: latest pass details
   */
  public void replace(Pass pass) {
    // Removal matches by equals, while the lock updates match by uuid. USABLE sets locked reason
    // -1 and takes precedence over the using-lock flag, which sets 1. Nothing is notified.
    if (pass.getStatus().equals("USING")) {
      passes.remove(pass);
    } else if (pass.getStatus().equals("USABLE") || pass.getLockedForStatusUsing()) {
      for (Pass oldPass : passes) {
        if (oldPass.getUuid().equals(pass.getUuid()) && pass.getStatus().equals("USABLE")) {
          oldPass.setLockedReason(-1);
        } else if (oldPass.getUuid().equals(pass.getUuid()) && pass.getLockedForStatusUsing()) {
          oldPass.setLockedReason(1);
        }
      }
    }
  }

  /**
   * Moves the pass to the end of the list, removing an earlier copy if present.
   *
   * @param pass the pass to add
   */
  public void updateActivePasses(Pass pass) {
    if(passes.contains(pass)) passes.remove(pass);
    passes.add(pass);
  }

  /**
   * Takes effect on the next count and bind, because nothing is notified here.
   */
  public void showLoadMoreButton(boolean showIfTrue) {
    loadMoreShown = showIfTrue;
  }

  public interface ClickListener {
    void onMoreDotsClick(Pass pass);
    void onLoadMoreClick();
    void onClick(
            Pass pass,
            LinearLayout linearLayout,
            View view,
            int position);
  }

  private void clearAccessibilityText() {
    SingleItemRowHolder.sharedStringBuilder.setLength(0);
  }

  private RowType getExpirationRow() {
    RowType rowType = new RowType();
    rowType.setRowNumber(1);
    rowType.setItem("expiration");
    return rowType;
  }

  /**
   * Holds the footer's load-more button, looked up once when the holder is created.
   */
  private static class TicketHistoryFooterViewHolder extends RecyclerView.ViewHolder {
    Button loadMoreButton;
    public TicketHistoryFooterViewHolder(View itemView) {
      super(itemView);
      loadMoreButton = itemView.findViewById(R.id.buttonLoadMore);
    }
  }
}
