/*
 * Exercises the Room database that App opens, through App.database and its customer, item, invoice
 * and invoice item DAOs. Blocking DAO calls go through TestSupport.db so they run off the main
 * thread. LiveData queries are read with value(), which observes on the main thread and runs the
 * looper until Room delivers a non-null result. The tests cover schema validation when the file is
 * reopened, storing, updating, listing, counting and deleting rows, invoices that carry a customer
 * and a list of lines, the query that lists every item with its count on one invoice, and copying
 * and moving invoice item rows between invoice ids.
 */
package com.lannetro.mkinv.repository;

import static com.lannetro.mkinv.TestSupport.db;
import static com.lannetro.mkinv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.InvoiceItemDetails;
import com.lannetro.mkinv.repository.data.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Room database App opens, through App.database and the DAOs the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /** First value of a DAO LiveData, observed on the main thread while Room computes it. */
    private static <T> T value(LiveData<T> live) {
        // A holder the observer lambda can write to; waitFor's condition reads it after each run
        // of the looper.
        AtomicReference<T> got = new AtomicReference<>();
        Observer<T> observer = got::set;
        live.observeForever(observer);
        // A null emission is passed over. A query that only ever yields null makes waitFor fail
        // after 5 s.
        waitFor(() -> got.get() != null);
        // Removing the observer stops later changes in the test from updating this LiveData's
        // result.
        live.removeObserver(observer);
        return got.get();
    }

    private static List<String> names(List<InvoiceItem> items) {
        List<String> names = new ArrayList<>();
        for (InvoiceItem item : items) {
            // Name, invoice id and count joined by spaces, as in "Pen 5 3.0"; the count prints as
            // a double.
            names.add(item.getName() + " " + item.getInvoice_id() + " " + item.getCount());
        }
        return names;
    }

    private static int count(AppDatabase database, String table) {
        // A raw query on Room's database, used to count rows in tables that have no DAO count
        // query.
        Cursor cursor = database.query("SELECT COUNT(*) FROM " + table, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void appOpensTheDatabaseAndItsSchemaValidates() {
        // Robolectric builds the application class from the manifest, so App has run its startup
        // and set App.database before this line.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // This goes through TestSupport.db because Room refuses queries on the main thread. It
        // also leaves one customer row behind, for the count after reopening.
        db(() -> App.database.customerDao().insertCustomer(new Customer("Asha", "98", "a@x.in")));
        assertTrue(App.database.isOpen());
        // Without room_master_table Room checks every table against AppDatabase_Impl's schema.
        db(() -> {
            // The table is dropped through Room's open helper. The database is then closed so a
            // new builder can open the same file from scratch.
            App.database.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");
            App.database.close();
            return null;
        });
        AppDatabase reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "invoice_maker.db").build();
        // Finding the one customer shows the new builder opened the file App wrote, passed the
        // schema check and kept the existing row.
        assertEquals(1, db(() -> count(reopened, "customer")).intValue());
        // After checking the schema, Room has written room_master_table again with a single row.
        assertEquals(1, db(() -> count(reopened, "room_master_table")).intValue());
        reopened.close();
    }

    @Test
    public void customersAndItemsAreStoredChangedListedNewestFirstCountedAndDeleted() {
        Customer asha = new Customer("Asha", "98", "a@x.in");
        // insertCustomer returns the new row id. Storing it on the object lets the later update,
        // delete and equality checks match that row.
        asha.setId(db(() -> App.database.customerDao().insertCustomer(asha)));
        Customer ravi = new Customer("Ravi", "97", null);
        ravi.setId(db(() -> App.database.customerDao().insertCustomer(ravi)));
        ravi.setMobile("99");
        db(() -> { App.database.customerDao().updateCustomer(ravi); return null; });
        // Ravi was inserted later and comes first. The comparison uses Customer's equals and
        // includes the mobile changed by the update.
        assertEquals(Arrays.asList(ravi, asha), value(App.database.customerDao().getAllCustomer()));
        assertEquals(2, value(App.database.customerDao().getTotalClients()).intValue());
        // The delete returns how many rows it removed.
        assertEquals(1, db(() -> App.database.customerDao().deleteCustomer(asha)).intValue());
        assertEquals(Arrays.asList(ravi), value(App.database.customerDao().getAllCustomer()));
        assertEquals(1, value(App.database.customerDao().getTotalClients()).intValue());

        Item pen = new Item("Pen", 118, "blue", 18, "Units");
        pen.setId(db(() -> App.database.itemsDao().insertItem(pen)));
        Item book = new Item("Book", 50, null, 0, "Kilogram");
        book.setId(db(() -> App.database.itemsDao().insertItem(book)));
        book.setPrice(55);
        book.setRemark("thin");
        db(() -> { App.database.itemsDao().updateItem(book); return null; });
        List<Item> items = value(App.database.itemsDao().getAllItems());
        assertEquals(2, items.size());
        Item first = items.get(0);
        // Book was inserted later and comes first; it shows the updated price 55 and remark, with
        // tax and unit as inserted.
        assertEquals(Arrays.asList(book.getId(), "Book", 55.0, "thin", 0.0, "Kilogram"),
                Arrays.asList(first.getId(), first.getName(), first.getPrice(), first.getRemark(), first.getTax(), first.getUnit()));
        assertEquals(pen.getId(), items.get(1).getId());
        assertEquals(2, value(App.database.itemsDao().getTotalItems()).intValue());
        assertEquals(1, db(() -> App.database.itemsDao().deleteItem(pen)).intValue());
        assertEquals(1, value(App.database.itemsDao().getTotalItems()).intValue());
    }

    @Test
    public void invoiceKeepsItsCustomerAndItemsThroughStoreChangeListAndDelete() {
        Customer asha = new Customer("Asha", "98", "a@x.in");
        // This customer is never inserted into its own table; the invoice holds it, and reading
        // the invoice back must give an equal customer.
        asha.setId(3);
        InvoiceItem line = new InvoiceItem(4, 9, 4, 1, 2.5, 3, "Pen", 118, "blue", 18, "Units", 100);
        Invoice first = new Invoice("INV", "1", asha, Arrays.asList(line), 1000L, 2000L, "300.00", true);
        first.setId(db(() -> App.database.invoiceDao().insertInvoice(first)));
        // A null customer and an empty list cover the empty cases of the stored fields.
        Invoice second = new Invoice("INV", "2", null, new ArrayList<>(), 3000L, 4000L, "0.00", false);
        second.setId(db(() -> App.database.invoiceDao().insertInvoice(second)));

        Invoice stored = db(() -> App.database.invoiceDao().getInvoice(first.getId()));
        assertEquals(asha, stored.getCustomer());
        assertEquals(Arrays.asList(line), stored.getItems());
        assertEquals(Arrays.asList("INV", "1", 1000L, 2000L, "300.00", true),
                Arrays.asList(stored.getPrefix(), stored.getNumber(), stored.getInvoice_date(), stored.getDue_date(), stored.getTotal(), stored.isRoundOff));
        Invoice empty = db(() -> App.database.invoiceDao().getInvoice(second.getId()));
        assertNull(empty.getCustomer());
        assertEquals(0, empty.getItems().size());
        // No invoice has id 99, so getInvoice returns null instead of throwing.
        assertNull(db(() -> App.database.invoiceDao().getInvoice(99)));

        line.setCount(5);
        // This constructor takes the id, so the update replaces the first invoice's row.
        Invoice changed = new Invoice(first.getId(), "INV", "1", asha, Arrays.asList(line), 1000L, 2000L, "500.00", false);
        db(() -> { App.database.invoiceDao().updateInvoice(changed); return null; });
        List<Invoice> all = value(App.database.invoiceDao().getAllInvoice());
        // Newest first: the second invoice comes before the first.
        assertEquals(Arrays.asList(second.getId(), first.getId()), Arrays.asList(all.get(0).getId(), all.get(1).getId()));
        assertEquals("500.00", all.get(1).getTotal());
        assertEquals(false, all.get(1).isRoundOff);
        // The count of 5 comes from the line list stored inside the invoice.
        assertEquals(5.0, all.get(1).getItems().get(0).getCount(), 0);
        assertEquals(2, value(App.database.invoiceDao().getTotalInvoice()).intValue());

        assertEquals(1, db(() -> App.database.invoiceDao().deleteInvoice(first)).intValue());
        assertNull(db(() -> App.database.invoiceDao().getInvoice(first.getId())));
        assertEquals(1, value(App.database.invoiceDao().getTotalInvoice()).intValue());
    }

    @Test
    public void allItemsShowCountZeroUntilTheInvoiceHasTheirRowWhileInvoiceItemsShowOnlyItsRows() {
        long pen = db(() -> App.database.itemsDao().insertItem(new Item("Pen", 118, null, 18, "Units")));
        long book = db(() -> App.database.itemsDao().insertItem(new Item("Book", 50, null, 0, "Units")));
        // Invoice 5 has no rows yet, so every item appears with invoice id 0, count 0 and zero row
        // ids, Book before Pen.
        List<InvoiceItem> all = value(App.database.itemsDao().getInvoiceAllItem(5));
        assertEquals(Arrays.asList("Book 0 0.0", "Pen 0 0.0"), names(all));
        assertEquals(Arrays.asList(book, 0L, 0L, 0.0, 0.0),
                Arrays.asList(all.get(0).getId(), all.get(0).getItem_id(), all.get(0).getInvoice_item_id(), all.get(0).getDiscount(), all.get(0).getNew_price()));

        // Pen on invoice 5 with discount 2, count 3 and new price 100, going by the values read
        // back below.
        InvoiceItemDetails row = new InvoiceItemDetails(pen, 5, 2, 3, 100);
        row.id = db(() -> App.database.invoiceItemsDao().insertInvoiceItem(row));
        // This row belongs to invoice 6, so it must not show when invoice 5 is listed.
        db(() -> App.database.invoiceItemsDao().insertInvoiceItem(new InvoiceItemDetails(book, 6, 0, 1, 0)));
        all = value(App.database.itemsDao().getInvoiceAllItem(5));
        // Pen now carries invoice 5's row values. Book's only row belongs to invoice 6, so it
        // still shows zeros here.
        assertEquals(Arrays.asList("Book 0 0.0", "Pen 5 3.0"), names(all));
        InvoiceItem onInvoice = all.get(1);
        // id and item_id are both the catalogue item's id, invoice_item_id is the row's key, and
        // price 118 comes from the catalogue item.
        assertEquals(Arrays.asList(pen, pen, row.id, 2.0, 100.0, 118.0),
                Arrays.asList(onInvoice.getId(), onInvoice.getItem_id(), onInvoice.getInvoice_item_id(), onInvoice.getDiscount(), onInvoice.getNew_price(), onInvoice.getPrice()));
        assertEquals(Arrays.asList("Pen 5 3.0"), names(value(App.database.itemsDao().getInvoiceItems(5))));
        assertEquals(Arrays.asList("Book 6 1.0"), names(value(App.database.itemsDao().getInvoiceItems(6))));

        // The update finds the row by row.id, set from the insert above.
        row.count = 4;
        db(() -> { App.database.invoiceItemsDao().updateInvoiceItem(row); return null; });
        assertEquals(Arrays.asList("Pen 5 4.0"), names(value(App.database.itemsDao().getInvoiceItems(5))));
        assertEquals(1, db(() -> App.database.invoiceItemsDao().deleteInvoiceItem(row)).intValue());
        // With its row deleted, Pen falls back to zeros in the full listing.
        assertEquals(Arrays.asList("Book 0 0.0", "Pen 0 0.0"), names(value(App.database.itemsDao().getInvoiceAllItem(5))));
    }

    @Test
    public void copyInvoiceItemAndChangeInvoiceIdsCopyAndMoveRowsBetweenInvoices() {
        long pen = db(() -> App.database.itemsDao().insertItem(new Item("Pen", 118, null, 18, "Units")));
        long book = db(() -> App.database.itemsDao().insertItem(new Item("Book", 50, null, 0, "Units")));
        db(() -> App.database.invoiceItemsDao().insertInvoiceItem(new InvoiceItemDetails(pen, 5, 1, 2, 90)));
        db(() -> App.database.invoiceItemsDao().insertInvoiceItem(new InvoiceItemDetails(book, 5, 0, 1, 0)));
        // An invoice id used by no other invoice in this test; it holds the draft rows.
        long draft = Integer.MAX_VALUE;

        // Editing invoice 5 copies its rows into the draft, each copy under a fresh key.
        db(() -> { App.database.invoiceItemsDao().copyInvoiceItem(5, draft); return null; });
        List<InvoiceItem> copies = value(App.database.itemsDao().getInvoiceItems(draft));
        // The copies keep the originals' order and each copy keeps its count.
        assertEquals(Arrays.asList("Pen " + draft + " 2.0", "Book " + draft + " 1.0"), names(copies));
        assertEquals(Arrays.asList(1.0, 90.0), Arrays.asList(copies.get(0).getDiscount(), copies.get(0).getNew_price()));
        List<InvoiceItem> originals = value(App.database.itemsDao().getInvoiceItems(5));
        assertEquals(Arrays.asList("Pen 5 2.0", "Book 5 1.0"), names(originals));
        // The copies get new keys, larger than those of both originals, so the original rows are
        // not reused.
        assertTrue(copies.get(0).getInvoice_item_id() > originals.get(1).getInvoice_item_id());

        // Saving replaces the invoice's rows with the draft's.
        db(() -> { App.database.invoiceItemsDao().deleteInvoiceItems(5); return null; });
        // Moves the draft rows to invoice 5. The delete has to come first, or invoice 5 would end
        // up holding both the old rows and the copies.
        db(() -> { App.database.invoiceItemsDao().changeInvoiceIds(draft, 5); return null; });
        assertEquals(0, value(App.database.itemsDao().getInvoiceItems(draft)).size());
        List<InvoiceItem> moved = value(App.database.itemsDao().getInvoiceItems(5));
        assertEquals(Arrays.asList("Pen 5 2.0", "Book 5 1.0"), names(moved));
        // The move changes only the invoice id, so each row keeps the key it got when copied.
        assertEquals(copies.get(0).getInvoice_item_id(), moved.get(0).getInvoice_item_id());
    }
}
