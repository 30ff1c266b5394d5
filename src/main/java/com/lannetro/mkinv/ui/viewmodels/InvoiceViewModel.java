/*
 * Each call to getList or deleteItem builds a new AsyncTask on the shared thread pool, so several
 * loads and deletes can run at once with no order between them. The DAO is queried in
 * doInBackground, off the main thread, and the callback is called in onPostExecute on the main
 * thread.
 */
package com.lannetro.mkinv.ui.viewmodels;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.repository.dao.InvoiceDao;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.ui.callbacks.ItemCallbacks;

import java.util.List;

/**
 * Lists and deletes invoices through InvoiceDao. Loaded lists go to the ItemCallbacks set with
 * setCallback.
 */
public class InvoiceViewModel extends ViewModel {

    /**
     * Read from App.database when the view model is built, so the database must be set up first.
     */
    InvoiceDao invoiceDao = App.database.invoiceDao();

    public void setCallback(ItemCallbacks<Invoice> callback) {
        this.itemCallbacks = callback;
    }

    ItemCallbacks<Invoice> itemCallbacks;

    public void getList() {
        new GetData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void deleteItem(Invoice item) {
        new DeleteData(item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class GetData extends AsyncTask<Void, Void, LiveData<List<Invoice>>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LiveData<List<Invoice>> doInBackground(Void... voids) {
            return invoiceDao.getAllInvoice();
        }

        @Override
        protected void onPostExecute(LiveData<List<Invoice>> items) {
            super.onPostExecute(items);
            // itemCallbacks is read only here, so setCallback must have been called before this
            // task ends.
            itemCallbacks.onItemLoaded(items);

        }
    }

    private class DeleteData extends AsyncTask<Void, Void, Void> {
        Invoice item;

        public DeleteData(Invoice item) {

            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread and returns nothing; no callback reports that the delete
            // finished.
            invoiceDao.deleteInvoice(item);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }


}
