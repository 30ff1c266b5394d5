/*
 * Declares the data-binding wrapper for the single_add_invoice_item layout: four public view
 * references plus one bindable InvoiceItem held in mModel. The static inflate and bind methods all
 * go through ViewDataBinding with this layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setModel is abstract, so storing the item and refreshing
 * the views is left to a subclass, while getModel reads back the last value stored.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.ui.view.ValueCounterView;

public abstract class SingleAddInvoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton add;

  @NonNull
  public final RelativeLayout itemParent;

  @NonNull
  public final RelativeLayout options;

  @NonNull
  public final ValueCounterView value;

  /**
   * Written through the subclass's setModel. getModel returns it as is, including null before any
   * model is set.
   */
  @Bindable
  protected InvoiceItem mModel;

  protected SingleAddInvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton add, RelativeLayout itemParent, RelativeLayout options,
      ValueCounterView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.itemParent = itemParent;
    this.options = options;
    this.value = value;
  }

  public abstract void setModel(@Nullable InvoiceItem model);

  @Nullable
  public InvoiceItem getModel() {
    return mModel;
  }

  @NonNull
  public static SingleAddInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that have no component of their own get the
    // same result as the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleAddInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true, the
    // inflated view is added to root.
    return ViewDataBinding.<SingleAddInvoiceItemBinding>inflateInternal(inflater, R.layout.single_add_invoice_item, root, attachToRoot, component);
  }

  @NonNull
  public static SingleAddInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleAddInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<SingleAddInvoiceItemBinding>inflateInternal(inflater, R.layout.single_add_invoice_item, null, false, component);
  }

  @NonNull
  public static SingleAddInvoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleAddInvoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding found for this layout id. The cast assumes view was inflated from
    // single_add_invoice_item.
    return (SingleAddInvoiceItemBinding)bind(component, view, R.layout.single_add_invoice_item);
  }
}
