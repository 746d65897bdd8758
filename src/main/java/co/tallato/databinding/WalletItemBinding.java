/*
 * Binds a wallet card item whose root is a CardView. The binding holds the card image, auto-load
 * icon, selection radio button, balance, load-money and nickname views. Calling inflate builds the
 * layout detached, optionally adds it to the parent, then runs bind. bind looks up each child by
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class WalletItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same view as rootView; it is exposed publicly, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewAutoLoad;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RadioButton radioButtonSelectMethod;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final AppCompatTextView textViewLoadMoney;

  @NonNull
  public final TextView textViewNickName;

  private WalletItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageViewAutoLoad, @NonNull ImageView imageViewCard,
      @NonNull LinearLayout linearLayout, @NonNull RadioButton radioButtonSelectMethod,
      @NonNull TextView textViewBalance, @NonNull AppCompatTextView textViewLoadMoney,
      @NonNull TextView textViewNickName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewAutoLoad = imageViewAutoLoad;
    this.imageViewCard = imageViewCard;
    this.linearLayout = linearLayout;
    this.radioButtonSelectMethod = radioButtonSelectMethod;
    this.textViewBalance = textViewBalance;
    this.textViewLoadMoney = textViewLoadMoney;
    this.textViewNickName = textViewNickName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps inflate from returning the parent, so bind always
    // gets the card root. addView then attaches it when asked, and needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported when several are absent. For example, if both
    // imageViewCard and textViewBalance are missing, only imageViewCard is named.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws a
      // ClassCastException before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewAutoLoad;
      ImageView imageViewAutoLoad = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAutoLoad == null) {
        break missingId;
      }

      id = R.id.imageViewCard;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.radioButtonSelectMethod;
      RadioButton radioButtonSelectMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelectMethod == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewLoadMoney;
      AppCompatTextView textViewLoadMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadMoney == null) {
        break missingId;
      }

      id = R.id.textViewNickName;
      TextView textViewNickName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNickName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cardView.
      return new WalletItemBinding((CardView) rootView, cardView, imageViewAutoLoad, imageViewCard,
          linearLayout, radioButtonSelectMethod, textViewBalance, textViewLoadMoney,
          textViewNickName);
    }
    // Turns the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
