/*
 * Connects an InvoiceDetail held in MutableLiveData to the dialog's views in both directions:
 * executeBindings copies the dates, prefix and number into the views, and two inverse listeners
 * copy edits of prefix and number back into the InvoiceDetail. Changes are tracked in mDirtyFlags,
 * where setModel and LiveData updates set bit 0x1 and invalidateAll sets bit 0x2. requestRebind
 * later runs executeBindings, which clears the flags and applies what they mark, and the flags are
 * read and written under this object's lock.
 */
package com.lannetro.mkinv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.InvoiceDetail;

public class DialogInvoiceDetailsBindingImpl extends DialogInvoiceDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here, at slots 5 to 7; the root and
        // the four bound views take slots 0 to 4, as the private constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.save, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener numberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to model.getValue().number
            String numberText = TextViewBindingAdapter.getTextString(number);
            // mModel is read each time the text changes, so edits go to whichever model is bound
            // now, and nothing is written while the model or its value is null.
            MutableLiveData<InvoiceDetail> model = mModel;
            if (model != null) {
                InvoiceDetail modelValue = model.getValue();
                if (modelValue != null) {
                    // The current number is passed to parse along with the text, and the result
                    // replaces the number on the held InvoiceDetail; the LiveData itself is not
                    // set again here.
                    modelValue.setNumber(DialogInvoiceDetailsBindingImpl.parse(numberText, modelValue.getNumber()));
                }
            }
        }
    };
    private InverseBindingListener prefixandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to model.getValue().prefix
            String prefixText = TextViewBindingAdapter.getTextString(prefix);
            MutableLiveData<InvoiceDetail> model = mModel;
            if (model != null) {
                InvoiceDetail modelValue = model.getValue();
                if (modelValue != null) {
                    // The text is stored as the prefix unchanged, unlike number, which goes
                    // through parse.
                    modelValue.setPrefix(prefixText);
                }
            }
        }
    };

    public DialogInvoiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 8-slot array, whose indexes the private
        // constructor casts to the view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogInvoiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, for the model LiveData that setModel
        // registers.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the binding tags and then tagging the root marks this layout as bound, and
        // invalidateAll makes the first executeBindings fill every view and attach the text
        // watchers.
        this.dueDate.setTag(null);
        this.invoiceDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.number.setTag(null);
        this.prefix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 still passes the 0x3 test in executeBindings, so a full
                // invalidate both rewrites all text and reinstalls the watchers; this assignment
                // also replaces the all-ones start value of the field.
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
        // Only BR.model belongs to this layout, so any other ID returns false and leaves the
        // binding unchanged; a value of the wrong type fails in the cast.
        if (BR.model == variableId) {
            setModel((androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail> Model) {
        // Moves local field 0 onto the new LiveData, so later value changes on it reach
        // onFieldChange with slot 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail>) Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 rewrites the four text views on the next pass but does not reinstall the
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        // The same variable id that setVariable checks.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed, and returning false for any other slot tells the
        // base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail> Model, int fieldId) {
        // 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting the bit lets the base class schedule
                    // executeBindings for the new value.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDueDateString = null;
        java.lang.String modelInvoiceDateString = null;
        java.lang.String modelPrefix = null;
        long modelNumber = 0;
        androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail> model = mModel;
        java.lang.String modelNumberJavaLangObjectNull = null;
        com.lannetro.mkinv.repository.data.InvoiceDetail modelGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getValue()
                    modelGetValue = model.getValue();
                }


                // With no model or no value, these stay at their defaults, so the date and prefix
                // views get null text and number stays 0, which the concatenation below shows as
                // "0"; a number of 42 is shown as "42".
                if (modelGetValue != null) {
                    // read model.getValue().getDueDateString()
                    modelDueDateString = modelGetValue.getDueDateString();
                    // read model.getValue().getInvoiceDateString()
                    modelInvoiceDateString = modelGetValue.getInvoiceDateString();
                    // read model.getValue().getPrefix()
                    modelPrefix = modelGetValue.getPrefix();
                    // read model.getValue().getNumber()
                    modelNumber = modelGetValue.getNumber();
                }


                // read ("") + (model.getValue().getNumber())
                modelNumberJavaLangObjectNull = ("") + (modelNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDate, modelDueDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDate, modelInvoiceDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, modelNumberJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefix, modelPrefix);
        }
        // After construction only invalidateAll sets bit 0x2 in this class, so the watchers
        // carrying the inverse listeners are attached on the first pass and are not attached again
        // after each setModel.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.number, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.prefix, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, prefixandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
