/*
 * Backs the add and edit item form. Its amount and percentage conversions treat the price as
 * already including the percentage, and they format with Locale.US so the decimal separator is
 * always a dot. Inserts and updates go to the items DAO on the AsyncTask thread pool. The
 * OnItemSaved callback set through setCallback is called on the main thread after each write, so
 * it must be set before saving.
 */
package com.lannetro.mkinv.ui.viewmodels;

import android.os.AsyncTask;

import androidx.lifecycle.ViewModel;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.repository.dao.ItemsDao;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.ui.callbacks.OnItemSaved;

import java.util.Locale;

public class AddItemViewModel extends ViewModel {

    ItemsDao itemsDao = App.database.itemsDao();
    OnItemSaved itemCallbacks;

    public void setCallback(OnItemSaved itemCallbacks) {
        this.itemCallbacks = itemCallbacks;
    }

    /**
     * The percentage is taken of the base price, not of the given price, e.g. 118 with 18 gives a
     * base of 100 and returns "18.00". The result goes through float before formatting.
     */
    public String convertToAmount(double price, double percentage) {
        return String.format(Locale.US, "%.2f", ((float) (getRealPrice(price, percentage) * percentage / 100)));
    }

    /**
     * Here amount is already inside price, taken relative to price minus amount. E.g. 118 with
     * 18 gives 18 / 100, "18.00"; a zero price returns "0.00".
     */
    public String convertToPercentage(double price, double amount) {
        if (price == 0.0) {
            return String.format(Locale.US, "%.2f", (0f));
        }
        double realPrice = price - amount;
        return String.format(Locale.US, "%.2f", ((float) (amount / realPrice * 100)));
    }

    /**
     * Returns 0 when the text is empty or not a number, so the form can pass its raw field text.
     */
    public double getDoubleValue(CharSequence text) {
        try {
            return Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Inserts on a background thread, then onItemSaved runs on the main thread.
     */
    public void saveItem(Item item) {
        new SaveItems(item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void updateItem(Item item) {
        new UpdateItem(item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Removes the percentage from a price that includes it by dividing by 1 plus the rate, e.g.
     * 118 / 1.18 = 100.
     */
    private static float getRealPrice(double price, double percentage) {
        return (float) (price / ((percentage * .01f) + 1));
    }

    /**
     * Each task captures the item it was given, and both tasks report through the shared
     * itemCallbacks.
     */
    private class SaveItems extends AsyncTask<Void, Void, Void> {
        Item item;

        public SaveItems(Item item) {
            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... unused_params) {
            itemsDao.insertItem(item);
            return (null);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            itemCallbacks.onItemSaved();
        }
    }

    private class UpdateItem extends AsyncTask<Void, Void, Void> {
        Item item;

        public UpdateItem(Item item) {
            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... unused_params) {
            itemsDao.updateItem(item);
            return (null);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            itemCallbacks.onItemSaved();
        }
    }
}
