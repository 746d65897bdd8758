/*
 * Checks a generated view binding whose layout includes another layout. Inflating through the
 * binding attaches the root to the parent and exposes the include's views through a nested
 * binding. Binding a view that lacks the include fails with a NullPointerException whose message
 * names the missing id by its full resource name.
 */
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
        FragmentAddWalletBinding binding = FragmentAddWalletBinding.inflate(inflater, parent, true);

        assertSame(binding.getRoot(), parent.getChildAt(0));
        // The include's id addingWalletProgress lands on the nested root, so progressLayout is
        // found under that id.
        assertSame(binding.addingWalletProgress.progressLayout, binding.getRoot().findViewById(R.id.addingWalletProgress));
        assertSame(binding.addingWalletProgress.progressView, binding.getRoot().findViewById(R.id.progressViewLayout));

        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> FragmentAddWalletBinding.bind(binding.linearLayout));
        assertEquals("Missing required view with ID: co.tallato.sam:id/addingWalletProgress",
                missing.getMessage());
    }
}
