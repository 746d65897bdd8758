/*
 * Binds a wallet-transfer list row whose root is a ConstraintLayout. The binding holds a wallet
 * icon plus balance, nickname and wallet-type text views. Calling inflate builds the row detached,
 * optionally adds it to the parent, then runs bind. bind finds each child by id and throws a
 * NullPointerException naming the first id absent from the tree.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class WalletTransferItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the view with id imageViewItemWalletIcon, not from an id that
   * matches its own name.
   */
  @NonNull
  public final ImageView walletIcon;

  /**
   * Holds the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewNickName;

  @NonNull
  public final TextView textViewWalletType;

  private WalletTransferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView walletIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView textViewBalance, @NonNull TextView textViewNickName,
      @NonNull TextView textViewWalletType) {
    this.rootView = rootView;
    this.walletIcon = walletIcon;
    this.containerLayout = containerLayout;
    this.textViewBalance = textViewBalance;
    this.textViewNickName = textViewNickName;
    this.textViewWalletType = textViewWalletType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then attached manually, so the returned binding always wraps
    // the row root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.wallet_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransferItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon lookup comes first, so a missing icon is reported even if the root cast below
      // would also fail.
      id = R.id.imageViewItemWalletIcon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after the icon has
      // been found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewNickName;
      TextView textViewNickName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNickName == null) {
        break missingId;
      }

      id = R.id.textViewWalletType;
      TextView textViewWalletType = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletType == null) {
        break missingId;
      }

      return new WalletTransferItemBinding((ConstraintLayout) rootView, walletIcon, containerLayout,
          textViewBalance, textViewNickName, textViewWalletType);
    }
    // id still holds the value set by the step that broke out, so the message names exactly that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
