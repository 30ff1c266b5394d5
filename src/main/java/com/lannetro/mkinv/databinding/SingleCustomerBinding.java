/*
 * Holds the view handles and the bound Customer for the single_customer layout, and leaves
 * setModel to a subclass that also schedules the refresh. The static inflate overloads create the
 * views and the binding together, while bind attaches a binding to a view that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Customer;

public abstract class SingleCustomerBinding extends ViewDataBinding {
    /**
     * The views arrive already located and are stored once in the constructor, so callers reach
     * the delete icon and the row container directly.
     */
    @NonNull
    public final ImageView delete;
    @NonNull
    public final RelativeLayout itemParent;

    @Bindable
    protected Customer mModel;

    protected SingleCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView delete, RelativeLayout itemParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.itemParent = itemParent;
    }

    public abstract void setModel(@Nullable Customer model);

    @Nullable
    public Customer getModel() {
        return mModel;
    }

    @NonNull
    public static SingleCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root or only sized against
        // it.
        return ViewDataBinding.<SingleCustomerBinding>inflateInternal(inflater, R.layout.single_customer, root, attachToRoot, component);
    }
    @NonNull
    public static SingleCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the row is neither attached nor given layout params
        // from a parent.
        return ViewDataBinding.<SingleCustomerBinding>inflateInternal(inflater, R.layout.single_customer, null, false, component);
    }

    public static SingleCustomerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SingleCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        return (SingleCustomerBinding)bind(component, view, R.layout.single_customer);
    }
}
