/*
 * Binds one Currency to a row layout. The constructor sorts the layout's six views into slots,
 * then invalidateAll and setModel raise bits in mDirtyFlags and ask for a rebind. executeBindings
 * later copies the model's name, short name and symbol into the text views and passes the short
 * name to Constant.setFlag. Bit 0x1 marks a new model and 0x2 marks a full refresh; either bit
 * makes executeBindings rewrite every bound view.
 */
package com.lannetro.mkinv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;

public class SingleCurrencyBindingImpl extends SingleCurrencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id. flag_parent goes to slot 4 and
        // selected to slot 5, after slots 0 to 3, which hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flag_parent, 4);
        sViewsWithIds.put(R.id.selected, 5);
    }

    public SingleCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array, and the private constructor casts each slot to
        // its view type. The slot numbers here, in sViewsWithIds and in the casts must therefore
        // all agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SingleCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        // Only the four bound views (slots 0 to 3) have their tags reset to null after mapping;
        // slots 4 and 5 keep their tags.
        this.currencyDetails.setTag(null);
        this.currencyName.setTag(null);
        this.flag.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setModel is dropped. No
                // update is lost, because executeBindings tests both bits with the same 0x3 mask.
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
            setModel((com.lannetro.mkinv.repository.data.Currency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lannetro.mkinv.repository.data.Currency Model) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields, so nothing inside the Currency is observed. A
        // change to its properties shows only after setModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock. A setModel that arrives during
            // binding sets its bit again and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.lannetro.mkinv.repository.data.Currency model = mModel;
        java.lang.String modelSybmol = null;
        java.lang.String modelShortName = null;
        java.lang.String currencyDetailsText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.sybmol
                    modelSybmol = model.getSybmol();
                    // read model.shortName
                    modelShortName = model.getShortName();
                }
                    // Java string concatenation turns null parts into "null". Short name "USD"
                    // with symbol "$" gives "USD  ($)", and a null model gives "null  (null)".
                    currencyDetailsText = (((modelShortName) + ("  (")) + (modelSybmol)) + (")");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyDetails, currencyDetailsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyName, modelName);
            com.lannetro.mkinv.util.Constant.setFlag(this.flag, modelShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
