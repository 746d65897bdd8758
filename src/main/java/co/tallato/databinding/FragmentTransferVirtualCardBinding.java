/*
 * Holds typed references to the views of the virtual-card transfer layout, whose root is an
 * EmptyStateLayout. bind looks up each required child by ID in a fixed order and creates the
 * holder only if all are found; otherwise it throws, naming the ID whose lookup failed. inflate
 * builds the layout, adds it to the parent when asked, and passes it to bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentTransferVirtualCardBinding {
    /**
     * The same object as resultStateLayout, since bind passes the root for both.
     */
    private final EmptyStateLayout root;
    public final TextView cardNicknameTextView;
    /**
     * A ConstraintLayout Group, which ties together the visibility of the views it references.
     */
    public final Group groupTransferNote;
    /**
     * Filled from the linearLayout3 ID.
     */
    public final LinearLayout linearLayout;
    public final View nickNameUnderLine;
    public final TextView nicknameLabelTextView;
    public final TextView noteLabel;
    /**
     * The root view itself, not a separate child.
     */
    public final EmptyStateLayout resultStateLayout;
    public final ImageView selectCardImage;
    public final TextView selectCardTextView;
    public final TextView selectionLabel;
    public final TextView transferNoteContent;
    public final Button transferVirtualCardButton;
    public final View underLine;

    /**
     * Argument order in bind must follow this parameter list; many parameters share a type, so a
     * mismatch would compile and swap fields silently.
     */
    private FragmentTransferVirtualCardBinding(EmptyStateLayout rootView, TextView cardNicknameTextView, Group groupTransferNote, LinearLayout linearLayout, View nickNameUnderLine, TextView nicknameLabelTextView, TextView noteLabel, EmptyStateLayout emptyStateLayout, ImageView selectCardImage, TextView selectCardTextView, TextView selectionLabel, TextView transferNoteContent, Button transferVirtualCardButton, View underLine) {
        this.root = rootView;
        this.cardNicknameTextView = cardNicknameTextView;
        this.groupTransferNote = groupTransferNote;
        this.linearLayout = linearLayout;
        this.nickNameUnderLine = nickNameUnderLine;
        this.nicknameLabelTextView = nicknameLabelTextView;
        this.noteLabel = noteLabel;
        this.resultStateLayout = emptyStateLayout;
        this.selectCardImage = selectCardImage;
        this.selectCardTextView = selectCardTextView;
        this.selectionLabel = selectionLabel;
        this.transferNoteContent = transferNoteContent;
        this.transferVirtualCardButton = transferVirtualCardButton;
        this.underLine = underLine;
    }

    public static FragmentTransferVirtualCardBinding bind(View view) {
        // i always holds the ID being looked up, so the exception below names the first one that
        // came back null.
        int i = R.id.cardNicknameTextView;
        // Returns null when no child of view carries the ID, which sends control to the throw.
        TextView cardNicknameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.cardNicknameTextView);
        if (cardNicknameTextView != null) {
            i = R.id.groupTransferNote;
            Group groupTransferNote = (Group) ViewBindings.findChildViewById(view, R.id.groupTransferNote);
            if (groupTransferNote != null) {
                i = R.id.linearLayout3;
                // The resource ID is linearLayout3; the field drops the digit.
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout3);
                if (linearLayout != null) {
                    i = R.id.nickNameUnderLine;
                    View nickNameUnderLine = ViewBindings.findChildViewById(view, R.id.nickNameUnderLine);
                    if (nickNameUnderLine != null) {
                        i = R.id.nicknameLabelTextView;
                        TextView nicknameLabelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.nicknameLabelTextView);
                        if (nicknameLabelTextView != null) {
                            i = R.id.noteLabel;
                            TextView noteLabel = (TextView) ViewBindings.findChildViewById(view, R.id.noteLabel);
                            if (noteLabel != null) {
                                // The root is cast rather than looked up, and only after the first
                                // six lookups succeed; a root of another type fails with
                                // ClassCastException.
                                EmptyStateLayout emptyStateLayout = (EmptyStateLayout) view;
                                i = R.id.selectCardImage;
                                ImageView selectCardImage = (ImageView) ViewBindings.findChildViewById(view, R.id.selectCardImage);
                                if (selectCardImage != null) {
                                    i = R.id.selectCardTextView;
                                    TextView selectCardTextView = (TextView) ViewBindings.findChildViewById(view, R.id.selectCardTextView);
                                    if (selectCardTextView != null) {
                                        i = R.id.selectionLabel;
                                        TextView selectionLabel = (TextView) ViewBindings.findChildViewById(view, R.id.selectionLabel);
                                        if (selectionLabel != null) {
                                            i = R.id.transferNoteContent;
                                            TextView transferNoteContent = (TextView) ViewBindings.findChildViewById(view, R.id.transferNoteContent);
                                            if (transferNoteContent != null) {
                                                i = R.id.transferVirtualCardButton;
                                                Button transferVirtualCardButton = (Button) ViewBindings.findChildViewById(view, R.id.transferVirtualCardButton);
                                                if (transferVirtualCardButton != null) {
                                                    i = R.id.underLine;
                                                    // Plain View, so no cast is applied and any view
                                                    // type with this ID is accepted.
                                                    View underLine = ViewBindings.findChildViewById(view, R.id.underLine);
                                                    if (underLine != null) {
                                                        // emptyStateLayout is passed twice, filling both
                                                        // root and resultStateLayout.
                                                        return new FragmentTransferVirtualCardBinding(emptyStateLayout, cardNicknameTextView, groupTransferNote, linearLayout, nickNameUnderLine, nicknameLabelTextView, noteLabel, emptyStateLayout, selectCardImage, selectCardTextView, selectionLabel, transferNoteContent, transferVirtualCardButton, underLine);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the message uses the resource name of the ID
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public EmptyStateLayout getRoot() {
        return this.root;
    }

    public static FragmentTransferVirtualCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false lets viewGroup supply layout parameters without attaching; attaching
        // is done below only when asked.
        View root = layoutInflater.inflate(R.layout.fragment_transfer_virtual_card, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must not be null.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
