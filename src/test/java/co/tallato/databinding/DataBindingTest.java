/*
 * Exercises generated data binding classes under Robolectric: a row layout that includes another
 * bound layout, and DataBinderMapperImpl, which picks a binding from a layout id and a root view.
 * The inflater wraps the application in AppTheme so themed attributes in the layouts resolve. The
 * first test binds a FareCappingBindingData model and checks that views in both the outer and the
 * included layout are filled. It also checks that a later model waits for the main looper before
 * it is applied. The second test checks the mapper's three outcomes: a binding, null, and an
 * exception.
 */
package co.tallato.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import co.tallato.DataBinderMapperImpl;
import co.tallato.domain.model.fare_capping.FareCappingBindingData;
import co.tallato.sam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /**
     * Only type, status and start vary; the spoken start is derived by appending " spoken", so "1
     * May" gives "1 May spoken" as the content description.
     */
    private static FareCappingBindingData capData(String type, String status, String start) {
        return new FareCappingBindingData(new SpannableStringBuilder(type), 3, 10,
                new SpannableStringBuilder(status), "Bus and rail", start, start + " spoken",
                "31 May", "31 May spoken", "More info");
    }

    @Test
    public void inflatedRowWithIncludeShowsItsDataAndRebindsWhenTheDataChanges() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // Attaching to the parent makes the binding root the parent's first child, as checked
        // below.
        ItemFareCapInProgressBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_fare_cap_in_progress, parent, true);

        // The concrete binding returned is the generated Impl subclass.
        assertTrue(binding instanceof ItemFareCapInProgressBindingImpl);
        assertSame(binding.getRoot(), parent.getChildAt(0));
        // The included layout's root is nested directly inside the outer root.
        assertSame(binding.getRoot(), binding.stateNoProgress.getRoot().getParent());

        // Variable id 10 takes the model; executePendingBindings applies it at once so the
        // assertions can follow directly.
        binding.setVariable(10, capData("Weekly cap", "3 of 10 passes used", "1 May"));
        binding.executePendingBindings();
        assertEquals("3 of 10 passes used", binding.valueText.getText().toString());
        assertEquals("Weekly cap", binding.stateNoProgress.titleText.getText().toString());
        assertEquals("1 May", binding.stateNoProgress.cycleStartTime.getText().toString());
        assertEquals("1 May spoken", binding.stateNoProgress.cycleStartTime.getContentDescription());

        // A new model is bound on the main thread's next turn, included row too.
        binding.setVariable(10, capData("Monthly cap", "9 of 10 passes used", "2 May"));
        // setVariable only schedules the rebind; it stays pending until the looper runs.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        assertEquals("9 of 10 passes used", binding.valueText.getText().toString());
        assertEquals("Monthly cap", binding.stateNoProgress.titleText.getText().toString());
    }

    @Test
    public void mapperPicksTheBindingByLayoutAndRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        View noProgress = inflater.inflate(R.layout.item_fare_cap_state_no_progress, null, false);
        // Called with a null component; the layout id and the root view select the binding class.
        ItemFareCapStateNoProgressBinding binding = (ItemFareCapStateNoProgressBinding)
                mapper.getDataBinder(null, noProgress, R.layout.item_fare_cap_state_no_progress);
        binding.executePendingBindings();
        // No variable is set, so the bound title is empty.
        assertEquals("", binding.titleText.getText().toString());
        // After the binding is built, the root's tag is null.
        assertNull(noProgress.getTag());

        View plain = inflater.inflate(R.layout.layout_action_buttons, null, false);
        // layout_action_buttons gets no data binding class, so the mapper returns null instead of
        // throwing.
        assertNull(mapper.getDataBinder(null, plain, R.layout.layout_action_buttons));

        View complete = inflater.inflate(R.layout.item_fare_cap_state_complete, null, false);
        // The tag names a different layout than the id passed, so the mapper refuses with
        // IllegalArgumentException rather than binding a mismatched class.
        complete.setTag("layout/item_fare_cap_state_no_progress_0");
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, complete, R.layout.item_fare_cap_state_complete));
    }
}
