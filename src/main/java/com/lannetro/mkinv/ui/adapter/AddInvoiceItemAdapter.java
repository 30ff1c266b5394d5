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
        // the row shows now.
        holder.binding.itemParent.setOnClickListener(v -> callback.onItemClicked(items.get(holder.getAdapterPosition())));
        holder.binding.add.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            Log.e("onAddClicked", items.get(pos).id + "," + items.get(pos).getDiscount() + "," + items.get(pos).getPrice());
            // The insert runs on AsyncTask's background executor, because database calls are kept
            // off the UI thread.
            AsyncTask.execute(() -> {
                // The position is read again inside the task, since the row may have moved since
                // the click.
                int pos1 = holder.getAdapterPosition();
                // A new detail starts with quantity 1.0 and copies the item's current discount and
                // price.
                InvoiceItemDetails invoiceItemDetails = new InvoiceItemDetails(items.get(pos1).id, invoice_id, items.get(pos1).getDiscount(), 1.0, items.get(pos1).getPrice());
                App.database.invoiceItemsDao().insertInvoiceItem(invoiceItemDetails);
            });
        });
        holder.binding.value.setCallback(value -> {
            Log.e("valueChanged", value + "");
            AsyncTask.execute(() -> {
                Log.e("onAddClicked", items.get(holder.getAdapterPosition()).invoice_id + "");
                // A count of zero deletes the stored detail. Any other value updates it in place.
                if (value == 0) {
                    // The in-memory count is set before the write, so the saved detail carries the
                    // new value.
                    items.get(holder.getAdapterPosition()).setCount(0.0);
                    App.database.invoiceItemsDao().deleteInvoiceItem(items.get(holder.getAdapterPosition()).getInvoiceItemDetail());
                } else {
                    items.get(holder.getAdapterPosition()).setCount(value);
                    App.database.invoiceItemsDao().updateInvoiceItem(items.get(holder.getAdapterPosition()).getInvoiceItemDetail());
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
