/*
 * Robolectric tests of SelectCurrencyActivity. One test checks search filtering by currency name
 * or code, ignoring case, along with the switch between list and empty view and the Search key
 * hiding the keyboard. The other checks that INR starts selected, that picking a row moves the
 * selection mark, and that save stores the symbol and opens BusinessEditor.
 */
package com.lannetro.mkinv.ui.activity;

import static com.lannetro.mkinv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Currency;
import com.lannetro.mkinv.util.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** SelectCurrencyActivity: the list from assets/currencies.json, search, the INR default and save. */
@RunWith(RobolectricTestRunner.class)
public class SelectCurrencyTest {

    /**
     * Reads the activity's currencies field, the list as currently filtered, as short codes in
     * display order.
     */
    private static List<String> codes(SelectCurrencyActivity activity) {
        List<String> codes = new ArrayList<>();
        for (Currency c : activity.currencies) {
            codes.add(c.getShortName());
        }
        return codes;
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the RecyclerView has bound a holder at that position, since rows appear only
        // after layout following a filter.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchFiltersByNameOrCodeIgnoringCase() {
        SelectCurrencyActivity activity = Robolectric.buildActivity(SelectCurrencyActivity.class).setup().get();
        // The unfiltered list holds 161 currencies.
        assertEquals(161, activity.adapter.getItemCount());

        activity.binding.search.setText("rupee");
        // "rupee" matches these six names, and the filtered list keeps them in this order.
        assertEquals(List.of("INR", "LKR", "MUR", "NPR", "PKR", "SCR"), codes(activity));
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());

        // The lowercase "gbp" matches the code GBP, so case is ignored for codes as well.
        activity.binding.search.setText("gbp");
        assertEquals(List.of("GBP"), codes(activity));
        // the keyboard's Search key hides the keyboard
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first, so the assertion shows that the Search action hid it.
        keyboard.showSoftInput(activity.binding.search, 0);
        activity.binding.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        activity.binding.search.setText("zzz");
        // With no match the adapter is empty and the empty view replaces the list.
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());

        // Clearing the search brings back all 161 entries.
        activity.binding.search.setText("");
        assertEquals(161, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
    }

    @Test
    public void inrStartsSelectedAndSaveStoresPickedSymbol() {
        SelectCurrencyActivity activity = Robolectric.buildActivity(SelectCurrencyActivity.class).setup().get();
        assertEquals("INR", activity.adapter.getSelected().getShortName());
        int inr = codes(activity).indexOf("INR");
        assertTrue(row(activity.binding.recyclerView, inr).findViewById(R.id.selected).isSelected());

        // A filter moves INR to the top; picking LKR below it unmarks INR's row.
        RecyclerView list = activity.binding.recyclerView;
        activity.binding.search.setText("rupee");
        // With "rupee", INR is at position 0 and LKR at position 1.
        row(list, 1).performClick();
        assertEquals("LKR", activity.adapter.getSelected().getShortName());
        // Waits because INR's row is rebound only after the selection changes.
        waitFor(() -> !row(list, 0).findViewById(R.id.selected).isSelected());
        assertTrue(row(list, 1).findViewById(R.id.selected).isSelected());

        activity.binding.search.setText("euro");
        assertEquals(List.of("EUR"), codes(activity));
        row(list, 0).performClick();
        assertEquals("EUR", activity.adapter.getSelected().getShortName());

        activity.binding.save.performClick();
        // Save stores the picked currency's symbol under the CURRENCY preference key.
        assertEquals("€", StorageUtil.getInstance().getPreferences().getString("CURRENCY", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Save then opens BusinessEditor and finishes this screen.
        assertEquals(BusinessEditor.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
