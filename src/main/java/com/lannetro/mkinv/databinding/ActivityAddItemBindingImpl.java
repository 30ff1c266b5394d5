/*
 * Binds an Item to activity_add_item: name, price and remark go into EditTexts, tax goes through
 * Constant.getTaxInPercent, and unit goes into the spinner via Constant.setSpinnerValue. Two dirty
 * bits drive executeBindings: 0x1, set by setItem, refreshes the item fields, while 0x4, set by
 * invalidateAll, also applies the currency symbols and the price input filter. mapBindings fills
 * an 18-slot array whose slots 0 to 7 are the root and the bound views, with the ID-only views in
 * 8 to 17.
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
import com.lannetro.mkinv.repository.data.Item;

public class ActivityAddItemBindingImpl extends ActivityAddItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 17 follow the bound views; the constructor's bindings[] casts rely on these
        // exact numbers.
        sViewsWithIds.put(R.id.statusbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.create_new, 12);
        sViewsWithIds.put(R.id.percentage, 13);
        sViewsWithIds.put(R.id.percent_text, 14);
        sViewsWithIds.put(R.id.amount, 15);
        sViewsWithIds.put(R.id.bannerads_placement, 16);
        sViewsWithIds.put(R.id.ad_view_container, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root, seven bound views and ten ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (com.skydoves.powerspinner.PowerSpinnerView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.lannetro.mkinv.ui.view.StatusBarView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the binding tags left on the seven bound views, the spinner included, so those
        // tags are free again.
        this.amountText.setTag(null);
        this.currency.setTag(null);
        this.itemName.setTag(null);
        this.itemPrice.setTag(null);
        this.itemRemark.setTag(null);
        this.itemTax.setTag(null);
        this.itemUnit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers the first pass with 0x4 set, the bit that makes executeBindings apply the
        // currency symbols and price filter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x4, which both the 0x4 setup branch and the 0x5 item
                // branch test.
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
        // Ids other than BR.item and BR.title return false.
        if (BR.item == variableId) {
            setItem((Item) variable);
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
     * Marks only bit 0x1, so the next pass rewrites the item fields but skips the 0x4 currency and
     * filter setup.
     */
    public void setItem(@Nullable Item Item) {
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
        // Taking and clearing the mask in one locked step means a setItem during the pass leaves
        // its own bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPriceJavaLangString = null;
        Item item = mItem;
        double itemTax = 0.0;
        java.lang.String itemUnit = null;
        double itemPrice = 0.0;
        java.lang.String itemRemark = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves tax and price at 0.0 and the strings null, so the price field
                // shows the string form of 0.0.
                if (item != null) {
                    // read item.tax
                    itemTax = item.getTax();
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.remark
                    itemRemark = item.getRemark();
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read "" + item.price
                itemPriceJavaLangString = "" + itemPrice;
        }
        // Runs only when 0x4 is set, as after invalidateAll; a plain setItem pass leaves the
        // currency symbols and the input filter as they were.
        if ((dirtyFlags & 0x4L) != 0) {

            com.lannetro.mkinv.util.Constant.setCurrencySymbol(this.amountText, true);
            com.lannetro.mkinv.util.Constant.setCurrencySymbol(this.currency, true);
            com.lannetro.mkinv.util.Constant.bindAmountInputFilter(this.itemPrice, 8, 2);
        }
        // Example: an item with price 12.5 yields the text 12.5 by string conversion, while tax is
        // handed to getTaxInPercent together with the raw numeric price, not as text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPrice, itemPriceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRemark, itemRemark);
            com.lannetro.mkinv.util.Constant.getTaxInPercent(this.itemTax, itemPrice, itemTax);
            com.lannetro.mkinv.util.Constant.setSpinnerValue(this.itemUnit, itemUnit);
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
