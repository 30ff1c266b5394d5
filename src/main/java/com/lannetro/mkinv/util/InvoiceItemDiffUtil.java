package com.lannetro.mkinv.util;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.lannetro.mkinv.repository.data.InvoiceItem;

import java.util.List;

/**
 * DiffUtil callback for invoice item lists, matched on item_id.
 */
public class InvoiceItemDiffUtil extends DiffUtil.Callback {
    List<InvoiceItem> oldPersons;
    List<InvoiceItem> newPersons;
    /**
     * The new list comes first and the old list second.
     */
    public InvoiceItemDiffUtil(List<InvoiceItem> newPersons, List<InvoiceItem> oldPersons) {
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
        Log.e("change",(oldPersons.get(oldItemPosition).getItem_id() == newPersons.get(newItemPosition).getItem_id())+"");
        // Only item_id is compared, so two rows with the same item_id count as the same item even
        // if their invoice_item_id differs.
        return oldPersons.get(oldItemPosition).getItem_id() == newPersons.get(newItemPosition).getItem_id();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Log.e("value", oldPersons.get(oldItemPosition).getNew_price() + "," + newPersons.get(newItemPosition).getNew_price());
        // Every field, including all ids, must match for the row to count as unchanged, so any
        // edit redraws it. equals is called on the old item's name, unit and remark, so those must
        // be non-null.
        return oldPersons.get(oldItemPosition).getName()
                .equals(newPersons.get(newItemPosition).getName())
                && oldPersons.get(oldItemPosition).getUnit()
                .equals(newPersons.get(newItemPosition).getUnit())
                && oldPersons.get(oldItemPosition).getPrice()
                == newPersons.get(newItemPosition).getPrice()
                && oldPersons.get(oldItemPosition).getRemark()
                .equals(newPersons.get(newItemPosition).getRemark())
                && oldPersons.get(oldItemPosition).getTax()
                == newPersons.get(newItemPosition).getTax()
                && oldPersons.get(oldItemPosition).getDiscount()
                == newPersons.get(newItemPosition).getDiscount()
                && oldPersons.get(oldItemPosition).getNew_price()
                == newPersons.get(newItemPosition).getNew_price()
                && oldPersons.get(oldItemPosition).getCount()
                == newPersons.get(newItemPosition).getCount()
                && oldPersons.get(oldItemPosition).getId()
                == newPersons.get(newItemPosition).getId()
                && oldPersons.get(oldItemPosition).getInvoice_id()
                == newPersons.get(newItemPosition).getInvoice_id()
                && oldPersons.get(oldItemPosition).getInvoice_item_id()
                == newPersons.get(newItemPosition).getInvoice_item_id()
                && oldPersons.get(oldItemPosition).getItem_id()
                == newPersons.get(newItemPosition).getItem_id();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returns null from the base class, so no partial-update payload is given.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
