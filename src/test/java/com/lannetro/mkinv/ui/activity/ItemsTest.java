/*
 * Robolectric tests that drive the item list and the add/edit item form through their views, then
 * check both what the list shows and what ends up in the items table. Each test builds activities
 * with Robolectric, types into bound views and clicks buttons. It leans on TestSupport's waitFor
 * and settle to let asynchronous loading and saving finish, and on db to run database work. The
 * helpers chain together: openAdd or start launches the form from an intent, pickUnit chooses a
 * unit, and save submits and waits for the form to close. storedItems reads rows back newest
 * first, and rowTexts flattens a list row into its texts. The currency symbol in StorageUtil is
 * shared state, set before every test.
 */
package com.lannetro.mkinv.ui.activity;

import static com.lannetro.mkinv.TestSupport.db;
import static com.lannetro.mkinv.TestSupport.settle;
import static com.lannetro.mkinv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.util.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * ItemActivity (item list) and AddItemActivity (add/edit item), driven through their views.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

    @Before
    public void currency() {
        // Row prices are asserted with this symbol, as in "$ 50.00", so every test depends on it
        // being set first.
        StorageUtil.getInstance().setCurrencySybmol("$");
    }

    @Test
    public void addingTwoItemsShowsBothInTheList() {
        ItemActivity list = Robolectric.buildActivity(ItemActivity.class).setup().get();
        // A visible empty view means the first load finished with no rows, so the later two-row
        // wait can only be satisfied by the saves below.
        waitFor(() -> list.binding.emptyView.getVisibility() == View.VISIBLE);

        AddItemActivity add = openAdd(list);
        // A new item offers every unit, with "Units" preselected.
        String[] units = add.getResources().getStringArray(R.array.units);
        assertEquals(units.length, add.binding.itemUnit.getSpinnerRecyclerView().getAdapter().getItemCount());
        // The preselection is checked both by index and by text, so reordering the units array
        // breaks this assertion.
        assertEquals(31, add.binding.itemUnit.getSelectedIndex());
        assertEquals("Units", add.binding.itemUnit.getText().toString());
        add.binding.itemName.setText("Pen");
        add.binding.itemPrice.setText("118");
        add.binding.itemTax.setText("18");
        pickUnit(add, "Kilogram");
        save(add);

        add = openAdd(list);
        add.binding.itemName.setText("Book");
        add.binding.itemPrice.setText("50");
        // An empty tax field is accepted and stored as zero, which shows as "$ 0.00" on the Book
        // row.
        add.binding.itemTax.setText("");
        save(add);

        // Row count alone is not enough because rows can exist before their content binds, so the
        // wait also looks for the Pen text in the second row.
        waitFor(() -> list.binding.recyclerView.getChildCount() == 2 && rowTexts(list, 1).contains("Pen"));
        assertEquals(View.GONE, list.binding.emptyView.getVisibility());
        // Newest first; the tax typed in percent is stored and shown as an amount.
        assertEquals(Arrays.asList("Book", "$ 50.00", " / ", "Units", "Tax ", "$ 0.00"), rowTexts(list, 0));
        // The tax amount matches a tax-inclusive price: 118 − 118 / 1.18 = 18.00.
        assertEquals(Arrays.asList("Pen", "$ 118.00", " / ", "Kilogram", "Tax ", "$ 18.00"), rowTexts(list, 1));
        // storedItems orders by id descending, so index 1 is the first item saved, Pen.
        Item pen = storedItems().get(1);
        assertEquals(18.0, pen.getTax(), 0.001);
        assertEquals("Kilogram", pen.getUnit());
    }

    @Test
    public void editingAnItemChangesItInPlace() {
        // The returned id is kept to prove that the edit updates this row rather than inserting a
        // new one.
        long id = db(() -> App.database.itemsDao().insertItem(new Item("Pen", 118, "blue", 18, "Kilogram")));
        ItemActivity list = Robolectric.buildActivity(ItemActivity.class).setup().get();
        waitFor(() -> list.binding.recyclerView.getChildCount() == 1 && rowTexts(list, 0).contains("Pen"));

        list.binding.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddItemActivity.class.getName(), intent.getComponent().getClassName());
        AddItemActivity edit = start(intent);
        // The form shows the stored item, its tax in percent and its unit.
        assertEquals("Pen", edit.binding.itemName.getText().toString());
        // The price reads back as the plain double text "118.0", while the tax is formatted to two
        // decimals.
        assertEquals("118.0", edit.binding.itemPrice.getText().toString());
        // The stored amount 18 is shown again as a percent: 18 / (118 − 18) × 100 = 18.00.
        assertEquals("18.00", edit.binding.itemTax.getText().toString());
        assertEquals("blue", edit.binding.itemRemark.getText().toString());
        // Kilogram sits at index 13 of the units array.
        assertEquals(13, edit.binding.itemUnit.getSelectedIndex());
        assertEquals("Kilogram", edit.binding.itemUnit.getText().toString());

        edit.binding.itemName.setText("Pencil");
        edit.binding.itemPrice.setText("236");
        pickUnit(edit, "Box");
        // The tax field still holds 18 percent, so the new price 236 stores 236 − 236 / 1.18 = 36
        // as the amount.
        save(edit);

        waitFor(() -> rowTexts(list, 0).contains("Pencil"));
        // Still a single row, so the save replaced the item instead of adding one.
        assertEquals(1, list.binding.recyclerView.getChildCount());
        assertEquals(Arrays.asList("Pencil", "$ 236.00", " / ", "Box", "Tax ", "$ 36.00"), rowTexts(list, 0));
        Item stored = storedItems().get(0);
        assertEquals(id, stored.getId());
        assertEquals(36.0, stored.getTax(), 0.001);
    }

    @Test
    public void deleteAsksAndRemovesOnYesOnly() {
        db(() -> App.database.itemsDao().insertItem(new Item("Pen", 118, "", 18, "Units")));
        ItemActivity list = Robolectric.buildActivity(ItemActivity.class).setup().get();
        waitFor(() -> list.binding.recyclerView.getChildCount() == 1);
        // The delete view is captured once and reused after its row has been removed from the
        // list.
        View delete = list.binding.recyclerView.getChildAt(0).findViewById(R.id.delete);

        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this item?", shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog; settle lets any pending work run before
        // storage is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(1, storedItems().size());
        assertEquals(1, list.binding.recyclerView.getChildCount());

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The empty view comes back once the last row is gone.
        waitFor(() -> list.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, list.binding.recyclerView.getChildCount());
        assertTrue(storedItems().isEmpty());
        // A second tap on the removed row's delete asks nothing.
        Dialog asked = ShadowDialog.getLatestDialog();
        // The same detached view is clicked again, and the latest dialog must still be the earlier
        // one.
        delete.performClick();
        assertSame(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void saveRefusesEmptyNameEmptyPriceAndZeroPrice() {
        // Started without an "item" extra, so the form is for a new item.
        AddItemActivity add = start(new Intent(RuntimeEnvironment.getApplication(), AddItemActivity.class));

        // With every field empty, only the name error is raised and focus moves to the name field.
        add.binding.createNew.performClick();
        assertEquals("Please enter valid name", add.binding.itemName.getError().toString());
        assertTrue(add.binding.itemName.isFocused());

        add.binding.itemName.setText("Pen");
        add.binding.itemPrice.setText("");
        add.binding.createNew.performClick();
        assertEquals("Please enter valid price", add.binding.itemPrice.getError().toString());
        assertTrue(add.binding.itemPrice.isFocused());

        // The old error is cleared and focus moved away first, so the assertions below prove the
        // zero-price check sets them again and is not just leaving the previous state in place.
        add.binding.itemPrice.setText("0");
        add.binding.itemPrice.setError(null);
        add.binding.itemName.requestFocus();
        add.binding.createNew.performClick();
        assertEquals("Please enter valid price", add.binding.itemPrice.getError().toString());
        assertTrue(add.binding.itemPrice.isFocused());

        // After pending work runs, the form is still open and nothing was stored by any of the
        // three refused clicks.
        settle();
        assertFalse(add.isFinishing());
        assertTrue(storedItems().isEmpty());
    }

    @Test
    public void percentAmountToggleConvertsAndAmountIsStored() {
        // The converted values keep a dot under a comma locale, so they read back as numbers.
        Locale.setDefault(Locale.GERMANY);
        AddItemActivity add = start(new Intent(RuntimeEnvironment.getApplication(), AddItemActivity.class));
        // Percent mode is selected when the form opens.
        assertTrue(add.binding.percentage.isSelected());
        assertFalse(add.binding.amount.isSelected());
        add.binding.itemName.setText("Pen");
        add.binding.itemPrice.setText("236");
        add.binding.itemTax.setText("18");

        // Switching to amount converts 18 percent of the tax-inclusive 236: 236 − 236 / 1.18 =
        // 36.00.
        add.binding.amount.performClick();
        assertEquals("36.00", add.binding.itemTax.getText().toString());
        assertTrue(add.binding.amount.isSelected());
        assertFalse(add.binding.percentage.isSelected());
        // A second tap on the selected mode does not convert again.
        add.binding.amount.performClick();
        assertEquals("36.00", add.binding.itemTax.getText().toString());

        add.binding.percentage.performClick();
        // Converting back gives 36 / (236 − 36) × 100 = 18.00.
        assertEquals("18.00", add.binding.itemTax.getText().toString());
        add.binding.percentage.performClick();
        assertEquals("18.00", add.binding.itemTax.getText().toString());

        // In amount mode the typed amount is stored as it is.
        add.binding.amount.performClick();
        // The field now holds 36.00 in amount mode, and that value is stored without conversion.
        save(add);
        assertEquals(36.0, storedItems().get(0).getTax(), 0.001);
    }

    private static AddItemActivity openAdd(ItemActivity list) {
        list.binding.createNew.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddItemActivity.class.getName(), intent.getComponent().getClassName());
        // A missing "item" extra marks the intent as opening an empty form rather than an edit.
        assertNull(intent.getStringExtra("item"));
        return start(intent);
    }

    private static AddItemActivity start(Intent intent) {
        // setup runs create, start and resume, so the form is fully on screen before the test
        // types into it.
        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        // Let the form's bindings run before typing.
        settle();
        return activity;
    }

    /** Opens the unit list and taps the row with that text. */
    private static void pickUnit(AddItemActivity add, String unit) {
        add.binding.itemUnit.performClick();
        // The unit rows exist only once the popup is showing.
        waitFor(() -> add.binding.itemUnit.isShowing());
        RecyclerView rows = add.binding.itemUnit.getSpinnerRecyclerView();
        int index = Arrays.asList(add.getResources().getStringArray(R.array.units)).indexOf(unit);
        // RecyclerView binds only rows near the visible area, so the target position has no view
        // holder until it is scrolled to.
        rows.scrollToPosition(index);
        waitFor(() -> rows.findViewHolderForAdapterPosition(index) != null);
        View row = rows.findViewHolderForAdapterPosition(index).itemView;
        // The row text must equal the array entry, which checks that the adapter lists units in
        // array order.
        assertEquals(unit, ((TextView) row).getText().toString());
        row.performClick();
        assertEquals(unit, add.binding.itemUnit.getText().toString());
    }

    private static void save(AddItemActivity add) {
        add.binding.createNew.performClick();
        // Saving finishes the form, possibly after asynchronous work, so the wait polls
        // isFinishing before the result code is read.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    private static List<Item> storedItems() {
        return db(() -> {
            List<Item> items = new ArrayList<>();
            // The raw query bypasses the DAO's own reads, and columns are read by position, so the
            // SELECT order must match the indexes used below.
            Cursor c = App.database.query("SELECT id, name, price, remark, tax, unit FROM items ORDER BY id DESC", null);
            while (c.moveToNext()) {
                Item item = new Item(c.getString(1), c.getDouble(2), c.getString(3), c.getDouble(4), c.getString(5));
                // The Item constructor takes no id, so it is set afterwards.
                item.setId(c.getLong(0));
                items.add(item);
            }
            c.close();
            return items;
        });
    }

    private static List<String> rowTexts(ItemActivity list, int position) {
        List<String> texts = new ArrayList<>();
        // Positions that are not laid out have no holder, so an empty list comes back and waitFor
        // keeps polling.
        RecyclerView.ViewHolder holder = list.binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            collect(holder.itemView, texts);
        }
        return texts;
    }

    /**
     * Walks the view tree depth-first in child order, adding the text of each TextView it meets
     * (including subclasses such as Button) and skipping any other leaf view.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
