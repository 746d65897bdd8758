/*
 * Holds the views of one notification row for a RecyclerView: the item layout, the title and the
 * teaser. ButterKnife fills the three annotated fields from the row view when the holder is built.
 */
package co.tallato.appnotification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.sam.R;

public class NotificationsViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.ll_notification_item)
  public LinearLayout linearLayoutNotificationItem;

  @BindView(R.id.notification_title)
  public TextView notificationTitle;

  @BindView(R.id.notification_teaser)
  public TextView notificationTeaser;

  public NotificationsViewHolder(View view) {
    super(view);

    // Binding runs right after super(view), so the fields are filled before any adapter code can
    // read them from the new holder.
    ButterKnife.bind(this, view);
  }
}
