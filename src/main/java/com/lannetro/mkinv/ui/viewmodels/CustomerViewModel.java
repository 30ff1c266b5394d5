/*
 * Lists and deletes customers for the customer list screen. getList does not return the list. It
 * runs a task on the AsyncTask thread pool and passes the DAO's LiveData to the ItemCallbacks set
 * through setCallback, which must be set first. deleteItem removes a customer in the background
 * and reports nothing back.
 */
package com.lannetro.mkinv.ui.viewmodels;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.repository.dao.CustomerDao;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.ui.callbacks.ItemCallbacks;

import java.util.List;

public class CustomerViewModel extends ViewModel {
    ItemCallbacks<Customer> itemCallbacks;
    CustomerDao customerDao = App.database.customerDao();

    public void setCallback(ItemCallbacks<Customer> itemCallbacks) {
        this.itemCallbacks = itemCallbacks;
    }

    /**
     * The result arrives later through onItemLoaded on the main thread, as LiveData that the
     * screen must observe.
     */
    public void getList() {
        new GetData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void deleteItem(Customer customer) {
        new DeleteData(customer).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class GetData extends AsyncTask<Void, Void, LiveData<List<Customer>>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LiveData<List<Customer>> doInBackground(Void... unused_params) {
            return customerDao.getAllCustomer();
        }

        @Override
        protected void onPostExecute(LiveData<List<Customer>> result) {
            super.onPostExecute(result);
            itemCallbacks.onItemLoaded(result);
        }
    }

    /**
     * Its onPostExecute only calls super, so a delete gives the caller no completion signal.
     */
    private class DeleteData extends AsyncTask<Void, Void, Void> {
        Customer customer;

        public DeleteData(Customer customer) {
            this.customer = customer;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... unused_params) {
            customerDao.deleteCustomer(customer);
            return (null);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

}
