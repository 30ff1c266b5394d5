/*
 * Backs the add and edit customer form. It turns a price and a percentage into an amount, or back
 * again, parses numeric text and checks email addresses. It writes customers through the customer
 * DAO off the main thread. setCallback must be called before saveItem or updateItem, because each
 * task calls the stored OnItemSaved on the main thread once its write is done.
 */
package com.lannetro.mkinv.ui.viewmodels;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.ViewModel;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.repository.dao.CustomerDao;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.ui.callbacks.OnItemSaved;

public class AddCustomerViewModel extends ViewModel {

    CustomerDao customerDao = App.database.customerDao();
    OnItemSaved itemCallbacks;

    public void setCallback(OnItemSaved itemCallbacks) {
        this.itemCallbacks = itemCallbacks;
    }

    /**
     * Takes a plain percentage of the price, e.g. 200 with 15 gives "30.00". The format call uses
     * no Locale, so the decimal separator follows the device's default locale.
     */
    public String convertToAmount(double price, double percentage) {
        return String.format("%.2f", (price * percentage / 100));
    }

    public String convertToPercentage(double price, double amount) {
        // A zero price would divide by zero in the line below, so it returns "0.00" instead.
        if (price == 0.0) {
            return String.format("%.2f", (0f));
        }
        // Gives the amount as a share of the whole price, e.g. 50 of 200 gives "25.00".
        return String.format("%.2f", (amount * 100 / price));
    }

    public boolean isValidEmail(final CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Any text that does not parse as a number, including empty text, counts as 0.
     */
    public double getDoubleValue(CharSequence text) {
        try {
            return Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The insert runs on the shared AsyncTask thread pool, and onItemSaved follows on the main
     * thread after it.
     */
    public void saveItem(Customer item) {
        new SaveItems(item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void updateItem(Customer item) {
        new UpdateItem(item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Each task holds its own customer, so several saves can run without sharing state, but they
     * all report to the one itemCallbacks.
     */
    private class SaveItems extends AsyncTask<Void, Void, Void> {
        Customer item;

        public SaveItems(Customer item) {
            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... unused_params) {
            customerDao.insertCustomer(item);
            return (null);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            itemCallbacks.onItemSaved();
        }
    }

    private class UpdateItem extends AsyncTask<Void, Void, Void> {
        Customer item;

        public UpdateItem(Customer item) {
            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... unused_params) {
            customerDao.updateCustomer(item);
            return (null);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            itemCallbacks.onItemSaved();
        }
    }
}
