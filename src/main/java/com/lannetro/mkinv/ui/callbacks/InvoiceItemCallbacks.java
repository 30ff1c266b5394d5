/*
 * Delivers a loaded Invoice, and separately a LiveData item list with a flag saying whether it is
 * empty.
 */
package com.lannetro.mkinv.ui.callbacks;

import androidx.lifecycle.LiveData;

import com.lannetro.mkinv.repository.data.Invoice;

import java.util.List;

public interface InvoiceItemCallbacks<E> {
    void onInvoiceLoaded(Invoice invoice);

    void onItemLoaded(LiveData<List<E>> list, boolean isEmpty);
}
