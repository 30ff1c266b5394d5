/*
 * Holds the view handles and the bound InvoiceItem for the single_invoice_item layout; a subclass
 * provides setModel and the refresh. The inflate overloads create the views and the binding in one
 * step, and bind attaches to an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.InvoiceItem;

public abstract class SingleInvoiceItemBinding extends ViewDataBinding {
    /**
     * These four views are public and final, and each is assigned once in the constructor. divider
     * is typed as a plain View, so callers get only View methods on it.
     */
    @NonNull
    public final ImageView delete;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout itemParent;
    @NonNull
    public final TextView price;

    @Bindable
    protected InvoiceItem mModel;

    protected SingleInvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView delete, View divider, RelativeLayout itemParent, TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.divider = divider;
        this.itemParent = itemParent;
        this.price = price;
    }

    public abstract void setModel(@Nullable InvoiceItem model);

    @Nullable
    public InvoiceItem getModel() {
        return mModel;
    }

    @NonNull
    public static SingleInvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleInvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row joins root right away; otherwise root only shapes its
        // layout params.
        return ViewDataBinding.<SingleInvoiceItemBinding>inflateInternal(inflater, R.layout.single_invoice_item, root, attachToRoot, component);
    }
    @NonNull
    public static SingleInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleInvoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the returned row is detached and has no parent layout params.
        return ViewDataBinding.<SingleInvoiceItemBinding>inflateInternal(inflater, R.layout.single_invoice_item, null, false, component);
    }

    public static SingleInvoiceItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SingleInvoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SingleInvoiceItemBinding)bind(component, view, R.layout.single_invoice_item);
    }
}
