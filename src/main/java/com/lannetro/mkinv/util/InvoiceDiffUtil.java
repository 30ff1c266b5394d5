/*
 * A DiffUtil callback compares an old and a new invoice list so a RecyclerView can update only the
 * rows that changed. Rows are matched by id; contents are compared field by field.
 */
package com.lannetro.mkinv.util;

import androidx.recyclerview.widget.DiffUtil;

import com.lannetro.mkinv.repository.data.Invoice;

import java.util.List;

public class InvoiceDiffUtil extends DiffUtil.Callback {
    List<Invoice> oldList;
    List<Invoice> newList;

    /**
     * The new list comes first and the old list second, the reverse of the field order.
     */
    public InvoiceDiffUtil(List<Invoice> newList, List<Invoice> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Customer, number, prefix, total and items are compared with equals, so a null in the old
        // invoice throws NullPointerException. The two dates are compared with ==.
        return oldList.get(oldItemPosition).getCustomer()
                .equals(newList.get(newItemPosition).getCustomer())
                && oldList.get(oldItemPosition).getNumber()
                .equals(newList.get(newItemPosition).getNumber())
                && oldList.get(oldItemPosition).getPrefix()
                .equals(newList.get(newItemPosition).getPrefix())
                && oldList.get(oldItemPosition).getTotal()
                .equals(newList.get(newItemPosition).getTotal())
                && oldList.get(oldItemPosition).getDue_date()
                == newList.get(newItemPosition).getDue_date()
                && oldList.get(oldItemPosition).getItems()
                .equals(newList.get(newItemPosition).getItems())
                && oldList.get(oldItemPosition).getInvoice_date()
                == newList.get(newItemPosition).getInvoice_date();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default callback gives no payload, so a changed row is rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

}
