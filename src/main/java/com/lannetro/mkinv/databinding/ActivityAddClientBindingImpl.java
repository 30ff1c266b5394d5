/*
 * Binds a Customer to activity_add_client by copying its name, mobile and email into three
 * EditTexts. A dirty-flag mask records what changed: setItem sets 0x1 and invalidateAll sets 0x4.
 * executeBindings takes and clears the mask under a lock, then rewrites the fields when either bit
 * is set. mapBindings locates the views once, in a 12-slot array: slot 0 is the root, 1 to 3 are
 * the bound fields, and the rest follow sViewsWithIds.
 */
package com.lannetro.mkinv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.BR;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Customer;

public class ActivityAddClientBindingImpl extends ActivityAddClientBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must agree with the bindings[] casts in the private constructor; a
        // mismatch puts a view of the wrong type at that index and the cast fails.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.create_new, 8);
        sViewsWithIds.put(R.id.contact, 9);
        sViewsWithIds.put(R.id.bannerads_placement, 10);
        sViewsWithIds.put(R.id.ad_view_container, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns the 12 views that the private
        // constructor hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.lannetro.mkinv.ui.view.StatusBarView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.clientEmail.setTag(null);
        this.clientName.setTag(null);
        this.clientNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(root);
        // Requests the first pass right away, so the fields start in step with the current,
        // initially null, item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 on its own is enough because executeBindings tests
                // 0x5, which covers it.
                mDirtyFlags = 0x4L;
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
        // Any id other than BR.item and BR.title returns false, meaning
        // the variable is not part of this layout.
        if (BR.item == variableId) {
            setItem((Customer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views do not change inside this call: it marks bit 0x1, notifies BR.item observers and
     * schedules the pass that copies the fields.
     */
    public void setItem(@Nullable Customer Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setItem arriving while this pass runs sets a fresh bit and requests another pass, so
        // its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Customer item = mItem;
        java.lang.String itemMobile = null;
        java.lang.String itemEmail = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the three strings stay null and the fields are emptied rather
                // than keeping stale text.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.email
                    itemEmail = item.getEmail();
                    // read item.mobile
                    itemMobile = item.getMobile();
                }
        }
        // Example: after setItem(c) the mask is 0x1, and 0x1 & 0x5 is nonzero, so all three fields
        // are rewritten; an empty mask skips them.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientEmail, itemEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientNumber, itemMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
