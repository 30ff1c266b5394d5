package com.lannetro.mkinv.util;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.lannetro.mkinv.repository.data.Item;

import java.util.List;

/**
 * DiffUtil callback for catalogue item lists, matched on id.
 */
public class ItemDiffUtil extends DiffUtil.Callback {
    List<Item> oldPersons;
    List<Item> newPersons;

    /**
     * The new list comes first and the old list second.
     */
    public ItemDiffUtil(List<Item> newPersons, List<Item> oldPersons) {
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
        // Every shown field must match for the row to count as unchanged.
        Item oldItem = oldPersons.get(oldItemPosition);
        Item newItem = newPersons.get(newItemPosition);
        return TextUtils.equals(oldItem.getName(), newItem.getName())
                && TextUtils.equals(oldItem.getUnit(), newItem.getUnit())
                && oldItem.getPrice() == newItem.getPrice()
                && TextUtils.equals(oldItem.getRemark(), newItem.getRemark())
                && oldItem.getTax() == newItem.getTax();
    }
}
