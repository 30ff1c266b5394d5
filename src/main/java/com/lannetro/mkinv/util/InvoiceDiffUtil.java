package com.lannetro.mkinv.util;

import androidx.recyclerview.widget.DiffUtil;

import com.lannetro.mkinv.repository.data.Invoice;

import java.util.List;

/**
 * DiffUtil callback for invoice lists. Rows match by id, and contents are compared on customer,
 * number, prefix, total, dates and items.
 */
public class InvoiceDiffUtil extends DiffUtil.Callback {
    List<Invoice> oldPersons;
    List<Invoice> newPersons;

    /**
     * The new list comes first and the old list second, the reverse of the getter order.
     */
    public InvoiceDiffUtil(List<Invoice> newPersons, List<Invoice> oldPersons) {
        this.newPersons = newPersons;
        this.oldPersons = oldPersons;
    }

    @Override
    public int getOldListSize() {
        return oldPersons.size();
    }

    @Override
    public int getNewListSize() {
        return newPersons.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldPersons.get(oldItemPosition).getId() == newPersons.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // equals is called on the old invoice's customer, number, prefix, total and items, so
        // those must be non-null. This is only reached for rows that areItemsTheSame matched.
        return oldPersons.get(oldItemPosition).getCustomer()
                .equals(newPersons.get(newItemPosition).getCustomer())
                && oldPersons.get(oldItemPosition).getNumber()
                .equals(newPersons.get(newItemPosition).getNumber())
                && oldPersons.get(oldItemPosition).getPrefix()
                .equals(newPersons.get(newItemPosition).getPrefix())
                && oldPersons.get(oldItemPosition).getTotal()
                .equals(newPersons.get(newItemPosition).getTotal())
                && oldPersons.get(oldItemPosition).getDue_date()
                == newPersons.get(newItemPosition).getDue_date()
                && oldPersons.get(oldItemPosition).getItems()
                .equals(newPersons.get(newItemPosition).getItems())
                && oldPersons.get(oldItemPosition).getInvoice_date()
                == newPersons.get(newItemPosition).getInvoice_date();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The base implementation returns null, so a changed row is rebound in full rather than
        // partially.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

}
