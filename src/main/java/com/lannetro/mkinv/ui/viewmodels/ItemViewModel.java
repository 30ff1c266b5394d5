/*
 * Lists all items and deletes single items through ItemsDao, passing the loaded LiveData to the
 * ItemCallbacks set with setCallback. Every getList or deleteItem call starts a separate AsyncTask
 * on the shared thread pool, so the DAO work runs off the main thread and the callback runs on it
 * in onPostExecute. setCallback has to come before getList, since the callback is read when the
 * task ends.
 */
package com.lannetro.mkinv.ui.viewmodels;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.repository.dao.ItemsDao;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.ui.callbacks.ItemCallbacks;

import java.util.List;

public class ItemViewModel extends ViewModel {

    /**
     * Fetched from App.database at construction, so the database must be ready before this view
     * model is made.
     */
    ItemsDao itemsDao = App.database.itemsDao();

    public void setCallback(ItemCallbacks<Item> callback) {
        this.itemCallbacks = callback;
    }

    ItemCallbacks<Item> itemCallbacks;

    public void getList() {
        new GetData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void deleteItem(Item item) {
        new DeleteData(item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class GetData extends AsyncTask<Void, Void, LiveData<List<Item>>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LiveData<List<Item>> doInBackground(Void... voids) {
            return itemsDao.getAllItems();
        }

        @Override
        protected void onPostExecute(LiveData<List<Item>> items) {
            super.onPostExecute(items);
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
            // No result or callback follows the delete.
            itemsDao.deleteItem(item);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }


}
