/*
 * Lists stored items with the same tap and delete wiring as the other list adapters. Each tap
 * resolves the row's current position and passes that item to the callback. The list belongs to
 * the caller and is only read here, so every bind and count uses its current contents.
 */
package com.lannetro.mkinv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.databinding.SingleItemBinding;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;

import java.util.ArrayList;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.MyViewHolder> {

    Context context;
    OnItemClicked<Item> callback;
    ArrayList<Item> items;

    public ItemsAdapter(Context context, ArrayList<Item> items, OnItemClicked<Item> callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(SingleItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.binding.setModel(items.get(position));
        // The position is read at click time, not captured at bind, so taps follow the row's
        // current item. A row that is being removed has no position, and its taps are dropped.
        holder.binding.itemParent.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onItemClicked(items.get(holder.getAdapterPosition()));
        });
        // Reports the item through onItemDelete only. Removing it and refreshing the list are left
        // to the callback.
        holder.binding.delete.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onItemDelete(items.get(holder.getAdapterPosition()));
        });

    }

    @Override
    public int getItemCount() {
        // Reads the caller's list size directly, so a list the caller has changed shows only after
        // a notify call.
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SingleItemBinding binding;

        public MyViewHolder(SingleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
