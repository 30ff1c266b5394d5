/*
 * Shows the items of an invoice and forwards row taps and delete taps to one callback, which owns
 * any change to the list. The adapter keeps the caller's list by reference and only reads it.
 * After adding or removing items, the caller must notify the adapter.
 */
package com.lannetro.mkinv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.databinding.SingleInvoiceItemBinding;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;

import java.util.ArrayList;

public class InvoiceItemAdapter extends RecyclerView.Adapter<InvoiceItemAdapter.MyViewHolder> {

    Context context;
    OnItemClicked<InvoiceItem> callback;
    ArrayList<InvoiceItem> items;

    public InvoiceItemAdapter(Context context, ArrayList<InvoiceItem> items, OnItemClicked<InvoiceItem> callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(SingleInvoiceItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Binds from the position given for this bind. The listeners below look the item up again
        // when tapped.
        holder.binding.setModel(items.get(position));
        // The position is read at click time, so the callback gets the item the row shows now. A
        // row that is being removed has no position, and its taps are dropped.
        holder.binding.itemParent.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onItemClicked(items.get(holder.getAdapterPosition()));
        });
        // Only reports the item through onItemDelete. Removing it from items and calling notify
        // are left to the callback.
        holder.binding.delete.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onItemDelete(items.get(holder.getAdapterPosition()));
        });

    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so a change made there shows only after a notify
        // call.
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SingleInvoiceItemBinding binding;

        public MyViewHolder(SingleInvoiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
