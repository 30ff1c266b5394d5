/*
 * Binds a CreateInvoiceViewModel to the invoice-creation screen. It resolves the layout's views
 * into the base class fields, observes three LiveData held by the model, and writes the customer,
 * invoice number, dates and subtotal into their views. Every change sets a bit in mDirtyFlags
 * under the object's lock: setModel sets the model bit, onFieldChange sets the bit of the LiveData
 * that fired, and invalidateAll sets the bit that forces everything. executeBindings takes and
 * clears those bits in one step, re-reads and re-registers only the groups whose bits are set, and
 * then pushes the values to the views.
 */
package com.lannetro.mkinv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;

public class ActivityCreateInvoiceTrialBindingImpl extends ActivityCreateInvoiceTrialBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no bound expression to its slot in the bindings array. Slots 0 to
     * 5 are left for the root and the five views that receive bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.done, 10);
        sViewsWithIds.put(R.id.inv_no_title, 11);
        sViewsWithIds.put(R.id.inv_dt_title, 12);
        sViewsWithIds.put(R.id.due_dt_title, 13);
        sViewsWithIds.put(R.id.invoice_edit, 14);
        sViewsWithIds.put(R.id.customer_title, 15);
        sViewsWithIds.put(R.id.add_customer_btn, 16);
        sViewsWithIds.put(R.id.customer_card, 17);
        sViewsWithIds.put(R.id.add_customer, 18);
        sViewsWithIds.put(R.id.item_card, 19);
        sViewsWithIds.put(R.id.empty_view, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
        sViewsWithIds.put(R.id.sub_tot, 22);
        sViewsWithIds.put(R.id.round_off, 23);
        sViewsWithIds.put(R.id.divider, 24);
        sViewsWithIds.put(R.id.total_amount, 25);
        sViewsWithIds.put(R.id.total, 26);
        sViewsWithIds.put(R.id.add_items, 27);
        sViewsWithIds.put(R.id.bottom_divider, 28);
        sViewsWithIds.put(R.id.bannerads_placement, 29);
        sViewsWithIds.put(R.id.ad_view_container, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The subtotal view has no field in the base class. It is filled only by executeBindings, from
     * slot 5 of the bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Collects 31 view slots from the tree: slots 6 to 30 come from sViewsWithIds, plus slots 0 to
     * 5 for the expression views. The array is then handed to the private constructor.
     */
    public ActivityCreateInvoiceTrialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityCreateInvoiceTrialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, one for each observed LiveData, with ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.CheckBox) bindings[23]
            , (com.lannetro.mkinv.ui.view.StatusBarView) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            );
        // Resets the tags that mapBindings used to locate the expression views. setRootTag then
        // ties the root to this binding.
        this.customer.setTag(null);
        this.dueDate.setTag(null);
        this.invoiceDate.setTag(null);
        this.invoiceNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the force-all bit and requests the first rebind, so the views are filled once even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value. Bit 4 (0x10) alone is enough, because every
                // mask checked in executeBindings (0x19, 0x1a, 0x1c, 0x1f) contains it, so all
                // three groups run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a change that has not yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted. Any other id returns false and changes nothing.
     */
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

    /**
     * The model is stored before the lock is taken, because the lock guards only mDirtyFlags. Bit
     * 3 (0x8) is in all three group masks, so a new model re-reads the customer, invoice detail
     * and subtotal. With a null model, each LiveData slot is re-registered with null.
     */
    public void setModel(@Nullable com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The same variable id that setVariable accepts for the model.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // fieldId 0 stands for a change to the whole value. Only that case sets bit 0 (0x1), which
        // the 0x19 mask picks up on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInvoiceDetail(androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail> ModelInvoiceDetail, int fieldId) {
        // Sets bit 1 (0x2), which falls only in the mask 0x1a, so only the invoice number and the
        // two date views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtotal(androidx.lifecycle.MutableLiveData<java.lang.String> ModelSubtotal, int fieldId) {
        // Sets bit 2 (0x4), which falls only in the mask 0x1c, so only the subtotal view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String prefixNumber = null;
        androidx.lifecycle.LiveData<com.lannetro.mkinv.repository.data.Customer> ModelCustomer = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelSubtotal = null;
        com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel Model = mModel;
        java.lang.String detailInvoiceDate = null;
        com.lannetro.mkinv.repository.data.InvoiceDetail ModelInvoiceDetailGetValue = null;
        java.lang.String detailDueDate = null;
        long detailNumber = 0L;
        androidx.lifecycle.MutableLiveData<com.lannetro.mkinv.repository.data.InvoiceDetail> ModelInvoiceDetail = null;
        com.lannetro.mkinv.repository.data.Customer ModelCustomerGetValue = null;
        java.lang.String ModelSubtotalGetValue = null;

        // 0x1f is the union of all five bits, and each group below checks its own mask. For
        // example, after only the subtotal changes, dirtyFlags is 0x4: 0x19 & 0x4 and 0x1a & 0x4
        // are both 0, so only the 0x1c group runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (Model != null) {
                        // read Model.customer
                        ModelCustomer = Model.getCustomer();
                    }
                    // Registration runs even when ModelCustomer is null, which drops the
                    // observation of an earlier model's customer LiveData.
                    updateLiveDataRegistration(0, ModelCustomer);


                    if (ModelCustomer != null) {
                        // read Model.customer.getValue()
                        ModelCustomerGetValue = ModelCustomer.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (Model != null) {
                        // read Model.invoiceDetail
                        ModelInvoiceDetail = Model.getInvoiceDetail();
                    }
                    updateLiveDataRegistration(1, ModelInvoiceDetail);


                    if (ModelInvoiceDetail != null) {
                        // read Model.invoiceDetail.getValue()
                        ModelInvoiceDetailGetValue = ModelInvoiceDetail.getValue();
                    }


                    // The four fields are read only when a detail value exists; otherwise the
                    // dates stay null and the number stays 0. The number text is then built by
                    // string concatenation: with prefix "INV" and number 7 it becomes "Invoice
                    // #INV7".
                    if (ModelInvoiceDetailGetValue != null) {
                        // read Model.invoiceDetail.getValue().getPrefix()
                        prefixNumber = ModelInvoiceDetailGetValue.getPrefix();
                        // read Model.invoiceDetail.getValue().getNumber()
                        detailNumber = ModelInvoiceDetailGetValue.getNumber();
                        // read Model.invoiceDetail.getValue().getDueDateString()
                        detailDueDate = ModelInvoiceDetailGetValue.getDueDateString();
                        // read Model.invoiceDetail.getValue().getInvoiceDateString()
                        detailInvoiceDate = ModelInvoiceDetailGetValue.getInvoiceDateString();
                    }


                        // read ("Invoice #") + (Model.invoiceDetail.getValue().getPrefix())
                        prefixNumber = ("Invoice #") + (prefixNumber);
                        // read (("Invoice #") + (Model.invoiceDetail.getValue().getPrefix())) + (Model.invoiceDetail.getValue().getNumber())
                        prefixNumber = (prefixNumber) + (detailNumber);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (Model != null) {
                        // read Model.subtotal
                        ModelSubtotal = Model.getSubtotal();
                    }
                    // Slot 2 here matches case 2 in onFieldChange.
                    updateLiveDataRegistration(2, ModelSubtotal);


                    if (ModelSubtotal != null) {
                        // read Model.subtotal.getValue()
                        ModelSubtotalGetValue = ModelSubtotal.getValue();
                    }
            }
        }
        // Every view write comes after all the reads. Each write group is gated by the same mask
        // as its reads, so a view is touched only when one of its inputs, the model or the force
        // bit changed.
        if ((dirtyFlags & 0x19L) != 0) {

            // The Customer value, which may be null, is handed to the project's Constant helper
            // together with the customer view.
            com.lannetro.mkinv.util.Constant.setCustomer(this.customer, ModelCustomerGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDate, detailDueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceDate, detailInvoiceDate);
            // The invoice number view gets the concatenated prefix and number built in the read
            // phase.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumber, prefixNumber);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The subtotal string, which may be null, goes through Constant.setTextWithCurrency
            // rather than a plain setText.
            com.lannetro.mkinv.util.Constant.setTextWithCurrency(this.mboundView5, ModelSubtotalGetValue);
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
    flag mapping end*/
}
