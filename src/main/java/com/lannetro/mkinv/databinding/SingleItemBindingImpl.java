/*
 * Binds one Item into a list row. setModel stores the item, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later reads name, price, unit and tax in one pass and writes them to
 * four text views. Bit 0x2 marks the first full pass that invalidateAll sets. The item is a plain
 * object, not an observable, so later edits to it show only after setModel is called again or the
 * binding is invalidated.
 */
package com.lannetro.mkinv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;

/**
 * Shows one Item's name, price with currency, unit and tax with currency.
 */
public class SingleItemBindingImpl extends SingleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete icon is id-only. Slots 1 to 4 are the bound texts and slot 0 is the
        // root row.
        sViewsWithIds.put(R.id.delete, 5);
    }
    /**
     * The four text views are reached only through these private fields, while users of
     * SingleItemBinding see just delete and itemParent.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public SingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root row, 1 to 4 text views, 5 delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the item is not watched, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing each tag drops the marker that mapBindings used to find the view, once the view
        // sits in its slot.
        this.itemParent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first full pass so the row is filled right away, even before any setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of or-ing it discards other pending bits, since a full
                // pass rereads everything anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.lannetro.mkinv.repository.data.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lannetro.mkinv.repository.data.Item Model) {
        // The item is stored before the flag is set, so any pass that sees the flag also sees the
        // new item.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells any outer binding that observes this one. requestRebind
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setModel that arrives during
            // this pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double modelTax = 0.0;
        java.lang.String modelUnit = null;
        java.lang.String modelName = null;
        com.lannetro.mkinv.repository.data.Item model = mModel;
        double modelPrice = 0.0;

        // 0x3 covers both a new model (0x1) and the first pass (0x2), and either one rereads all
        // four values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the strings null and the amounts 0.0.
                if (model != null) {
                    // read model.tax
                    modelTax = model.getTax();
                    // read model.unit
                    modelUnit = model.getUnit();
                    // read model.name
                    modelName = model.getName();
                    // read model.price
                    modelPrice = model.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            // Price and tax go to Constant.setTextWithCurrency as raw doubles, which leaves
            // formatting and the currency symbol to that method.
            com.lannetro.mkinv.util.Constant.setTextWithCurrency(this.mboundView2, modelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelUnit);
            com.lannetro.mkinv.util.Constant.setTextWithCurrency(this.mboundView4, modelTax);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
