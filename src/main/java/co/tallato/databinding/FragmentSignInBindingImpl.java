/*
 * Connects the sign-in form's views to a SignInBindingAdapter model and a SignInBindingConfig.
 * Setting either variable, or a property change reported by the model, sets bits in mDirtyFlags
 * and schedules a rebind; executeBindings then reads only the values whose bits are set and pushes
 * them to the views. In the other direction, text watchers and a click listener route user input
 * to the model through the callback interfaces, and two inverse listeners copy edited text back
 * into the model's fields. The constructor maps the views once and calls invalidateAll so the
 * first pass binds everything.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.tallato.widgets.util.BindingAdaptersKt;

public class FragmentSignInBindingImpl extends FragmentSignInBinding implements co.tallato.generated.callback.AfterTextChanged.Listener, co.tallato.generated.callback.OnClickListener.Listener {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
        @Nullable
        private static final SparseIntArray sparseIds;

        static {
            // The layout has no included layouts, so mapBindings has none to bind.
            includedLayouts = null;
            // Views without binding expressions are placed by id into slots 10 to 22 of the
            // bindings array; slots 0 to 9 hold the root and the views that do have expressions.
            sparseIds = new SparseIntArray();
            sparseIds.put(co.tallato.sam.R.id.signInRootLayout, 10);
            sparseIds.put(co.tallato.sam.R.id.forgotPasswordLabelButton, 11);
            sparseIds.put(co.tallato.sam.R.id.progressViewSignIn, 12);
            sparseIds.put(co.tallato.sam.R.id.signInCheckMarkView, 13);
            sparseIds.put(co.tallato.sam.R.id.view3, 14);
            sparseIds.put(co.tallato.sam.R.id.view5, 15);
            sparseIds.put(co.tallato.sam.R.id.textView3, 16);
            sparseIds.put(co.tallato.sam.R.id.signUpFlexboxLayout, 17);
            sparseIds.put(co.tallato.sam.R.id.dontHaveAccountPlaceHolderTextView, 18);
            sparseIds.put(co.tallato.sam.R.id.signUpLabelButton, 19);
            sparseIds.put(co.tallato.sam.R.id.signInWelcomeBackTextView, 20);
            sparseIds.put(co.tallato.sam.R.id.signInUserNameTextView, 21);
            sparseIds.put(co.tallato.sam.R.id.signInGroup, 22);
        }
        // views
        @NonNull
        private final android.widget.ScrollView mboundView0;
        // bit set of the bindings that still have to be evaluated
        private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 23 is the slot count, indices 0 to 22, matching the highest index read in the
            // private constructor.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, sparseIds));
        }
        private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 is the number of observed objects: only the model, in slot 0, is watched for
            // property changes. The views that follow must match FragmentSignInBinding's parameter
            // order, not its field order.
            super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[9]
                , (android.widget.TextView) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.Button) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (android.widget.Button) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (co.tallato.widgets.ProgressViewLayout) bindings[12]
                , (android.widget.Button) bindings[6]
                , (co.tallato.widgets.CheckMarkView) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (com.google.android.flexbox.FlexboxLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatButton) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                );
            // Bound views were located through the tags the layout gives them; clearing the tags
            // once mapping is done leaves them free for other use.
            this.appIconImageView.setTag(null);
            this.appleSignInButton.setTag(null);
            this.emailEditText.setTag(null);
            this.emailInputLayout.setTag(null);
            this.facebookSignInButton.setTag(null);
            this.googleSignInButton.setTag(null);
            // Slot 0 is the ScrollView root; it has no public field and is kept only here.
            this.mboundView0 = (android.widget.ScrollView) bindings[0];
            this.mboundView0.setTag(null);
            this.passwordEditText.setTag(null);
            this.passwordInputLayout.setTag(null);
            this.signInButton.setTag(null);
            // Stores this binding on the root view so it can be looked up from that view later.
            setRootTag(root);
            // listeners
            passwordTextWatcher = new co.tallato.generated.callback.AfterTextChanged(this, 2);
            // The integers are source ids passed back to the callback methods: 1 for email, 2 for
            // password, 3 for the sign-in click. The inverse listeners already exist at this
            // point, because field initializers run as soon as the superclass constructor returns.
            emailTextWatcher = new co.tallato.generated.callback.AfterTextChanged(this, 1);
            signInClickListener = new co.tallato.generated.callback.OnClickListener(this, 3);
            // Replaces the all-ones initial flags with 0x40 and schedules the first pass.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x40 appears in every mask executeBindings tests, so this single bit
                    // reruns every binding and also attaches the listeners. The other bits mean:
                    // 0x1 model replaced or wholly changed, 0x2 config, 0x4 email error, 0x8
                    // password error, 0x10 alpha, 0x20 validity.
                    mDirtyFlags = 0x40L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    // Any unexecuted bit counts as pending, since executeBindings clears all of
                    // them at once.
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // 16: model, 6: config
            if (16 == variableId) {
                setModel((co.tallato.authentication.signin.binding.SignInBindingAdapter) variable);
            }
            else if (6 == variableId) {
                setConfig((co.tallato.authentication.signin.binding.SignInBindingConfig) variable);
            }
            else {
                // An id this layout does not declare is ignored, and false tells the caller so.
                variableSet = false;
            }
                return variableSet;
        }

        public void setModel(@Nullable co.tallato.authentication.signin.binding.SignInBindingAdapter Model) {
            // Moves the change subscription from the previous model to the new one in observed
            // slot 0, whose notifications arrive at onFieldChange case 0.
            updateRegistration(0, Model);
            this.mModel = Model;
            synchronized(this) {
                // 0x1 alone reruns every model-derived binding, because it is part of masks 0x41,
                // 0x45, 0x49, 0x51 and 0x61, but it leaves the config block and listener setup
                // untouched.
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that its model variable changed.
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        public void setConfig(@Nullable co.tallato.authentication.signin.binding.SignInBindingConfig Config) {
            // The config is not subscribed to, so the app icon and social buttons refresh only
            // when a config is set through this method.
            this.mConfig = Config;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                // Slot 0 holds the model, the only observed object, so any other slot is reported
                // as unhandled.
                case 0 :
                    return onChangeModel((co.tallato.authentication.signin.binding.SignInBindingAdapter) object, fieldId);
            }
            return false;
        }
        // Maps a changed property of the model to the dirty flag of the bindings that read it.
        private boolean onChangeModel(co.tallato.authentication.signin.binding.SignInBindingAdapter Model, int fieldId) {
            // fieldId 0 means the whole model changed, so it gets the broad 0x1 bit. Each other id
            // sets a bit read by one binding: 9 the email error, 18 the password error, 3 the
            // alpha, 20 the enabled state. For example, a change with fieldId 18 sets 0x8, and the
            // next pass updates only the password layout's error. Fields, texts and the focus
            // listener have no bit of their own, so only 0 refreshes them.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            else if (fieldId == 9) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            else if (fieldId == 18) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            else if (fieldId == 3) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            else if (fieldId == 20) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // Other property ids request no rebind.
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Snapshot and clear under the lock so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;
            co.tallato.authentication.signin.binding.SignInBindingConfig config = mConfig;
            // These defaults apply when the model or config is null: texts and errors null, alpha
            // 0, button disabled, and false for the icon and the three social buttons.
            java.lang.String modelFieldsPassword = null;
            boolean configSocialSignInListFacebook = false;
            java.lang.String modelFieldsEmail = null;
            boolean modelIsValid = false;
            java.lang.Integer modelEmailError = null;
            co.tallato.authentication.signin.binding.SignInFields modelFields = null;
            boolean configIsAppIconVisible = false;
            java.util.List<java.lang.String> configSocialSignInList = null;
            boolean configSocialSignInListApple = false;
            java.lang.Integer modelPasswordError = null;
            float modelAlphaValue = 0;
            boolean configSocialSignInListGoogle = false;
            android.view.View.OnFocusChangeListener modelEmailFocusChangeListener = null;

            // 0x7d is the union of all model-dependent masks, so no model getter runs when only
            // config changed.
            if ((dirtyFlags & 0x7dL) != 0) {

                    if ((dirtyFlags & 0x61L) != 0) {
                        if (model != null) {
                            modelIsValid = model.isValid();
                        }
                    }
                    if ((dirtyFlags & 0x45L) != 0) {
                        if (model != null) {
                            modelEmailError = model.getEmailError();
                        }
                    }
                    if ((dirtyFlags & 0x41L) != 0) {

                        if (model != null) {
                            modelFields = model.getFields();
                            modelEmailFocusChangeListener = model.getEmailFocusChangeListener();
                        }

                        // A model with no fields object leaves both edit texts set to null.
                        if (modelFields != null) {
                            modelFieldsEmail = modelFields.getEmail();
                            modelFieldsPassword = modelFields.getPassword();
                        }
                    }
                    if ((dirtyFlags & 0x51L) != 0) {
                        if (model != null) {
                            modelAlphaValue = model.getAlphaValue();
                        }
                    }
                    if ((dirtyFlags & 0x49L) != 0) {
                        if (model != null) {
                            modelPasswordError = model.getPasswordError();
                        }
                    }
            }
            if ((dirtyFlags & 0x42L) != 0) {

                    if (config != null) {
                        configIsAppIconVisible = config.isAppIconVisible();
                        configSocialSignInList = config.getSocialSignInList();
                    }

                    // Matching is exact and case-sensitive; for example, a list holding only
                    // "google" gives true for the Google button and false for Apple and Facebook.
                    if (configSocialSignInList != null) {
                        configSocialSignInListFacebook = configSocialSignInList.contains("facebook");
                        configSocialSignInListGoogle = configSocialSignInList.contains("google");
                        configSocialSignInListApple = configSocialSignInList.contains("apple");
                    }
            }
        if ((dirtyFlags & 0x41L) != 0) {
            this.emailEditText.setOnFocusChangeListener(modelEmailFocusChangeListener);
            // TextViewBindingAdapter.setText skips the update when the text is already equal,
            // which stops the inverse listener from writing the same value straight back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, modelFieldsEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, modelFieldsPassword);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.appIconImageView, configIsAppIconVisible);
            BindingAdaptersKt.setVisibleOrGone(this.appleSignInButton, configSocialSignInListApple);
            BindingAdaptersKt.setVisibleOrGone(this.facebookSignInButton, configSocialSignInListFacebook);
            BindingAdaptersKt.setVisibleOrGone(this.googleSignInButton, configSocialSignInListGoogle);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners depend on no variable, so they are attached only on full invalidation.
            // Each watcher pairs the forward AfterTextChanged callback with the inverse listener
            // that writes the text back into the model's fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, emailTextWatcher, emailEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, passwordTextWatcher, passwordEditTextandroidTextAttrChanged);
            this.signInButton.setOnClickListener(signInClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            co.tallato.authentication.signin.binding.SignInBindingAdapterKt.setError(this.emailInputLayout, modelEmailError);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            co.tallato.authentication.signin.binding.SignInBindingAdapterKt.setError(this.passwordInputLayout, modelPasswordError);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // View.setAlpha is available from API 11, so older builds skip the alpha binding.
            if ((getBuildSdkInt() >= 11)) {

                    this.signInButton.setAlpha(modelAlphaValue);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.signInButton.setEnabled(modelIsValid);
        }
        }
        // callback impls
        @Override
        public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
            // mModel is read at callback time, so a replaced model receives input without the
            // watchers being reattached; with no model the input is dropped.
            co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;

            // Ids 2 and 1 are the ones given to the password and email watchers in the
            // constructor.
            switch(sourceId) {
                case 2: {
                    if (model != null) {
                        model.onPasswordTextChanged(callbackArg_0);
                    }
                    break;
                }
                case 1: {
                    if (model != null) {
                        model.onEmailTextChange(callbackArg_0);
                    }
                    break;
                }
            }
        }
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // sourceId is not checked, because the sign-in button, id 3, is the only click source.
            co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;

            if (model != null) {
                model.performSignIn();
            }
        }
        // Inverse binding: writes the edited email back to model.fields.email
        private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
                co.tallato.authentication.signin.binding.SignInFields modelFields = null;
                co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;
                boolean modelFieldsJavaLangObjectNull = false;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                // The typed text is stored only when both the model and its fields object exist;
                // otherwise the edit is not recorded in the model.
                if (modelJavaLangObjectNull) {

                    modelFields = model.getFields();
                    modelFieldsJavaLangObjectNull = (modelFields) != (null);
                    if (modelFieldsJavaLangObjectNull) {

                        modelFields.setEmail(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
        // Inverse binding: writes the edited password back to model.fields.password
        private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
                co.tallato.authentication.signin.binding.SignInFields modelFields = null;
                co.tallato.authentication.signin.binding.SignInBindingAdapter model = mModel;
                boolean modelFieldsJavaLangObjectNull = false;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                // As for email: with no model or no fields object, the edited password is not
                // recorded.
                if (modelJavaLangObjectNull) {

                    modelFields = model.getFields();
                    modelFieldsJavaLangObjectNull = (modelFields) != (null);
                    if (modelFieldsJavaLangObjectNull) {

                        modelFields.setPassword(((java.lang.String) callbackArg_0));
                    }
                }
            }
        };
    // Listeners for bindings
    private final TextViewBindingAdapter.AfterTextChanged passwordTextWatcher;
    private final TextViewBindingAdapter.AfterTextChanged emailTextWatcher;
    private final android.view.View.OnClickListener signInClickListener;
}
