package com.lannetro.mkinv.ui.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.App;
import com.lannetro.mkinv.databinding.SingleAddInvoiceItemBinding;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.InvoiceItemDetails;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;

import java.util.ArrayList;

/**
 * Lists items that can be added to one invoice. Tapping "add" or changing the count writes an
 * invoice item detail to the database off the main thread.
 */
public class AddInvoiceItemAdapter extends RecyclerView.Adapter<AddInvoiceItemAdapter.MyViewHolder> {

    /**
     * Every detail created here is attached to this invoice id.
     */
    int invoice_id;
    Context context;
    ArrayList<InvoiceItem> items;
    OnItemClicked<InvoiceItem> callback;


    public AddInvoiceItemAdapter(Context context, ArrayList<InvoiceItem> items, int invoice_id, OnItemClicked<InvoiceItem> callback) {
        this.context = context;
        this.items = items;
        this.invoice_id = invoice_id;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(SingleAddInvoiceItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Logs the item id on every bind.
        Log.e("data", items.get(position).getId() + "");
        holder.binding.setModel(items.get(position));

        // The position is read at click time, not captured at bind, so the click reaches the item
        // the row shows now. A row that is being removed or rebound has no position, and its taps
        // are dropped.
        holder.binding.itemParent.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onItemClicked(items.get(holder.getAdapterPosition()));
        });
        holder.binding.add.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION)
                return;
            Log.e("onAddClicked", items.get(pos).id + "," + items.get(pos).getDiscount() + "," + items.get(pos).getPrice());
            // The item is taken at the click, since the row may be scrolled away and rebound
            // before the task runs.
            InvoiceItem item = items.get(pos);
            // The insert runs on AsyncTask's background executor, because database calls are kept
            // off the UI thread.
            AsyncTask.execute(() -> {
                // A new detail starts with quantity 1.0 and copies the item's current discount and
                // price.
                InvoiceItemDetails invoiceItemDetails = new InvoiceItemDetails(item.id, invoice_id, item.getDiscount(), 1.0, item.getPrice());
                App.database.invoiceItemsDao().insertInvoiceItem(invoiceItemDetails);
            });
        });
        holder.binding.value.setCallback(value -> {
            Log.e("valueChanged", value + "");
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // As for add, the item is taken at the change. The in-memory count is set here, on the
            // main thread, before the write, so the saved detail carries the new value.
            InvoiceItem item = items.get(holder.getAdapterPosition());
            item.setCount(value);
            AsyncTask.execute(() -> {
                Log.e("onAddClicked", item.invoice_id + "");
                // A count of zero deletes the stored detail. Any other value updates it in place.
                if (value == 0) {
                    App.database.invoiceItemsDao().deleteInvoiceItem(item.getInvoiceItemDetail());
                } else {
                    App.database.invoiceItemsDao().updateInvoiceItem(item.getInvoiceItemDetail());
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SingleAddInvoiceItemBinding binding;

        public MyViewHolder(SingleAddInvoiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
