/*
 * Binds a business-details form to a BusinessViewModel. The constructor finds the layout's views.
 * Whenever setModel or invalidateAll marks the binding dirty, executeBindings copies the model's
 * bank text and its Business fields into seven text views and passes the icon value to
 * Constant.loadThumbnails with the image view. The two calls and the binding pass share mModel and
 * mDirtyFlags, and the flags are guarded by synchronizing on the binding. Nothing inside the model
 * is observed, so edits to the model or its Business reach the screen only after another setModel
 * or invalidateAll call.
 */
package com.lannetro.mkinv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;

public class ActivityBusinessEditorBindingImpl extends ActivityBusinessEditorBinding  {

    /**
     * No layouts are included, so every view comes from this one layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. The ten views listed here (slots 9 to 18)
        // are only handed to the superclass as fields. Slots 0 to 8 have no entry: they are the
        // views the code below writes to, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.done, 13);
        sViewsWithIds.put(R.id.img, 14);
        sViewsWithIds.put(R.id.edit_user_img, 15);
        sViewsWithIds.put(R.id.fl_adplaceholder, 16);
        sViewsWithIds.put(R.id.bank_details, 17);
        sViewsWithIds.put(R.id.bank_more, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBusinessEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array (slots 0 to 18), so it must cover the highest slot
        // used here and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, which is why
        // onFieldChange has no cases. Each cast picks a view by slot, so the argument order must
        // match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.EditText) bindings[4]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[14]
            , (com.lannetro.mkinv.ui.view.StatusBarView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.addressFull.setTag(null);
        this.addressState.setTag(null);
        this.bankText.setTag(null);
        this.businessName.setTag(null);
        this.businessNumber.setTag(null);
        this.gstinNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.upiId.setTag(null);
        this.userImg.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view, even if no model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs because bit 0x2 alone is enough: executeBindings
                // refreshes everything whenever any bit of 0x3 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after any later setModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model, the same id setModel notifies, is accepted. Any other id returns
        // false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.lannetro.mkinv.ui.viewmodels.BusinessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lannetro.mkinv.ui.viewmodels.BusinessViewModel Model) {
        // The model is stored before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // ORed so that a pending invalidateAll bit (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is nothing to dispatch, and returning false requests no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use. A change that lands
        // during binding then sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBusinessIcon = null;
        java.lang.String modelBusinessUpi = null;
        java.lang.String businessNumber = null;
        java.lang.String modelBusinessName = null;
        // Read once into a local so every view in this pass comes from the same model.
        com.lannetro.mkinv.ui.viewmodels.BusinessViewModel model = mModel;
        java.lang.String bankTextJavaLangString = null;
        java.lang.String modelBusinessGstinNumber = null;
        java.lang.String modelBusinessState = null;
        com.lannetro.mkinv.repository.data.Business modelBusiness = null;
        java.lang.String modelBusinessAddress = null;

        // 0x3 covers bit 0x1 (setModel) and bit 0x2 (invalidateAll), and either one refreshes
        // every view. For example, after the constructor the flags are 0x2, and 0x2 & 0x3 = 2,
        // which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every value null, and null is what the views then receive.
                if (model != null) {
                    // read model.business
                    modelBusiness = model.getBusiness();
                    // read model.bankText
                    bankTextJavaLangString = model.getBankText();
                }


                // bankText is read from the model itself. A null Business therefore still leaves
                // the bank text set, while the other six texts and the icon get null.
                if (modelBusiness != null) {
                    // read model.business.icon
                    modelBusinessIcon = modelBusiness.getIcon();
                    // read model.business.upi
                    modelBusinessUpi = modelBusiness.getUpi();
                    // read model.business.number
                    businessNumber = modelBusiness.getNumber();
                    // read model.business.name
                    modelBusinessName = modelBusiness.getName();
                    // read model.business.gstinNumber
                    modelBusinessGstinNumber = modelBusiness.getGstinNumber();
                    // read model.business.state
                    modelBusinessState = modelBusiness.getState();
                    // read model.business.address
                    modelBusinessAddress = modelBusiness.getAddress();
                }
        }
        // Uses the same mask as the read block, so values are written only in a pass that has just
        // read them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressFull, modelBusinessAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressState, modelBusinessState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankText, bankTextJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessName, modelBusinessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessNumber, businessNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gstinNumber, modelBusinessGstinNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upiId, modelBusinessUpi);
            // The image is not set here; the view and the icon value are handed to
            // Constant.loadThumbnails.
            com.lannetro.mkinv.util.Constant.loadThumbnails(this.userImg, modelBusinessIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
