/*
 * Tests invoice creation and editing as a user moves from the dashboard through the create screen,
 * the item picker and their dialogs, against a Room database seeded before each test with a
 * business, two items and one client. Each new screen is built from the intent the previous one
 * started, through start, which also keeps its controller so a test can recreate the screen as a
 * rotation would. Lines and their rows are found by item name, and LiveData queries are read by
 * observing them until they hold a value. Totals are checked both on screen and as stored, against
 * Constant.getTotal over the stored lines.
 */
package com.lannetro.mkinv.ui.activity;

import static com.lannetro.mkinv.TestSupport.db;
import static com.lannetro.mkinv.TestSupport.settle;
import static com.lannetro.mkinv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.repository.data.InvoiceDetail;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.InvoiceItemDetails;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.StorageUtil;

import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp") // a phone screen; the default 470dp leaves no room for the line list
public class InvoiceTest {
    /**
     * One day in milliseconds, used to place dates whole days from MARCH_15.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    static final long MARCH_15 = 1710460800000L;
    /**
     * Row ids of the two catalogue items, used when invoice lines are inserted directly.
     */
    long pen, box;
    /**
     * Its id is set from its insert, so a serialized pick and a stored invoice's customer compare
     * equal by id.
     */
    Customer client = new Customer("Asha", "9876543210", "asha@example.com");

    @Before
    public void catalogue() {
        // the splash screen sends a new user to BusinessEditor first, so a business is always stored
        StorageUtil.getInstance().storeObject(Constant.BUSINESS_DETAIL,
                new Business("Lannetro Stores", "9000000000", "", "Main Road", "Kerala", "", null, ""));
        // Pen has no tax; Box's price 118 holds 18 of tax.
        pen = db(() -> App.database.itemsDao().insertItem(new Item("Pen", 199.5, "blue", 0, "pcs")));
        box = db(() -> App.database.itemsDao().insertItem(new Item("Box", 118, "gift", 18, "pcs")));
        // The client object takes the id the insert returned.
        client.setId(db(() -> App.database.customerDao().insertCustomer(client)));
    }

    @Test
    public void newInvoiceFromDashboardIsSavedWithConstantTotalListedAndCounted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.newInvoice.performClick();
        CreateInvoiceActivity create = start(main, CreateInvoiceActivity.class);
        pickClient(create);

        create.binding.addItems.performClick();
        InvoiceItemActivity picker = start(create, InvoiceItemActivity.class);
        // A new invoice hands the picker Integer.MAX_VALUE as its invoice extra rather than a
        // stored id.
        assertEquals(Integer.MAX_VALUE, picker.getIntent().getIntExtra("invoice", 0));
        waitFor(() -> picker.items.size() == 2);
        row(picker.binding.recyclerView, picker.items, "Pen").findViewById(R.id.add).performClick();
        row(picker.binding.recyclerView, picker.items, "Box").findViewById(R.id.add).performClick();
        // Each add creates a line on the create screen and shows the row's counter, starting at 1.
        waitFor(() -> create.items.size() == 2 && counter(picker, "Pen").getVisibility() == View.VISIBLE);
        ViewGroup counter = counter(picker, "Pen");
        assertEquals("1", ((TextView) counter.getChildAt(1)).getText().toString());
        // Child 2 of the counter raises the count: two taps take Pen from 1 to 3.
        counter.getChildAt(2).performClick();
        counter.getChildAt(2).performClick();
        waitFor(() -> line(create.items, "Pen").getCount() == 3);

        // the tap opens InvoiceItemDialog; 10 % of 199.5 is stored as a discount of 19.95 a unit
        row(picker.binding.recyclerView, picker.items, "Pen").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> text(dialog, R.id.item_price).equals("199.5"));
        ((EditText) dialog.findViewById(R.id.item_discount)).setText("10");
        dialog.findViewById(R.id.save).performClick();
        waitFor(() -> line(create.items, "Pen").getDiscount() == 19.95);
        // Done closes the picker, and the create screen then lists both lines.
        picker.binding.done.performClick();
        assertTrue(picker.isFinishing());
        waitFor(() -> create.binding.recyclerView.getChildCount() == 2);

        // Pen 3 * 199.5 - 3 * 19.95 = 538.65, Box 118 (tax inside the price) = 656.65
        assertEquals(3.0, line(create.items, "Pen").getCount(), 0);
        assertEquals(1.0, line(create.items, "Box").getCount(), 0);
        assertEquals("656.65", create.binding.total.getText().toString().trim());
        create.binding.done.performClick();
        // Done saves asynchronously, then finishes and opens the preview.
        waitFor(create::isFinishing);
        Intent preview = shadowOf(create).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());

        List<Invoice> stored = value(App.database.invoiceDao().getAllInvoice());
        assertEquals(1, stored.size());
        Invoice invoice = stored.get(0);
        // The stored total equals a recomputation from the stored lines without round off.
        assertEquals(Constant.getTotal(invoice.items, false), invoice.total);
        assertEquals("656.65", invoice.total);
        // The first invoice gets number 1.
        assertEquals("1", invoice.number);
        assertEquals(client.getId(), invoice.customer.getId());
        assertEquals(2, value(App.database.itemsDao().getInvoiceItems(invoice.id)).size());
        // The dashboard's list and counter pick up the new invoice through their live query.
        waitFor(() -> main.invoices.size() == 1 && main.binding.invoiceCount.getText().toString().equals("1"));
    }

    @Test
    public void doneRefusesAnInvoiceWithoutClientOrLine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.newInvoice.performClick();
        CreateInvoiceActivity create = start(main, CreateInvoiceActivity.class);
        settle();
        // The client is checked before the lines, so with neither present the toast names the
        // client.
        create.binding.done.performClick();
        assertEquals("Please select a client", ShadowToast.getTextOfLatestToast());
        pickClient(create);
        create.binding.done.performClick();
        assertEquals("Please add at least one item", ShadowToast.getTextOfLatestToast());
        // After settling, the screen is still open and no invoice is stored.
        settle();
        assertFalse(create.isFinishing());
        assertEquals(0, (int) value(App.database.invoiceDao().getTotalInvoice()));
    }

    @Test
    public void editingAListedInvoiceChangesALineAndUpdatesTheSameInvoice() {
        long id = storedInvoice();
        CreateInvoiceActivity opened = openFromDashboard(id);
        // The header shows the stored prefix and number joined.
        assertEquals("Invoice #INV-7", opened.binding.invoiceNumber.getText().toString());
        assertEquals("Asha", opened.binding.customer.getText().toString());

        // the line's tap opens InvoiceItemDialog on the draft copy; Box's count goes from 1 to 2
        row(opened.binding.recyclerView, opened.items, "Box").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the line's stored count of 1 before it is changed.
        waitFor(() -> text(dialog, R.id.number).equals("1"));
        ((EditText) dialog.findViewById(R.id.number)).setText("2");
        dialog.findViewById(R.id.save).performClick();
        waitFor(() -> line(opened.items, "Box").getCount() == 2);

        // a rotation keeps the draft, each line once, and the client
        CreateInvoiceActivity edit = (CreateInvoiceActivity) started.recreate().get();
        // The recreated screen keeps the edited count of 2, not the stored 1, and does not add the
        // lines a second time.
        waitFor(() -> edit.binding.recyclerView.getChildCount() == 2);
        settle();
        assertEquals(2, edit.items.size());
        assertEquals(2.0, line(edit.items, "Box").getCount(), 0);
        assertEquals("Asha", edit.binding.customer.getText().toString());

        // 538.65 + 2 * 118 = 774.65, rounded to 775 by the round off
        assertEquals("774.65", edit.binding.total.getText().toString().trim());
        edit.binding.roundOff.performClick();
        assertEquals("775.00", edit.binding.total.getText().toString().trim());
        // The label shows the amount added by rounding: 775.00 minus 774.65 is 0.35.
        assertEquals("Round Off (0.35)", edit.binding.roundOff.getText().toString());
        edit.binding.done.performClick();
        waitFor(edit::isFinishing);

        List<Invoice> stored = value(App.database.invoiceDao().getAllInvoice());
        assertEquals(1, stored.size());
        Invoice invoice = stored.get(0);
        // The same id shows the edit updated the stored invoice instead of adding one.
        assertEquals(id, invoice.id);
        assertTrue(invoice.isRoundOff);
        // With round off on, the stored total matches getTotal with rounding.
        assertEquals(Constant.getTotal(invoice.items, true), invoice.total);
        assertEquals("775.00", invoice.total);
        List<InvoiceItem> lines = value(App.database.itemsDao().getInvoiceItems(id));
        assertEquals(2, lines.size());
        // Box's new count reached the stored lines and Pen's 3 is unchanged.
        assertEquals(2.0, line(lines, "Box").getCount(), 0);
        assertEquals(3.0, line(lines, "Pen").getCount(), 0);
    }

    @Test
    public void invoiceItemDialogRefusesAnEmptyAndAZeroPriceAndSavesAPercentUnderACommaLocale() {
        // The default locale now writes decimals with a comma, so any value formatted or parsed
        // through the default locale would not read as "199.5".
        Locale.setDefault(Locale.GERMANY);
        long id = storedInvoice();
        CreateInvoiceActivity edit = openFromDashboard(id);
        row(edit.binding.recyclerView, edit.items, "Pen").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> text(dialog, R.id.item_price).equals("199.5"));
        EditText price = dialog.findViewById(R.id.item_price);
        // An empty price and then a zero price each get their own error, and the dialog stays
        // open.
        price.setText("");
        dialog.findViewById(R.id.save).performClick();
        assertEquals("Please enter Item Price", price.getError().toString());
        price.setText("0");
        dialog.findViewById(R.id.save).performClick();
        assertEquals("Please enter valid Item Price", price.getError().toString());
        assertTrue(dialog.isShowing());
        settle();
        // Neither refused save changed the line's price.
        assertEquals(199.5, line(edit.items, "Pen").getNew_price(), 0);

        // 20 % of 199.5 is stored as 39.90 a unit, whatever the locale's decimal mark.
        price.setText("199.5");
        ((EditText) dialog.findViewById(R.id.item_discount)).setText("20");
        dialog.findViewById(R.id.save).performClick();
        waitFor(() -> line(edit.items, "Pen").getDiscount() == 39.9);
    }

    @Test
    public void addAndCountReachTheTappedItemWhenItsRowIsReusedBeforeTheWrite() {
        // A catalogue longer than the screen, so a row scrolled away is reused for another item.
        db(() -> {
            // Thirty more items make 32 with Pen and Box, more than fit on the screen.
            for (int i = 1; i <= 30; i++) {
                App.database.itemsDao().insertItem(new Item("Item " + i, 10, "", 0, "pcs"));
            }
            return null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.newInvoice.performClick();
        CreateInvoiceActivity create = start(main, CreateInvoiceActivity.class);
        create.binding.addItems.performClick();
        InvoiceItemActivity picker = start(create, InvoiceItemActivity.class);
        RecyclerView list = picker.binding.recyclerView;
        waitFor(() -> picker.items.size() == 32 && list.getChildCount() > 0);
        // The first item in the picker's order, whose row sits at position 0.
        String tapped = picker.items.get(0).getName();

        // Each write waits behind an earlier one while the row scrolls away.
        CountDownLatch earlier = busyWrites();
        // The add's write queues behind the held task, and scrollAway reuses position 0's row for
        // another item before releasing it.
        row(list, picker.items, tapped).findViewById(R.id.add).performClick();
        scrollAway(list, earlier);
        // The new line belongs to the tapped item, not to whichever item now uses the row.
        waitFor(() -> create.items.size() == 1);
        assertEquals(tapped, create.items.get(0).getName());

        // Back to the top, so the tapped item's counter is on screen again.
        list.scrollToPosition(0);
        waitFor(() -> counter(picker, tapped).getVisibility() == View.VISIBLE);
        earlier = busyWrites();
        // The raise is tapped while writes are held again; the count still reaches 2 for the
        // tapped item.
        counter(picker, tapped).getChildAt(2).performClick();
        scrollAway(list, earlier);
        waitFor(() -> line(create.items, tapped).getCount() == 2);
    }

    /** Holds AsyncTask's serial queue, as a slow earlier write does, until the latch opens. */
    private static CountDownLatch busyWrites() {
        CountDownLatch latch = new CountDownLatch(1);
        // AsyncTask.execute runs on the serial executor, so every task submitted after this one
        // waits until the latch opens.
        AsyncTask.execute(() -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of ending quietly.
                throw new AssertionError(e);
            }
        });
        return latch;
    }

    private static void scrollAway(RecyclerView list, CountDownLatch earlier) {
        try {
            // Scrolls to the last item; after settling, position 0 having no view holder shows its
            // row was detached or reused.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
            assertNull(list.findViewHolderForAdapterPosition(0));
        } finally {
            // Released in finally so a failing assertion does not leave later writes held.
            earlier.countDown();
        }
    }

    @Test
    public void invoiceDetailsDialogKeepsTheDueGapAndRefusesADueDateBeforeTheInvoiceDate() {
        CreateInvoiceActivity edit = openFromDashboard(storedInvoice());
        edit.binding.invoiceEdit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog has loaded the stored number 7.
        waitFor(() -> text(dialog, R.id.number).equals("7"));

        // due date: 10 March lies before the invoice date (15 March) and is refused; 20 March is taken
        dialog.findViewById(R.id.due_date).performClick();
        MaterialDatePicker<Long> picker = picker(edit);
        // The selection stays on the stored due date, MARCH_15 + 7 days, after the earlier day is
        // tapped.
        pickDay(picker, MARCH_15 - 5 * DAY);
        assertEquals(MARCH_15 + 7 * DAY, (long) picker.getSelection());
        pickDay(picker, MARCH_15 + 5 * DAY);
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // The dialog's text is compared with InvoiceDetail's own formatting of 20 March.
        waitFor(() -> text(dialog, R.id.due_date).equals(new InvoiceDetail(0, MARCH_15 + 5 * DAY, 0, "").getDueDateString()));

        // invoice date: the picker opens on today; the due date follows 5 days after it
        dialog.findViewById(R.id.invoice_date).performClick();
        MaterialDatePicker<Long> invoicePicker = picker(edit);
        // Confirming without a tap keeps the preselected day, today.
        invoicePicker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        settle();
        dialog.findViewById(R.id.save).performClick();
        // The saved detail is read from the view model after the dialog's save.
        InvoiceDetail detail = edit.viewModel.getInvoiceDetail().getValue();
        assertEquals(MaterialDatePicker.todayInUtcMilliseconds(), detail.getInvoiceDate());
        // The 5-day gap from the due date pick (20 minus 15) moved along with the new invoice
        // date.
        assertEquals(5 * DAY, detail.getDueDate() - detail.getInvoiceDate());
        waitFor(() -> edit.binding.dueDate.getText().toString().equals(detail.getDueDateString()));
    }

    @SuppressWarnings("unchecked")
    private static MaterialDatePicker<Long> picker(CreateInvoiceActivity activity) {
        // Settling first lets the picker fragment be added before the search.
        settle();
        // Returns the first MaterialDatePicker among the fragments; fails if none is shown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MaterialDatePicker) {
                return (MaterialDatePicker<Long>) fragment;
            }
        }
        throw new AssertionError("no date picker shown");
    }

    /** Taps a day in the picker's month grid, as a finger would. */
    private static void pickDay(MaterialDatePicker<Long> picker, long day) {
        // Only month pages currently laid out are searched, and each grid's adapter items are
        // compared with the day as a Long.
        RecyclerView months = picker.requireDialog().findViewById(com.google.android.material.R.id.mtrl_calendar_months);
        for (int m = 0; m < months.getChildCount(); m++) {
            GridView grid = months.getChildAt(m).findViewById(com.google.android.material.R.id.month_grid);
            for (int p = 0; p < grid.getAdapter().getCount(); p++) {
                if (Long.valueOf(day).equals(grid.getAdapter().getItem(p))) {
                    // The grid keeps children only for visible cells, so the child is found at the
                    // adapter position minus the first visible position.
                    grid.performItemClick(grid.getChildAt(p - grid.getFirstVisiblePosition()), p, p);
                    return;
                }
            }
        }
        // Fails when no laid-out month holds the day.
        throw new AssertionError("day not shown");
    }

    /** INV-7 of 15 to 22 March 2024 (UTC midnights): Pen 3 at 10 % off, Box 1. */
    private long storedInvoice() {
        return db(() -> {
            long id = App.database.invoiceDao().insertInvoice(new Invoice("INV-", "7", client, new ArrayList<>(),
                    MARCH_15, MARCH_15 + 7 * DAY, "656.65", false));
            // Pen's line: 19.95 off each unit, count 3, price 199.5.
            App.database.invoiceItemsDao().insertInvoiceItem(new InvoiceItemDetails(pen, id, 19.95, 3, 199.5));
            App.database.invoiceItemsDao().insertInvoiceItem(new InvoiceItemDetails(box, id, 0, 1, 118));
            return id;
        });
    }

    private CreateInvoiceActivity openFromDashboard(long id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the dashboard lists the single invoice and has laid out its row.
        waitFor(() -> main.invoices.size() == 1 && main.binding.recyclerView.getChildCount() == 1);
        main.binding.recyclerView.getChildAt(0).findViewById(R.id.item_parent).performClick();
        // peek leaves the intent in place, so start can still take it.
        assertEquals(id, shadowOf(main).peekNextStartedActivity().getLongExtra("invoice", 0));
        CreateInvoiceActivity edit = start(main, CreateInvoiceActivity.class);
        // Waits until both lines are loaded and laid out.
        waitFor(() -> edit.items.size() == 2 && edit.binding.recyclerView.getChildCount() == 2);
        return edit;
    }

    private void pickClient(CreateInvoiceActivity create) {
        create.binding.addCustomer.performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), pick.getComponent().getClassName());
        // The client list is opened in pick mode.
        assertTrue(pick.getBooleanExtra("select", false));
        // Answers as CustomerActivity would in pick mode, with the client serialized under item.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("item", StorageUtil.getInstance().serialize(client)));
        waitFor(() -> create.binding.customer.getText().toString().equals("Asha"));
    }

    /** The screen that start opened last, to recreate it as a rotation does. */
    private ActivityController<? extends Activity> started;

    private <T extends Activity> T start(Activity from, Class<T> type) {
        // Takes the next started intent off the queue, so each call consumes one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Kept so a test can recreate this screen as a rotation does.
        started = controller;
        return controller.get();
    }

    /**
     * Returns the first line with that name and fails when there is none.
     */
    private static InvoiceItem line(List<InvoiceItem> items, String name) {
        for (InvoiceItem item : items) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        throw new AssertionError("no line " + name);
    }

    private static View row(RecyclerView list, List<InvoiceItem> items, String name) {
        // The view holder lookup returns null for a row that is not laid out, so the row must be
        // on screen.
        return list.findViewHolderForAdapterPosition(items.indexOf(line(items, name))).itemView;
    }

    private static ViewGroup counter(InvoiceItemActivity picker, String name) {
        // The row's value group: child 1 shows the count and child 2 raises it.
        return row(picker.binding.recyclerView, picker.items, name).findViewById(R.id.value);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static <T> T value(LiveData<T> data) {
        // The empty observer makes the LiveData active, which Room's LiveData queries need before
        // they load.
        data.observeForever(v -> {
        });
        // Returns the first non-null value.
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }
}
