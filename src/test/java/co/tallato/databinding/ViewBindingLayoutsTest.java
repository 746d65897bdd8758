package co.tallato.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import co.tallato.sam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void layoutWithIncludeBindsTheIncludedViewsAndNamesAMissingOne() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        ActivityAddWalletBinding binding = ActivityAddWalletBinding.inflate(inflater, parent, true);

        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertSame(binding.getRoot(), binding.drawerLayout);
        assertSame(binding.appBarMaster.toolbar, binding.getRoot().findViewById(R.id.toolbar));

        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> ActivityAddWalletBinding.bind(binding.coordinatorLayout));
        assertEquals("Missing required view with ID: co.tallato.sam:id/appBarMaster",
                missing.getMessage());
    }
}
