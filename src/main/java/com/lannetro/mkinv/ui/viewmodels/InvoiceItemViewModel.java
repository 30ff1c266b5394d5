/*
 * Loads the line items of one invoice and deletes items, each job on its own AsyncTask on the
 * shared thread pool. GetData asks ItemsDao for the invoice's item LiveData off the main thread
 * and hands it, on the main thread, to the ItemCallbacks set with setCallback. setCallback
 * therefore has to be called before getList. DeleteData calls deleteItem off the main thread and
 * reports nothing back.
 */
package com.lannetro.mkinv.ui.viewmodels;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.repository.dao.ItemsDao;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.ui.callbacks.ItemCallbacks;

import java.util.List;

public class InvoiceItemViewModel extends ViewModel {

    /**
     * Taken from App.database when the view model is built, so the database must exist by then.
     */
    ItemsDao itemsDao = App.database.itemsDao();

    public void setCallback(ItemCallbacks<InvoiceItem> callback) {
        this.itemCallbacks = callback;
    }

    ItemCallbacks<InvoiceItem> itemCallbacks;

    public void getList(int invoice) {
        new GetData(invoice).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void deleteItem(Item item) {
        new DeleteData(item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class GetData extends AsyncTask<Void, Void, LiveData<List<InvoiceItem>>> {
        int invoice;

        public GetData(int invoice) {
            this.invoice = invoice;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LiveData<List<InvoiceItem>> doInBackground(Void... voids) {
            return itemsDao.getInvoiceAllItem(invoice);
        }

        @Override
        protected void onPostExecute(LiveData<List<InvoiceItem>> items) {
            super.onPostExecute(items);
            // Passes the LiveData object itself; the list is read from it only by whoever observes
            // it.
            itemCallbacks.onItemLoaded(items);

        }
    }

    private class DeleteData extends AsyncTask<Void, Void, Void> {
        Item item;

        public DeleteData(Item item) {

            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            itemsDao.deleteItem(item);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }


}
