package com.lannetro.mkinv.util;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.lannetro.mkinv.repository.data.Item;

import java.util.List;

/**
 * DiffUtil callback for catalogue item lists, matched on id.
 */
public class ItemDiffUtil extends DiffUtil.Callback {
    List<Item> oldList;
    List<Item> newList;

    /**
     * The new list comes first and the old list second.
     */
    public ItemDiffUtil(List<Item> newList, List<Item> oldList) {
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
        // Every shown field must match for the row to count as unchanged.
        Item oldItem = oldList.get(oldItemPosition);
        Item newItem = newList.get(newItemPosition);
        return TextUtils.equals(oldItem.getName(), newItem.getName())
                && TextUtils.equals(oldItem.getUnit(), newItem.getUnit())
                && oldItem.getPrice() == newItem.getPrice()
                && TextUtils.equals(oldItem.getRemark(), newItem.getRemark())
                && oldItem.getTax() == newItem.getTax();
    }
}
