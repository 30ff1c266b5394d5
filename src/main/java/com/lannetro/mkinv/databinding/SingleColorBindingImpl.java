/*
 * Drives the single_color views from two inputs, a ColorModel and a selection Boolean, each
 * tracked by its own dirty bit (0x1 and 0x2), with 0x4 forcing a full refresh. executeBindings
 * takes and clears the mask under the lock, then updates only what changed. The model's color
 * fills colorView, and the selection picks one of two literal border colors for the circle view.
 * Each setter stores its value, sets its bit, notifies listeners and requests a rebind.
 */
package com.lannetro.mkinv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.BR;

public class SingleColorBindingImpl extends SingleColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no plain-id views, every slot of the 3-slot bindings array comes from a view
        // mapBindings finds by binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final com.github.florent37.shapeofview.shapes.CircleView mboundView1;

    public SingleColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SingleColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is colorView, slot 0 the root layout, and slot 1 the circle view that receives
        // the border color.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.colorView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.florent37.shapeofview.shapes.CircleView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so a full refresh rewrites both the
                // image and the border.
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
        // Ids other than BR.model and BR.selected return false.
        if (BR.model == variableId) {
            setModel((com.lannetro.mkinv.repository.data.forPdf.ColorModel) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lannetro.mkinv.repository.data.forPdf.ColorModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // There is no equality check, so setting the same value again still sets bit 0x2 and
        // schedules a rebind.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        int modelColor = 0;
        com.lannetro.mkinv.repository.data.forPdf.ColorModel model = mModel;
        boolean safeUnboxSelected = false;
        int safeUnboxSelectedColorParseColor00DA00 = 0;

        // 0x5 means the model changed or a full refresh is due. With a null model, the color stays
        // 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.color
                    modelColor = model.getColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(selected)
                safeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read safeUnbox(selected) ? (Color.parseColor("#00A508")) : (Color.parseColor("#DADADA"))
                safeUnboxSelectedColorParseColor00DA00 = ((safeUnboxSelected) ? (android.graphics.Color.parseColor("#00A508")) : (android.graphics.Color.parseColor("#DADADA")));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Converters.convertColorToDrawable turns the int color into a drawable, so colorView
            // shows a solid fill rather than an image resource.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.colorView, androidx.databinding.adapters.Converters.convertColorToDrawable(modelColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applying the border is left to Constant.setBorderColor. It runs only when the
            // selection changed or a full refresh is due, so a model change alone leaves the
            // border as it was.
            com.lannetro.mkinv.util.Constant.setBorderColor(this.mboundView1, safeUnboxSelectedColorParseColor00DA00);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(selected) is false
        flag 4 (0x10L): safeUnbox(selected) is true
    flag mapping end*/
}
