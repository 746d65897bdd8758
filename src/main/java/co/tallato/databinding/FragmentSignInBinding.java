/*
 * Declares the data-binding contract for the sign-in layout: public fields for each view the
 * layout exposes, plus two bindable variables, a SignInBindingAdapter model and a
 * SignInBindingConfig. Reading the variables happens here, but setting them is left abstract, so
 * the concrete binding can register for changes and schedule a rebind when they are replaced.
 * inflate hands the layout id to the base ViewDataBinding, which inflates the layout and creates
 * the matching concrete binding, whose constructor supplies every view to this class's
 * constructor.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.authentication.signin.binding.SignInBindingAdapter;
import co.tallato.authentication.signin.binding.SignInBindingConfig;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.ProgressViewLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIconImageView;

  @NonNull
  public final Button appleSignInButton;

  @NonNull
  public final CheckMarkView checkMarkView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final Button facebookSignInButton;

  @NonNull
  public final AppCompatButton forgotPasswordButton;

  @NonNull
  public final Button googleSignInButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressViewLayout progressView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView dontHaveAccountTextView;

  @NonNull
  public final Group signInGroup;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView signInWelcomeBackTextView;

  @NonNull
  public final FlexboxLayout signUpFlexboxLayout;

  @NonNull
  public final AppCompatButton signUpButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  /**
   * Backs getModel; written by FragmentSignInBindingImpl.setModel, which also subscribes to the
   * model's property changes.
   */
  @Bindable
  protected SignInBindingAdapter mModel;

  /**
   * Backs getConfig; FragmentSignInBindingImpl.setConfig stores it without subscribing to its
   * changes.
   */
  @Bindable
  protected SignInBindingConfig mConfig;

  /**
   * Parameters follow a different order from the field declarations, so a subclass must pass views
   * in this parameter order; swapping two views of the same type would compile but bind the wrong
   * view.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIconImageView, Button appleSignInButton, TextView dontHaveAccountTextView,
      TextInputEditText emailEditText, TextInputLayout emailInputLayout,
      Button facebookSignInButton, AppCompatButton forgotPasswordButton, Button googleSignInButton,
      TextInputEditText passwordEditText, TextInputLayout passwordInputLayout,
      ProgressViewLayout progressView, Button signInButton, CheckMarkView checkMarkView,
      Group signInGroup, ConstraintLayout rootLayout, TextView userNameTextView,
      TextView signInWelcomeBackTextView, FlexboxLayout signUpFlexboxLayout,
      AppCompatButton signUpButton, TextView textView3, View view3, View view5) {
    // _localFieldCount is the number of observed objects the base class tracks;
    // FragmentSignInBindingImpl passes 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.appIconImageView = appIconImageView;
    this.appleSignInButton = appleSignInButton;
    this.dontHaveAccountTextView = dontHaveAccountTextView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.facebookSignInButton = facebookSignInButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.googleSignInButton = googleSignInButton;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressView = progressView;
    this.signInButton = signInButton;
    this.checkMarkView = checkMarkView;
    this.signInGroup = signInGroup;
    this.rootLayout = rootLayout;
    this.userNameTextView = userNameTextView;
    this.signInWelcomeBackTextView = signInWelcomeBackTextView;
    this.signUpFlexboxLayout = signUpFlexboxLayout;
    this.signUpButton = signUpButton;
    this.textView3 = textView3;
    this.view3 = view3;
    this.view5 = view5;
  }

  @Nullable
  public SignInBindingAdapter getModel() {
    return mModel;
  }

  /**
   * Implemented by the concrete binding, which updates mModel and schedules a rebind.
   */
  public abstract void setModel(@Nullable SignInBindingAdapter model);

  @Nullable
  public SignInBindingConfig getConfig() {
    return mConfig;
  }

  /**
   * Implemented by the concrete binding, which updates mConfig and schedules a rebind.
   */
  public abstract void setConfig(@Nullable SignInBindingConfig config);

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and creation of the concrete binding to the base class using the sign-in
    // layout id; attachToRoot and the component are forwarded unchanged.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, co.tallato.sam.R.layout.fragment_sign_in, root, attachToRoot, component);
  }
}
