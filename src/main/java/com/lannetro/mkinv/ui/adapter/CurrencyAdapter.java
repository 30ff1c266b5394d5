/*
 * Lists currencies, lets the user pick one, and narrows the list by a search string. allItems
 * holds a copy of the full list taken at construction. currencies is the caller's own list, which
 * filter rewrites in place before a full refresh. The selection is kept as an object, so it
 * survives filtering and is found again by indexOf when it moves. getSelected returns null until a
 * row has been tapped.
 */
package com.lannetro.mkinv.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.databinding.SingleCurrencyBinding;
import com.lannetro.mkinv.repository.data.Currency;

import java.util.ArrayList;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.MyViewHolder> {

    Context context;
    ArrayList<Currency> currencies;
    /**
     * Null until the first tap, so no row shows as selected at the start.
     */
    Currency selected;
    /**
     * Position of the selection in the list as it stood at the last tap. filter does not update
     * it.
     */
    int index;
    /**
     * A fixed snapshot of the constructor's list. Later changes the caller makes to that list are
     * not seen by filter.
     */
    ArrayList<Currency> allItems = new ArrayList<>();

    public CurrencyAdapter(Context context, ArrayList<Currency> currencies) {
        this.context = context;
        this.currencies = currencies;
        allItems.addAll(currencies);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(SingleCurrencyBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        holder.binding.setModel(currencies.get(pos));
        // equals is called on the row's currency, so a null selection gives false rather than
        // throwing.
        holder.binding.selected.setSelected(currencies.get(pos).equals(selected));
        holder.binding.parent.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // A row that a filter is still rebinding has no position, and its tap is dropped.
            if (adapterPosition != RecyclerView.NO_POSITION)
                changeSelection(adapterPosition);
        });
    }

    /**
     * Moves the selection to pos and rebinds the old and new rows. The old row is where the
     * selected currency stands now, since a filter may have moved it.
     */
    public void changeSelection(int pos) {
        int old = currencies.indexOf(selected);
        index = pos;
        this.selected = currencies.get(index);
        if (old != -1)
            notifyItemChanged(old);
        if (index != -1)
            notifyItemChanged(index);
    }

    public Currency getSelected() {
        return selected;
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    /**
     * Rebuilds currencies from allItems each time, so narrowing and then widening the search
     * brings rows back. TextUtils.isEmpty is true for both null and "", and either restores the
     * full list. notifyDataSetChanged then rebinds every row.
     */
    public void filter(String charSequence) {
        ArrayList<Currency> filteredItems = new ArrayList<>();
        if (!TextUtils.isEmpty(charSequence)) {
            for (int i = 0; i < allItems.size(); i++) {
                if (satisfiesFilter(allItems.get(i), charSequence))
                    filteredItems.add(allItems.get(i));
            }
        } else {
            filteredItems.clear();
            filteredItems.addAll(allItems);
        }
        currencies.clear();
        currencies.addAll(filteredItems);
        notifyDataSetChanged();
        filteredItems.clear();
    }

    /**
     * A case-insensitive substring match, tried on the short name first and then on the full name.
     * For example, "us" matches a currency whose short name is "USD".
     */
    private boolean satisfiesFilter(Currency currency, String filter) {
        if (currency.getShortName().toLowerCase().contains(filter.toLowerCase()))
            return true;
        return currency.getName().toLowerCase().contains(filter.toLowerCase());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SingleCurrencyBinding binding;

        public MyViewHolder(SingleCurrencyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
