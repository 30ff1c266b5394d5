/*
 * Declares queries and writes for items: LiveData lists of invoice items by invoice id, all items,
 * item count, and single-item insert, update and delete.
 */
package com.lannetro.mkinv.repository.dao;

import androidx.lifecycle.LiveData;

import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.Item;

import java.util.List;

public interface ItemsDao {
    LiveData<List<InvoiceItem>> getInvoiceItems(long invoice_id);

    LiveData<List<InvoiceItem>> getInvoiceAllItem(long invoice_id);

    LiveData<List<Item>> getAllItems();

    public long insertItem(Item item);

    public void updateItem(Item item);

    int deleteItem(Item item);

    public LiveData<Integer> getTotalItems();
}
