/*
 * Keeps the dashboard's three counts, of items, clients and invoices, as LiveData that start at 0,
 * together with the business details read from storage when the view model is built. getData
 * starts a task that fetches three count LiveData objects from the DAOs on a pool thread. Then, on
 * the main thread, it observes each one with the LifecycleOwner given to setObserver and copies
 * every new value into the matching exposed field. setObserver therefore has to be called before
 * getData, because that owner is what the observers are registered with.
 */
package com.lannetro.mkinv.ui.viewmodels;

import android.os.AsyncTask;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.StorageUtil;

public class DashboardViewModel extends ViewModel {

    MutableLiveData<Integer> items = new MutableLiveData<>();
    MutableLiveData<Integer> clients = new MutableLiveData<>();
    MutableLiveData<Integer> invoices = new MutableLiveData<>();
    /**
     * Owner used to register the observers in GatherData; the count observations stop when its
     * lifecycle is destroyed.
     */
    LifecycleOwner observer;
    private Business business;

    public DashboardViewModel() {
        business = StorageUtil.getInstance().getObject(Constant.BUSINESS_DETAIL, Business.class);
        // postValue works from any thread and delivers the 0 later on the main thread, so views
        // show 0 until the real counts arrive.
        items.postValue(0);
        clients.postValue(0);
        invoices.postValue(0);
    }

    public void getData() {

        new GatherData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public LiveData<Integer> getItems() {
        return items;
    }

    public LiveData<Integer> getClients() {
        return clients;
    }

    public LiveData<Integer> getInvoices() {
        return invoices;
    }

    public void setObserver(LifecycleOwner observer) {
        this.observer = observer;
    }

    public Business getBusiness() {
        return business;
    }

    public void setBusiness(Business business) {
        this.business = business;
    }

    private class GatherData extends AsyncTask<Void, Void, Void> {
        private LiveData<Integer> _clients;
        private LiveData<Integer> _items;
        private LiveData<Integer> _invoices;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            _invoices = App.database.invoiceDao().getTotalInvoice();
            _clients = App.database.customerDao().getTotalClients();
            _items = App.database.itemsDao().getTotalItems();


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Observing has to happen on the main thread, which is why it sits in onPostExecute
            // rather than doInBackground; each call to getData adds three more observers on fresh
            // LiveData.
            _invoices.observe(observer, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    invoices.postValue(integer);
                }
            });
            _clients.observe(observer, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    clients.postValue(integer);
                }
            });
            _items.observe(observer, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    items.postValue(integer);
                }
            });

        }
    }
}
