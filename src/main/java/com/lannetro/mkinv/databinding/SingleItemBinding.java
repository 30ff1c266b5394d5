/*
 * Holds the view handles and the bound Item for the single_item layout, and leaves setModel to a
 * subclass that schedules the refresh. The inflate overloads create the views together with the
 * binding, and bind attaches to a view that already exists. Every overload without a component
 * passes DataBindingUtil.getDefaultComponent().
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
import com.lannetro.mkinv.repository.data.Item;

public abstract class SingleItemBinding extends ViewDataBinding {
    /**
     * The delete icon and the row container are public and final, set once in the constructor for
     * direct access by callers.
     */
    @NonNull
    public final ImageView delete;
    @NonNull
    public final RelativeLayout itemParent;

    @Bindable
    protected Item mModel;

    protected SingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView delete, RelativeLayout itemParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.itemParent = itemParent;
    }

    public abstract void setModel(@Nullable Item model);

    @Nullable
    public Item getModel() {
        return mModel;
    }

    @NonNull
    public static SingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the row to root; false only borrows root for layout params.
        return ViewDataBinding.<SingleItemBinding>inflateInternal(inflater, R.layout.single_item, root, attachToRoot, component);
    }
    @NonNull
    public static SingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the row detached and without parent layout params.
        return ViewDataBinding.<SingleItemBinding>inflateInternal(inflater, R.layout.single_item, null, false, component);
    }

    public static SingleItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SingleItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SingleItemBinding)bind(component, view, R.layout.single_item);
    }
}
