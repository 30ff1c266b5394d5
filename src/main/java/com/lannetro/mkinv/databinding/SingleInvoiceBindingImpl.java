/*
 * Binds an Invoice to a card row showing the customer name, an "Invoice #" label, dates and a
 * total. Dates and the total are formatted by Constant.setDates and Constant.setTextWithCurrency.
 * The constructor maps nine slots and requests a full refresh. setModel and invalidateAll set
 * dirty bits and ask for a rebind, and executeBindings reads the model and its customer once and
 * writes all four bound text views.
 */
package com.lannetro.mkinv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;

public class SingleInvoiceBindingImpl extends SingleInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views without binding expressions are found by id in slots 5 to 8. Slots 0 to 4 are
        // the root card and the bound text views.
        sViewsWithIds.put(R.id.item_parent, 5);
        sViewsWithIds.put(R.id.end_layout, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.preview, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SingleInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SingleInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor (delete, endLayout, itemParent,
        // preview, totalAmount), not slot order. Swapping two casts of the same type would compile
        // but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The root card and the three label text views stay private; totalAmount is bound too but
        // is public through the superclass.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.totalAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is cleared. Both bits trigger the
                // same full rewrite.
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
            setModel((com.lannetro.mkinv.repository.data.Invoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lannetro.mkinv.repository.data.Invoice Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means changes inside the Invoice or its Customer are not observed.
        // They show only after setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a model set during this pass leaves its
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPrefix = null;
        com.lannetro.mkinv.repository.data.Customer modelCustomer = null;
        java.lang.String concatVarargsModelPrefixModelNumber = null;
        java.lang.String modelNumberPostValueModelNumber = null;
        java.lang.String modelTotal = null;
        com.lannetro.mkinv.repository.data.Invoice model = mModel;
        java.lang.String modelCustomerName = null;
        java.lang.String modelNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.prefix
                    modelPrefix = model.getPrefix();
                    // read model.customer
                    modelCustomer = model.getCustomer();
                    // read model.total
                    modelTotal = model.getTotal();
                    // read model.number
                    modelNumber = model.getNumber();
                }
                    // Prefix and number are joined with no separator. Prefix "INV-" and number
                    // "0042" give "Invoice #INV-0042", and a null model gives "Invoice #nullnull".
                    modelNumberPostValueModelNumber = "Invoice #"  + modelPrefix;

                // A model with no customer leaves the name null, and that null is passed to
                // setText.
                if (modelCustomer != null) {
                    // read model.customer.name
                    modelCustomerName = modelCustomer.getName();
                }
                    concatVarargsModelPrefixModelNumber = modelNumberPostValueModelNumber + modelNumber;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, concatVarargsModelPrefixModelNumber);
            // Receives the whole Invoice, which can be null when no model was set.
            com.lannetro.mkinv.util.Constant.setDates(this.mboundView3, model);
            com.lannetro.mkinv.util.Constant.setTextWithCurrency(this.totalAmount, modelTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
