package com.lannetro.mkinv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.ui.viewmodels.DashboardViewModel;

/**
 * Binds a DashboardViewModel: the business name into the title and the three LiveData counts
 * (items, clients, invoices) into their text views. Each count change rebinds only its own view.
 * The counts follow their LiveData only when a lifecycle owner is set on the binding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression, each mapped to its slot in the bindings
        // array. Slot 0 is the root, and slots 1 to 4 hold the bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.business, 7);
        sViewsWithIds.put(R.id.items, 8);
        sViewsWithIds.put(R.id.clients, 9);
        sViewsWithIds.put(R.id.new_invoice, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
        sViewsWithIds.put(R.id.privacy_policy, 13);
        sViewsWithIds.put(R.id.share_app, 14);
        sViewsWithIds.put(R.id.rate_app, 15);
        sViewsWithIds.put(R.id.bannerads_placement, 16);
        sViewsWithIds.put(R.id.ad_view_container, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array size, slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching LiveData ids 0 to 2 used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.lannetro.mkinv.ui.view.StatusBarView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the binding markers from the bound views once they are mapped.
        this.clientCount.setTag(null);
        this.invoiceCount.setTag(null);
        this.itemCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) means a full rebind. Every mask in executeBindings includes it.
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
        // Any id other than BR.model returns false.
        if (BR.model == variableId) {
            setModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DashboardViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 3 (0x8) is in every group mask, so a new model re-reads the name and
            // re-registers all three LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is items, 1 is clients,
        // 2 is invoices. A true return schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelClients((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelInvoices((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(androidx.lifecycle.LiveData<java.lang.Integer> ModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelClients(androidx.lifecycle.LiveData<java.lang.Integer> ModelClients, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInvoices(androidx.lifecycle.LiveData<java.lang.Integer> ModelInvoices, int fieldId) {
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
        // Flags are read and cleared under the lock, so a LiveData change during binding sets
        // fresh flags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Integer> modelItems = null;
        java.lang.Integer modelItemsGetValue = null;
        java.lang.String stringValueOfModelItems = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelClients = null;
        java.lang.Integer modelClientsGetValue = null;
        java.lang.String stringValueOfModelClients = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelInvoices = null;
        java.lang.Integer modelInvoicesGetValue = null;
        java.lang.String stringValueOfModelInvoices = null;
        com.lannetro.mkinv.repository.data.Business modelBusiness = null;
        java.lang.String modelBusinessName = null;

        // 0x1f covers flags 0 to 4, meaning any reason to recompute.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is items (0x1), model (0x8) and full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(0, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItemsGetValue = modelItems.getValue();
                    }


                    // read String.valueOf(safeUnbox(model.items.getValue())); a null count shows 0
                    stringValueOfModelItems = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(modelItemsGetValue));
            }
            // 0x1a is clients (0x2), model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.clients
                        modelClients = model.getClients();
                    }
                    updateLiveDataRegistration(1, modelClients);


                    if (modelClients != null) {
                        // read model.clients.getValue()
                        modelClientsGetValue = modelClients.getValue();
                    }


                    // read String.valueOf(safeUnbox(model.clients.getValue()))
                    stringValueOfModelClients = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(modelClientsGetValue));
            }
            // 0x1c is invoices (0x4), model and full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.invoices
                        modelInvoices = model.getInvoices();
                    }
                    updateLiveDataRegistration(2, modelInvoices);


                    if (modelInvoices != null) {
                        // read model.invoices.getValue()
                        modelInvoicesGetValue = modelInvoices.getValue();
                    }


                    // read String.valueOf(safeUnbox(model.invoices.getValue()))
                    stringValueOfModelInvoices = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(modelInvoicesGetValue));
            }
            // 0x18 is model and full rebind. The business is a plain property, so only a new
            // model or invalidateAll re-reads it.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.business
                        modelBusiness = model.getBusiness();
                    }


                    if (modelBusiness != null) {
                        // read model.business.name
                        modelBusinessName = modelBusiness.getName();
                    }
            }
        }
        // Each view is written only when its own mask is set.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientCount, stringValueOfModelClients);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceCount, stringValueOfModelInvoices);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCount, stringValueOfModelItems);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelBusinessName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model.clients
        flag 2 (0x4L): model.invoices
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
