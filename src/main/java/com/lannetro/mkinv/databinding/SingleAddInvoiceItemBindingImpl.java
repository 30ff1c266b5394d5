/*
 * Keeps one InvoiceItem row in step with its views using a bit mask of pending changes. setModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. When the rebind runs,
 * executeBindings takes and clears those bits under the object lock, reads the model once, and
 * writes the name, the price, the counter value and the visibility of the add button and the
 * counter. Bits above 0x2 are set only on the local copy during that pass, to record which branch
 * each condition took and whether price must be read.
 */
package com.lannetro.mkinv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;

public class SingleAddInvoiceItemBindingImpl extends SingleAddInvoiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only R.id.options is located by plain id, at slot 5 of the bindings array. Slots 0 to 4
        // are the views mapBindings finds through their binding tags, which is why it is asked for
        // 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SingleAddInvoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SingleAddInvoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.lannetro.mkinv.ui.view.ValueCounterView) bindings[3]
            );
        // Clears the tag on each located view once the array is built; options in slot 5 is left
        // as it is.
        this.add.setTag(null);
        this.itemParent.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass, whose mask is 0x3, writes every view even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any bits already set. 0x2 alone satisfies
                // every 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, from a setModel or invalidateAll until the next
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.lannetro.mkinv.repository.data.InvoiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lannetro.mkinv.repository.data.InvoiceItem Model) {
        // There is no equality check, so setting the same item again still sets bit 0x1 and
        // schedules a rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed field by field; the constructor passes a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask under the lock, so changes made while this pass runs set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCountInvisibleViewGONEViewVISIBLE = 0;
        int modelCountInvisibleViewVISIBLEViewGONE = 0;
        java.lang.String modelName = null;
        com.lannetro.mkinv.repository.data.InvoiceItem model = mModel;
        boolean modelCount0 = false;
        double modelCount = 0.0;
        double modelNew_price = 0.0;
        boolean modelNew_price0 = false;
        double modelPrice = 0.0;
        double modelNew_price0ModelNew_priceModelPrice = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand: count 0.0, name null and new_price 0.0.
                // That hides the counter, shows the add button and leaves the price to the branch
                // below.
                if (model != null) {
                    // read model.count
                    modelCount = model.getCount();
                    // read model.name
                    modelName = model.getName();
                    // read model.new_price
                    modelNew_price = model.getNew_price();
                }


                // read model.count > 0.0
                modelCount0 = (modelCount) > (0.0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCount0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.new_price > 0.0
                modelNew_price0 = (modelNew_price) > (0.0);
            // Bit 0x40 means new_price is not above zero. It is the only branch bit read later in
            // this pass, and it gates the price read.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelNew_price0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read model.count > 0.0 ? View.GONE : View.VISIBLE
                modelCountInvisibleViewGONEViewVISIBLE = ((modelCount0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.count > 0.0 ? View.VISIBLE : View.GONE
                modelCountInvisibleViewVISIBLEViewGONE = ((modelCount0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // price is read only when new_price is 0 or less, because otherwise it is not shown. With
        // a null model it stays 0.0.
        if ((dirtyFlags & 0x40L) != 0) {

                if (model != null) {
                    // read model.price
                    modelPrice = model.getPrice();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read model.new_price > 0.0 ? model.new_price : model.price
                modelNew_price0ModelNew_priceModelPrice = ((modelNew_price0) ? (modelNew_price) : (modelPrice));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.add.setVisibility(modelCountInvisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            // Formatting the amount is left to Constant.setTextWithCurrency; this pass only
            // chooses which double to pass.
            com.lannetro.mkinv.util.Constant.setTextWithCurrency(this.mboundView2, modelNew_price0ModelNew_priceModelPrice);
            com.lannetro.mkinv.util.Constant.setCounterValue(this.value, modelCount);
            this.value.setVisibility(modelCountInvisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.count > 0.0 is false
        flag 3 (0x8L): model.count > 0.0 is true
        flag 4 (0x10L): model.count > 0.0 is false
        flag 5 (0x20L): model.count > 0.0 is true
        flag 6 (0x40L): model.new_price > 0.0 is false
        flag 7 (0x80L): model.new_price > 0.0 is true
    flag mapping end*/
}
