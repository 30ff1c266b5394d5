/*
 * Feeds a PowerSpinnerView's dropdown with plain text rows and keeps track of the selected
 * position. Each row gets a click handler in onCreateViewHolder that passes the tapped position to
 * notifyItemSelected. notifyItemSelected records the new index, hands the index and text to the
 * spinner view, and then gives the registered listener both the old and the new selection.
 * setItems replaces the whole list and resets the selection to -1, so a selection never outlives
 * the items it pointed at. Each bound row copies the spinner's current text size, colour and
 * padding.
 */
package com.lannetro.mkinv.util;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.databinding.ItemDefaultPowerSpinnerLibraryBinding;
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import com.skydoves.powerspinner.PowerSpinnerInterface;
import com.skydoves.powerspinner.PowerSpinnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text items for a PowerSpinnerView. Tapping a row selects it: the spinner shows its text and the
 * spinner's item selected listener is told.
 */
public class DefaultSpinnerAdapter extends RecyclerView.Adapter<DefaultSpinnerAdapter.MyViewHolder>
        implements PowerSpinnerInterface<CharSequence> {

    private final PowerSpinnerView spinnerView;
    private final List<CharSequence> items = new ArrayList<>();
    private OnSpinnerItemSelectedListener<CharSequence> onSpinnerItemSelectedListener;
    /**
     * -1 while nothing is selected.
     */
    private int index = -1;

    public DefaultSpinnerAdapter(PowerSpinnerView spinnerView) {
        this.spinnerView = spinnerView;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(ItemDefaultPowerSpinnerLibraryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the holder is made,
                // because a holder is reused for different rows. NO_POSITION shows up while the
                // row is being removed or the data is changing, and such a tap is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    notifyItemSelected(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows take the spinner's text style and padding.
        holder.binding.itemDefaultText.setText(items.get(position));
        // getTextSize returns pixels, hence COMPLEX_UNIT_PX; passing the same number as sp would
        // scale it a second time.
        holder.binding.itemDefaultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, spinnerView.getTextSize());
        holder.binding.itemDefaultText.setTextColor(spinnerView.getCurrentTextColor());
        holder.binding.itemDefaultText.setPadding(spinnerView.getPaddingLeft(), spinnerView.getPaddingTop(),
                spinnerView.getPaddingRight(), spinnerView.getPaddingBottom());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void setItems(@NonNull List<? extends CharSequence> itemList) {
        items.clear();
        items.addAll(itemList);
        // The old index could point past the end of the new list, so the selection is cleared
        // along with the items.
        index = -1;
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemSelected(int index) {
        // -1 means no selection, so neither the spinner nor the listener hears of it. Any other
        // index must lie within items, or items.get throws.
        if (index == -1) return;
        // The previous index is kept so the listener can get both selections. For a first pick it
        // reports -1 with null text; tapping row 2 with nothing chosen reports (-1, null, 2, text
        // of row 2).
        int oldIndex = this.index;
        this.index = index;
        spinnerView.notifyItemSelected(index, items.get(index));
        if (onSpinnerItemSelectedListener != null) {
            onSpinnerItemSelectedListener.onItemSelected(oldIndex, oldIndex != -1 ? items.get(oldIndex) : null,
                    index, items.get(index));
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        // Stores the index only: the spinner and listener are not told, and the range is not
        // checked.
        this.index = index;
    }

    @NonNull
    @Override
    public PowerSpinnerView getSpinnerView() {
        return spinnerView;
    }

    @Override
    public OnSpinnerItemSelectedListener<CharSequence> getOnSpinnerItemSelectedListener() {
        return onSpinnerItemSelectedListener;
    }

    @Override
    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener<CharSequence> onSpinnerItemSelectedListener) {
        this.onSpinnerItemSelectedListener = onSpinnerItemSelectedListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the adapter can reach itemDefaultText when binding and the root view
         * when attaching the click handler.
         */
        ItemDefaultPowerSpinnerLibraryBinding binding;

        public MyViewHolder(ItemDefaultPowerSpinnerLibraryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
