package com.lannetro.mkinv.repository.dao;

import androidx.lifecycle.LiveData;

import com.lannetro.mkinv.repository.data.Invoice;

import java.util.List;

/**
 * Invoice queries. The LiveData results re-emit as the `invoice` table changes.
 */
public interface InvoiceDao {
    public long insertInvoice(Invoice note);

    int deleteInvoice(Invoice note);

    public void updateInvoice(Invoice note);

    /**
     * Newest first.
     */
    LiveData<List<Invoice>> getAllInvoice();

    /**
     * null when no invoice has this id.
     */
    Invoice getInvoice(long id);

    public LiveData<Integer> getTotalInvoice();
}
