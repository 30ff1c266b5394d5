/*
 * Holds the view handles and the bound Invoice for the single_invoice layout; a subclass supplies
 * setModel and the refresh logic. The inflate overloads build views and binding together, and bind
 * wraps a view tree that already exists. Overloads without a component fall back to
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
import com.lannetro.mkinv.repository.data.Invoice;

public abstract class SingleInvoiceBinding extends ViewDataBinding {
    /**
     * All five views are public and final. They are set once from the located views, so callers
     * can reach the delete and preview icons, the layouts and the total text directly.
     */
    @NonNull
    public final ImageView delete;
    @NonNull
    public final RelativeLayout endLayout;
    @NonNull
    public final RelativeLayout itemParent;
    @NonNull
    public final ImageView preview;
    @NonNull
    public final TextView totalAmount;

    @Bindable
    protected Invoice mModel;

    protected SingleInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView delete, RelativeLayout endLayout, RelativeLayout itemParent,
        ImageView preview, TextView totalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.endLayout = endLayout;
        this.itemParent = itemParent;
        this.preview = preview;
        this.totalAmount = totalAmount;
    }

    public abstract void setModel(@Nullable Invoice model);

    @Nullable
    public Invoice getModel() {
        return mModel;
    }

    @NonNull
    public static SingleInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root; when it is false, root only supplies
        // layout params.
        return ViewDataBinding.<SingleInvoiceBinding>inflateInternal(inflater, R.layout.single_invoice, root, attachToRoot, component);
    }
    @NonNull
    public static SingleInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned row has no parent and no
        // parent-derived layout params.
        return ViewDataBinding.<SingleInvoiceBinding>inflateInternal(inflater, R.layout.single_invoice, null, false, component);
    }

    public static SingleInvoiceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SingleInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (SingleInvoiceBinding)bind(component, view, R.layout.single_invoice);
    }
}
