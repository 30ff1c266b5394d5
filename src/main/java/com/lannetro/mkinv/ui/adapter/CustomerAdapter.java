/*
 * Shows customers in a list and passes taps on a row, or on its delete button, to one callback
 * that decides what to open or remove. The adapter only reads the caller's list, so any change to
 * that list needs a notify call from the caller. Whether the delete button appears is fixed at
 * construction.
 */
package com.lannetro.mkinv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.databinding.SingleCustomerBinding;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;

import java.util.ArrayList;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.MyViewHolder> {

    Context context;
    OnItemClicked<Customer> callback;
    ArrayList<Customer> items;
    /**
     * Applies to every row alike. False hides the button with GONE, so it takes no space in the
     * row.
     */
    boolean showDelete;

    public CustomerAdapter(Context context, ArrayList<Customer> items, boolean showDelete, OnItemClicked<Customer> callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.showDelete = showDelete;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(SingleCustomerBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Binds by the position passed in. Click handling reads the position again later, because
        // the row may have moved by then.
        holder.binding.setModel(items.get(position));
        holder.binding.delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // The position is read at click time, so taps still map to the right customer after
        // inserts or removals. A row that is being removed has no position, and its taps are
        // dropped.
        holder.binding.itemParent.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onItemClicked(items.get(holder.getAdapterPosition()));
        });
        // Only reports the customer through onItemDelete. The adapter does not remove it from
        // items itself.
        holder.binding.delete.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onItemDelete(items.get(holder.getAdapterPosition()));
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SingleCustomerBinding binding;

        public MyViewHolder(SingleCustomerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
