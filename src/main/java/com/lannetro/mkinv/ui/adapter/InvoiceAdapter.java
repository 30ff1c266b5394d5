/*
 * Lists invoices and passes open and delete taps to the callback. It can also build a printable
 * model for an invoice and open it in PreviewActivity. That preview path turns the invoice's
 * dates, number, prefix, items, customer and round-off flag into a PrintModel. It then serializes
 * the model to a string with StorageUtil and passes that string as an Intent extra.
 */
package com.lannetro.mkinv.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.databinding.SingleInvoiceBinding;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.repository.data.InvoiceDetail;
import com.lannetro.mkinv.repository.data.forPdf.PrintModel;
import com.lannetro.mkinv.ui.activity.PreviewActivity;
import com.lannetro.mkinv.ui.callbacks.OnItemClicked;
import com.lannetro.mkinv.util.CreatePrintModel;
import com.lannetro.mkinv.util.StorageUtil;

import java.util.ArrayList;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.MyViewHolder> {

    Context context;
    OnItemClicked<Invoice> callback;
    ArrayList<Invoice> items;

    public InvoiceAdapter(Context context, ArrayList<Invoice> items, OnItemClicked<Invoice> callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(SingleInvoiceBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The model is set from the bind position, while each listener below reads the position
        // again when it is clicked.
        holder.binding.setModel(items.get(position));
        // A row that is being removed has no position, and its taps are dropped.
        holder.binding.itemParent.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onItemClicked(items.get(holder.getAdapterPosition()));
        });
        holder.binding.delete.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onItemDelete(items.get(holder.getAdapterPosition()));
        });
        // The position is read at click time, so the preview is built from the invoice the row
        // shows now. A row that is being removed returns early.
        holder.binding.preview.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION)
                return;
            Invoice invoice = items.get(pos);
            // The invoice number is parsed as a long, so a number that is empty or not all digits
            // throws NumberFormatException here, on the main thread.
            InvoiceDetail detail = new InvoiceDetail(invoice.getInvoice_date(), invoice.getDue_date(), Long.parseLong(invoice.getNumber()), invoice.getPrefix());
            Customer customer = invoice.getCustomer();
            // Passes a new list holding the invoice's items, not the invoice's own list.
            PrintModel printModel = new CreatePrintModel(context, detail, new ArrayList<>(invoice.items), customer, invoice.isRoundOff).getPrintModel();
            Log.e("value", StorageUtil.getInstance().serialize(printModel));
            Intent intent = new Intent(context, PreviewActivity.class);
            // The model is serialized a second time rather than reusing the logged string. The
            // whole model travels as one string under the key "model".
            intent.putExtra("model", StorageUtil.getInstance().serialize(printModel));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SingleInvoiceBinding binding;

        public MyViewHolder(SingleInvoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
