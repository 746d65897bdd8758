// Stand-in for Adyen Checkout's IdealSpinnerView (com.adyen.checkout:ideal, not served here):
// the iDEAL bank picker; here an empty container, so no bank is offered.
package com.adyen.checkout.ideal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IdealSpinnerView extends FrameLayout {

    public IdealSpinnerView(Context context) {
        super(context);
    }

    public IdealSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
