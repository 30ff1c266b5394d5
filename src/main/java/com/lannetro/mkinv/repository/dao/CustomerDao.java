package com.lannetro.mkinv.repository.dao;

import androidx.lifecycle.LiveData;

import com.lannetro.mkinv.repository.data.Customer;

import java.util.List;

/**
 * Client queries. The LiveData results re-emit as the `customer` table changes.
 */
public interface CustomerDao {
    /**
     * Newest first.
     */
    LiveData<List<Customer>> getAllCustomer();

    public long insertCustomer(Customer customer);

    public void updateCustomer(Customer customer);

    int deleteCustomer(Customer customer);

    public LiveData<Integer> getTotalClients();
}
