/*
 * Declares the typed view fields for the fragment_upass layout on top of ViewDataBinding; a
 * subclass supplies the views and local field count through the protected constructor. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the fragment_upass layout, and the
 * three-argument one passes DataBindingUtil's default binding component.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.sam.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentUpassBinding extends ViewDataBinding {

    public final TextInputEditText editTextRegistrationCode;

    public final EmptyStateLayout emptyStateLayout;

    public final ProgressBar progressBar;

    public final LinearDividerRecyclerView recyclerView;

    public final Group group;

    public final TextInputLayout inputLayout;

    public final TextView textView;

    public final Button button;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * watches.
     */
    protected FragmentUpassBinding(Object bindingComponent, View view, int localFieldCount, TextInputEditText textInputEditText, EmptyStateLayout emptyStateLayout, ProgressBar progressBar, LinearDividerRecyclerView linearDividerRecyclerView, Group group, TextInputLayout textInputLayout, TextView textView, Button button) {
        super(bindingComponent, view, localFieldCount);
        this.editTextRegistrationCode = textInputEditText;
        this.emptyStateLayout = emptyStateLayout;
        this.progressBar = progressBar;
        this.recyclerView = linearDividerRecyclerView;
        this.group = group;
        this.inputLayout = textInputLayout;
        this.textView = textView;
        this.button = button;
    }

    public static FragmentUpassBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpassBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The result is cast to this type; attachToParent is passed through, so inflateInternal
        // decides whether the root joins viewGroup.
        return (FragmentUpassBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_upass, viewGroup, attachToParent, bindingComponent);
    }
}
