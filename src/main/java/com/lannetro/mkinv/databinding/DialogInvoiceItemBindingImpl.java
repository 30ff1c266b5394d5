package com.lannetro.mkinv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.InvoiceItem;

/**
 * Fills name, itemPrice and number from the current InvoiceItem and writes number edits back into
 * its count. Dirty bit 0x1 marks a model change. Bit 0x2 marks the one-time setup that also sets
 * the currency labels and installs the number watcher.
 */
public class DialogInvoiceItemBindingImpl extends DialogInvoiceItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take the fixed slots 6 to 12. Slots 0 to 5 are the
        // root and the five expression views, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.percentage, 7);
        sViewsWithIds.put(R.id.percent_text, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.item_discount, 10);
        sViewsWithIds.put(R.id.cancel, 11);
        sViewsWithIds.put(R.id.save, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener numberandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on every edit. It does nothing while there is no model, or while the model holds
        // no value.
        @Override
        public void onChange() {
            // write the edited text back to model.getValue().count
            String numberText = TextViewBindingAdapter.getTextString(number);
            MutableLiveData<InvoiceItem> model = mModel;
            if (model != null) {
                InvoiceItem modelValue = model.getValue();
                if (modelValue != null) {
                    // Text that is not a number keeps the previous count. The value object is
                    // changed in place without setValue, so LiveData observers are not told.
                    modelValue.setCount(DialogInvoiceItemBindingImpl.parse(numberText, modelValue.getCount()));
                }
            }
        }
    };

    public DialogInvoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogInvoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the model LiveData, observed at index 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        this.amountText.setTag(null);
        this.currency.setTag(null);
        this.itemPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.number.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills the texts, sets the currency labels and installs
        // the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setModel((androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceItem> Model) {
        // Moves the observation at local field 0 to the new LiveData.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceItem>) Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceItem> Model, int fieldId) {
        // 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        double modelCount = 0.0;
        double modelNew_price = 0.0;
        boolean modelNew_price0 = false;
        double modelPrice = 0.0;
        double modelNew_price0ModelNew_priceModelPrice = 0.0;
        java.lang.String modelNew_price0ModelNew_priceModelPriceJavaLangString = null;
        java.lang.String modelCountJavaLangString = null;
        androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceItem> model = mModel;
        com.lannetro.mkinv.repository.data.InvoiceItem modelGetValue = null;

        // Without a model or a value, name is null and price and number show "0.0" and "0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getValue()
                    modelGetValue = model.getValue();
                }


                if (modelGetValue != null) {
                    // read model.getValue().name
                    modelName = modelGetValue.getName();
                    // read model.getValue().count
                    modelCount = modelGetValue.getCount();
                    // read model.getValue().new_price
                    modelNew_price = modelGetValue.getNew_price();
                }


                // read model.getValue().new_price > 0.0
                modelNew_price0 = (modelNew_price) > (0.0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelNew_price0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ("") + ((int) model.getValue().count)
                modelCountJavaLangString = ("") + ((int) (modelCount));
        }
        // price is read only when new_price is not above zero: new_price 0.0 with price 12.5 shows
        // 12.5; new_price 9.0 shows 9.0.
        if ((dirtyFlags & 0x4L) != 0) {

                if (modelGetValue != null) {
                    // read model.getValue().price
                    modelPrice = modelGetValue.getPrice();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read model.getValue().new_price > 0.0 ? model.getValue().new_price : model.getValue().price
                modelNew_price0ModelNew_priceModelPrice = ((modelNew_price0) ? (modelNew_price) : (modelPrice));
                // read ("") + (model.getValue().new_price > 0.0 ? model.getValue().new_price : model.getValue().price)
                modelNew_price0ModelNew_priceModelPriceJavaLangString = ("") + (modelNew_price0ModelNew_priceModelPrice);
        }
        // Only the setup pass sets the currency labels.
        if ((dirtyFlags & 0x2L) != 0) {

            com.lannetro.mkinv.util.Constant.setCurrencySymbol(this.amountText, true);
            com.lannetro.mkinv.util.Constant.setCurrencySymbol(this.currency, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPrice, modelNew_price0ModelNew_priceModelPriceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, modelCountJavaLangString);
        }
        // The watcher is attached only on the setup pass, after the text is set, so filling it
        // does not trigger a write-back.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.number, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.getValue().new_price > 0.0 is false
        flag 3 (0x8L): model.getValue().new_price > 0.0 is true
    flag mapping end*/
}
