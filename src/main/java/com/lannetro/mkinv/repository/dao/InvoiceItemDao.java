/*
 * Declares insert, update and delete calls for invoice item rows, plus bulk operations that
 * delete, move or copy every row of one invoice.
 */
package com.lannetro.mkinv.repository.dao;

import com.lannetro.mkinv.repository.data.InvoiceItemDetails;

public interface InvoiceItemDao {
    public long insertInvoiceItem(InvoiceItemDetails item);

    int deleteInvoiceItem(InvoiceItemDetails item);

    public void updateInvoiceItem(InvoiceItemDetails item);

    void deleteInvoiceItems(long invoiceId);

    void changeInvoiceIds(long old_id, long new_id);

    void copyInvoiceItem(long from_id,long to_id);
}
