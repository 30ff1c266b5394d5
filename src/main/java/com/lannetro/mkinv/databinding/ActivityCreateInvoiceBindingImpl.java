/*
 * Binds the invoice-creation screen to a CreateInvoiceViewModel and keeps it current. The model's
 * customer, invoiceDetail and subtotal LiveData are each registered in an observed slot, and their
 * changes return through onFieldChange, which raises one dirty bit per slot. executeBindings then
 * recomputes only the sections whose own bit, or the model or invalidateAll bit, is set. Those
 * sections produce the customer name or a placeholder, the invoice number with its two date texts,
 * and the subtotal given to Constant.setTextWithCurrency. mDirtyFlags, guarded by synchronizing on
 * the binding, carries the work from setModel, invalidateAll and the LiveData callbacks to the
 * next pass.
 */
package com.lannetro.mkinv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;

public class ActivityCreateInvoiceBindingImpl extends ActivityCreateInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 24 are only looked up by id and handed to the superclass. Slots 0 to 5 are
        // the views written below, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.done, 10);
        sViewsWithIds.put(R.id.invoice_edit, 11);
        sViewsWithIds.put(R.id.inv_dt_title, 12);
        sViewsWithIds.put(R.id.due_dt_title, 13);
        sViewsWithIds.put(R.id.customer_title, 14);
        sViewsWithIds.put(R.id.add_customer, 15);
        sViewsWithIds.put(R.id.add_items, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
        sViewsWithIds.put(R.id.sub_tot, 18);
        sViewsWithIds.put(R.id.round_off, 19);
        sViewsWithIds.put(R.id.total_amount, 20);
        sViewsWithIds.put(R.id.total, 21);
        sViewsWithIds.put(R.id.bottom_divider, 22);
        sViewsWithIds.put(R.id.bannerads_placement, 23);
        sViewsWithIds.put(R.id.ad_view_container, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 5 has no public field; it is the view that shows the subtotal.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityCreateInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots (0 to 24), the highest being ad_view_container in slot 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCreateInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per observed LiveData: 0 is customer, 1 is invoiceDetail and 2 is
        // subtotal. These match the indexes used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.CheckBox) bindings[19]
            , (com.lannetro.mkinv.ui.view.StatusBarView) bindings[6]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            );
        this.customer.setTag(null);
        this.dueDate.setTag(null);
        this.invoiceDate.setTag(null);
        this.invoiceNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first pass runs every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all three section masks (0x19, 0x1a and 0x1c), so this one bit
                // refreshes every view.
                mDirtyFlags = 0x10L;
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
            setModel((com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 also belongs to all three section masks, so a new model re-reads all three
            // LiveData and re-registers them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each case casts the object
        // back to that slot's LiveData type, so slot numbers and cases must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCustomer((androidx.lifecycle.LiveData<com.lannetro.mkinv.repository.data.Customer>) object, fieldId);
            case 1 :
                return onChangeModelInvoiceDetail((androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail>) object, fieldId);
            case 2 :
                return onChangeModelSubtotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCustomer(androidx.lifecycle.LiveData<com.lannetro.mkinv.repository.data.Customer> ModelCustomer, int fieldId) {
        // LiveData reports its changes with field id 0. Any other id raises no bit and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 reaches only the customer section, whose mask is 0x19.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInvoiceDetail(androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail> ModelInvoiceDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only the invoice-detail section, whose mask is 0x1a.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtotal(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSubtotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches only the subtotal section, whose mask is 0x1c.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock the callbacks use, so a change arriving mid-pass sets
        // new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCustomerName = null;
        com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelSubtotal = null;
        androidx.lifecycle.LiveData<com.lannetro.mkinv.repository.data.Customer> modelCustomer = null;
        java.lang.String subtotalJavaLangStringNull = null;
        androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail> modelInvoiceDetail = null;
        boolean customerNameNullBoolean = false;
        java.lang.String stringInvoiceModelInvoiceDetailIdPrefixModelInvoiceDetailNumberJavaLangString = null;
        java.lang.String modelInvoiceDetailDueDateString = null;
        java.lang.String customerNameNullCustomerSetClient = null;
        long modelInvoiceDetailNumber = 0;
        com.lannetro.mkinv.repository.data.InvoiceDetail modelInvoiceDetail1 = null;
        java.lang.String modelInvoiceDetailInvoiceDateString = null;

        // 0x1f is the union of all three section masks. For example, a subtotal change alone gives
        // 0x4, which passes 0x1c but not 0x19 or 0x1a, so only the subtotal view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.customer
                        modelCustomer = model.getCustomer();
                    }
                    // Points slot 0 at whatever LiveData the model returns now, so a replaced
                    // model or LiveData is followed. The library observes LiveData only while the
                    // binding has a lifecycle owner.
                    updateLiveDataRegistration(0, modelCustomer);


                    if (modelCustomer != null) {
                        // read model.customer.getValue()
                        com.lannetro.mkinv.repository.data.Customer customerGetValue = modelCustomer.getValue();


                        // With no Customer value the name stays null, which the isEmpty check
                        // below treats like an empty name.
                        if (customerGetValue != null) {
                            // read model.customer.getValue().name
                            modelCustomerName = customerGetValue.getName();
                        }
                    }


                    // read TextUtils.isEmpty(model.customer.getValue().name)
                    customerNameNullBoolean = android.text.TextUtils.isEmpty(modelCustomerName);
                if((dirtyFlags & 0x19L) != 0) {
                    // Whatever the outcome, the text follows the same test: a null or empty name
                    // shows "Set Client", and any other name is shown as it is.
                    if(customerNameNullBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read TextUtils.isEmpty(model.customer.getValue().name) ? "Set Client" : model.customer.getValue().name
                    customerNameNullCustomerSetClient = ((customerNameNullBoolean) ? ("Set Client") : (modelCustomerName));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (model != null) {
                        // read model.invoiceDetail
                        modelInvoiceDetail = model.getInvoiceDetail();
                    }
                    // Same re-registration as for the customer, but for slot 1.
                    updateLiveDataRegistration(1, modelInvoiceDetail);


                    if (modelInvoiceDetail != null) {
                        // read model.invoiceDetail.getValue()
                        modelInvoiceDetail1 = modelInvoiceDetail.getValue();
                    }


                    // The prefix is read into the variable that ends up holding the full label,
                    // which is then built from it. For example, prefix "INV-" with number 12 gives
                    // "Invoice #INV-12".
                    if (modelInvoiceDetail1 != null) {
                        // read model.invoiceDetail.getValue().prefix
                        stringInvoiceModelInvoiceDetailIdPrefixModelInvoiceDetailNumberJavaLangString = modelInvoiceDetail1.getPrefix();
                        // read model.invoiceDetail.getValue().number
                        modelInvoiceDetailNumber = modelInvoiceDetail1.getNumber();
                        // read model.invoiceDetail.getValue().dueDateString
                        modelInvoiceDetailDueDateString = modelInvoiceDetail1.getDueDateString();
                        // read model.invoiceDetail.getValue().invoiceDateString
                        modelInvoiceDetailInvoiceDateString = modelInvoiceDetail1.getInvoiceDateString();
                    }


                    // read ("Invoice #" + model.invoiceDetail.getValue().prefix) + model.invoiceDetail.getValue().number
                    stringInvoiceModelInvoiceDetailIdPrefixModelInvoiceDetailNumberJavaLangString = ("Invoice #" + stringInvoiceModelInvoiceDetailIdPrefixModelInvoiceDetailNumberJavaLangString) + (modelInvoiceDetailNumber);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (model != null) {
                        // read model.subtotal
                        modelSubtotal = model.getSubtotal();
                    }
                    // Same re-registration, for slot 2.
                    updateLiveDataRegistration(2, modelSubtotal);


                    // The subtotal is kept as the String the LiveData holds and passed on
                    // unchanged.
                    if (modelSubtotal != null) {
                        // read model.subtotal.getValue()
                        subtotalJavaLangStringNull = modelSubtotal.getValue();
                    }
            }
        }
        // Each view is written under the same mask as its reads, so it is set only in a pass that
        // recomputed its value.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customer, customerNameNullCustomerSetClient);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDate, modelInvoiceDetailDueDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDate, modelInvoiceDetailInvoiceDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumber, stringInvoiceModelInvoiceDetailIdPrefixModelInvoiceDetailNumberJavaLangString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The subtotal view is not set here; the view and the value are handed to
            // Constant.setTextWithCurrency.
            com.lannetro.mkinv.util.Constant.setTextWithCurrency(this.mboundView5, subtotalJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.customer
        flag 1 (0x2L): model.invoiceDetail
        flag 2 (0x4L): model.subtotal
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(model.customer.getValue().name) is false
        flag 6 (0x40L): TextUtils.isEmpty(model.customer.getValue().name) is true
    flag mapping end*/
}
