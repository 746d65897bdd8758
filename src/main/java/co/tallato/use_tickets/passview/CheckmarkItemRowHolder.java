/*
 * Row holder that shows a checkmark whose color follows the pass theme. The constructor inflates
 * the layout without attaching it to the parent and binds the checkmark view, and the selection
 * state is kept on that view alone.
 */
package co.tallato.use_tickets.passview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.sam.R;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Theme;
import co.tallato.widgets.CheckMarkView;

class CheckmarkItemRowHolder extends BaseItemRowHolder {

    @BindView(R.id.checkmark)
    CheckMarkView checkmark;

    CheckmarkItemRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.checkmark_row_item_layout,
                parent, false));
        ButterKnife.bind(this, rowView);
    }

    @Override
    public void bindPass(final Pass pass, boolean isPassAvailableInCurrentLocation) {
        // Color.parseColor throws IllegalArgumentException on a text color it cannot parse; with
        // no theme, the header text color from confHelper is used instead.
        if(pass.getTheme() != null) {
            Theme theme = pass.getTheme();
            checkmark.setCheckMarkColor(Color.parseColor(theme.getPrimaryTextColor()));
        }else{
            checkmark.setCheckMarkColor(confHelper.getHeaderThemePrimaryTextColor());
        }
    }

    public boolean isSelected(){
        return checkmark.isSelected();
    }

    public void setSelected(boolean selected){
        checkmark.setSelected(selected);
    }
}
