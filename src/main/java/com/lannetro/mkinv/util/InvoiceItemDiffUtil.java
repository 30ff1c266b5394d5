/*
 * A DiffUtil callback compares two invoice item lists for a RecyclerView. Rows are matched by
 * item_id; contents are compared across every field, and each check is logged at error level.
 */
package com.lannetro.mkinv.util;

import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;

import com.lannetro.mkinv.repository.data.InvoiceItem;

import java.util.List;

public class InvoiceItemDiffUtil extends DiffUtil.Callback {
    List<InvoiceItem> oldList;
    List<InvoiceItem> newList;
    /**
     * The new list comes first and the old list second.
     */
    public InvoiceItemDiffUtil(List<InvoiceItem> newList, List<InvoiceItem> oldList) {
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
        // This logs every identity check, which can be many lines for long lists.
        Log.e("change",(oldList.get(oldItemPosition).getItem_id() == newList.get(newItemPosition).getItem_id())+"");
        return oldList.get(oldItemPosition).getItem_id() == newList.get(newItemPosition).getItem_id();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Log.e("value", oldList.get(oldItemPosition).getNew_price() + "," + newList.get(newItemPosition).getNew_price());
        // Name, unit and remark use equals, so a null in the old item throws NullPointerException.
        // Every other field uses ==, and this includes both prices and all the id fields.
        return oldList.get(oldItemPosition).getName()
                .equals(newList.get(newItemPosition).getName())
                && oldList.get(oldItemPosition).getUnit()
                .equals(newList.get(newItemPosition).getUnit())
                && oldList.get(oldItemPosition).getPrice()
                == newList.get(newItemPosition).getPrice()
                && oldList.get(oldItemPosition).getRemark()
                .equals(newList.get(newItemPosition).getRemark())
                && oldList.get(oldItemPosition).getTax()
                == newList.get(newItemPosition).getTax()
                && oldList.get(oldItemPosition).getDiscount()
                == newList.get(newItemPosition).getDiscount()
                && oldList.get(oldItemPosition).getNew_price()
                == newList.get(newItemPosition).getNew_price()
                && oldList.get(oldItemPosition).getCount()
                == newList.get(newItemPosition).getCount()
                && oldList.get(oldItemPosition).getId()
                == newList.get(newItemPosition).getId()
                && oldList.get(oldItemPosition).getInvoice_id()
                == newList.get(newItemPosition).getInvoice_id()
                && oldList.get(oldItemPosition).getInvoice_item_id()
                == newList.get(newItemPosition).getInvoice_item_id()
                && oldList.get(oldItemPosition).getItem_id()
                == newList.get(newItemPosition).getItem_id();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default callback gives no payload, so a changed item row is rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
