/*
 * Shows a list of colors with one marked as selected, and moves that mark when a row is tapped.
 * The selected color lives in one field. A tap on an unselected row calls setSelected, which
 * rebinds the old and new rows, and then reports the color to the callback. Tapping the row that
 * is already selected does nothing.
 */
package com.lannetro.mkinv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.databinding.SingleColorBinding;
import com.lannetro.mkinv.repository.data.forPdf.ColorModel;
import com.lannetro.mkinv.ui.callbacks.OnColorChange;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    Context context;
    OnColorChange callback;
    ArrayList<ColorModel> colors;
    /**
     * Compared with equals, not identity. It starts as the first color, so the list must hold at
     * least one color or get(0) throws in the constructor.
     */
    ColorModel selected;

    public ColorAdapter(Context context, ArrayList<ColorModel> colors, OnColorChange callback) {
        this.context = context;
        this.colors = colors;
        this.callback = callback;
        selected = colors.get(0);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(SingleColorBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The click listener below uses this position as read at bind time. The row is bound again
        // when setSelected notifies it, so the position is refreshed on each selection change.
        int pos = holder.getAdapterPosition();
        holder.binding.setModel(colors.get(pos));
        holder.binding.setSelected(selected.equals(colors.get(pos)));
        holder.binding.colorView.setOnClickListener(v -> {
            if (!selected.equals(colors.get(pos))) {
                setSelected(colors.get(pos));
                callback.onColorSelected(colors.get(pos));
            }
        });
    }

    /**
     * Both positions are looked up before the field is replaced, because after the swap
     * indexOf(selected) would find the new color. A color not in the list gives -1 and no rebind.
     * For example, moving from index 0 to index 3 rebinds rows 0 and 3 only.
     */
    public void setSelected(ColorModel colorModel) {
        int old = colors.indexOf(selected);
        int newPos = colors.indexOf(colorModel);
        this.selected = colorModel;
        if (old != -1)
            notifyItemChanged(old);
        if (newPos != -1)
            notifyItemChanged(newPos);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        SingleColorBinding binding;


        public MyViewHolder(SingleColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
