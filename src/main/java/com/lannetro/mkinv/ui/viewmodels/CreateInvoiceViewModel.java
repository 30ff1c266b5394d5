/*
 * Drives the create and edit invoice screen. Line items being edited are kept as draft rows under
 * the invoice id Integer.MAX_VALUE. For an existing invoice, setInvoiceId copies its items into
 * that draft and loads its header. loadData hands the draft items to the callback. On save,
 * insertToInvoice inserts or updates the invoice, drops its old item rows and moves the draft rows
 * to the real id. Customer, subtotal and invoice detail are LiveData for the screen, and
 * setCallback must come before any loading or saving because every task reports through it.
 */
package com.lannetro.mkinv.ui.viewmodels;

import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.repository.dao.InvoiceDao;
import com.lannetro.mkinv.repository.dao.InvoiceItemDao;
import com.lannetro.mkinv.repository.dao.ItemsDao;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.repository.data.InvoiceDetail;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.ui.callbacks.InvoiceItemCallbacks;
import com.lannetro.mkinv.util.StorageUtil;

import java.util.Calendar;
import java.util.List;

public class CreateInvoiceViewModel extends ViewModel {
    MutableLiveData<Customer> customer = new MutableLiveData<>();
    MutableLiveData<String> subtotal = new MutableLiveData<>();
    InvoiceItemCallbacks<InvoiceItem> itemCallbacks;
    long invoiceId;
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still fits in int arithmetic.
     */
    long DAY7 = 7 * 24 * 60 * 60 * 1000;
    MutableLiveData<InvoiceDetail> invoiceDetail = new MutableLiveData<>();
    ItemsDao itemsDao = App.database.itemsDao();
    InvoiceItemDao invoiceItemDao = App.database.invoiceItemsDao();
    InvoiceDao invoiceDao = App.database.invoiceDao();

    public CreateInvoiceViewModel() {
        subtotal.setValue("0.00");
        initInvoiceDetails();
    }

    private void initInvoiceDetails() {
        long issue_date = Calendar.getInstance().getTimeInMillis();
        long due_date = Calendar.getInstance().getTimeInMillis() + DAY7;
        // The preferences key INDEX holds the last used invoice number, so a new invoice proposes
        // the next one, e.g. 41 gives 42.
        long index = 1 + StorageUtil.getInstance().getPreferences().getLong("INDEX", 0);
        InvoiceDetail detail = new InvoiceDetail(issue_date, due_date, index, "");
        invoiceDetail.postValue(detail);
    }

    /**
     * Deletes only draft rows, leaving items of saved invoices alone.
     */
    public void clearTempItems() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                invoiceItemDao.deleteInvoiceItems(Integer.MAX_VALUE);
            }
        });
    }

    public long getInvoiceId() {
        return invoiceId;
    }

    /**
     * Integer.MAX_VALUE marks a new invoice and loads nothing. Any other id starts loading that
     * invoice.
     */
    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
        if (invoiceId != Integer.MAX_VALUE) {
            new LoadInitialData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public MutableLiveData<InvoiceDetail> getInvoiceDetail() {
        return invoiceDetail;
    }

    public void setInvoiceDetail(InvoiceDetail detail) {
        this.invoiceDetail.setValue(detail);
    }

    public void loadData() {
        new LoadData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setCallback(InvoiceItemCallbacks<InvoiceItem> itemCallbacks) {
        this.itemCallbacks = itemCallbacks;
    }

    public MutableLiveData<String> getSubtotal() {
        return subtotal;
    }

    /**
     * Formatting uses the device's default locale, so the decimal separator can differ from the
     * item screens, which use Locale.US.
     */
    public void setSubtotal(float subtotal) {
        Log.e("subtotal", subtotal + "");
        this.subtotal.setValue(String.format("%.2f", (subtotal)));
    }

    public LiveData<Customer> getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer.setValue(customer);
    }

    public void insertToInvoice(Invoice invoice) {
        new SaveInvoiceAndUpdateIds(invoice).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the DAO's LiveData of draft items. The flag false tells the callback this is a plain
     * load, while a save passes true.
     */
    private class LoadData extends AsyncTask<Void, Void, LiveData<List<InvoiceItem>>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LiveData<List<InvoiceItem>> doInBackground(Void... unused_params) {
            Log.e("index", Integer.MAX_VALUE + "");
            return itemsDao.getInvoiceItems(Integer.MAX_VALUE);
        }

        @Override
        protected void onPostExecute(LiveData<List<InvoiceItem>> result) {
            super.onPostExecute(result);
            itemCallbacks.onItemLoaded(result, false);
        }
    }

    private class LoadInitialData extends AsyncTask<Void, Void, Invoice> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Invoice doInBackground(Void... unused_params) {
            // Its items are copied into the draft once, here rather than in loadData, which runs
            // again after a rotation; edits do not touch saved rows until save.
            invoiceItemDao.copyInvoiceItem(invoiceId, Integer.MAX_VALUE);
            return invoiceDao.getInvoice(invoiceId);
        }

        @Override
        protected void onPostExecute(Invoice result) {
            super.onPostExecute(result);
            // The invoice number is stored as text and must parse as a long here, or the parse
            // throws.
            customer.postValue(result.getCustomer());
            InvoiceDetail detail = new InvoiceDetail(result.getInvoice_date(),
                    result.getDue_date(),
                    Long.parseLong(result.getNumber()),
                    result.getPrefix());
            invoiceDetail.postValue(detail);
            itemCallbacks.onInvoiceLoaded(result);
        }
    }

    private class SaveInvoiceAndUpdateIds extends AsyncTask<Void, Void, LiveData<List<InvoiceItem>>> {
        Invoice invoice;

        public SaveInvoiceAndUpdateIds(Invoice invoice) {
            this.invoice = invoice;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LiveData<List<InvoiceItem>> doInBackground(Void... unused_params) {
            // INDEX only moves forward. With INDEX 41 the next number is 42, so saving number 50
            // sets INDEX to 50 and the next new invoice proposes 51. Saving number 30 leaves INDEX
            // at 41.
            long currentIndex = StorageUtil.getInstance().getPreferences().getLong("INDEX", 0) + 1;
            if (invoiceDetail.getValue().getNumber() >= currentIndex) {
                StorageUtil.getInstance().getPreferences().edit()
                        .putLong("INDEX", invoiceDetail.getValue().getNumber()).apply();
            }
            long invoiceId;
            // A new invoice gets its id from the insert. An existing one keeps its id, and its old
            // item rows are deleted first, so items removed in the draft disappear and the draft
            // copies do not end up twice.
            if (getInvoiceId() == Integer.MAX_VALUE) {
                invoiceId = invoiceDao.insertInvoice(invoice);
            } else {
                invoiceId = getInvoiceId();
                invoice.setId(invoiceId);
                invoiceDao.updateInvoice(invoice);
                invoiceItemDao.deleteInvoiceItems(invoiceId);
            }
            // The view model now keeps the real id, so a later save of the same screen updates
            // this invoice rather than inserting a new one.
            CreateInvoiceViewModel.this.invoiceId = invoiceId;
            // Moves every draft row to the saved invoice, which leaves the draft empty.
            invoiceItemDao.changeInvoiceIds(Integer.MAX_VALUE, CreateInvoiceViewModel.this.invoiceId);
            return itemsDao.getInvoiceItems(CreateInvoiceViewModel.this.invoiceId);
        }

        @Override
        protected void onPostExecute(LiveData<List<InvoiceItem>> result) {
            super.onPostExecute(result);
            // true tells the callback these items belong to a saved invoice.
            itemCallbacks.onItemLoaded(result, true);
        }
    }
}
