/*
 * Declares the typed view fields and bound variable for the invoice-details dialog, while a
 * concrete subclass supplies setModel and the binding logic. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with the dialog_invoice_details layout. bind hands the view and
 * that layout ID to the base class, which produces the instance cast here.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.InvoiceDetail;

public abstract class DialogInvoiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final EditText number;

  @NonNull
  public final EditText prefix;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextView title;

  /**
   * Holds the LiveData most recently passed to setModel; getModel returns this field directly, so
   * it reflects whatever the subclass last stored.
   */
  @Bindable
  protected MutableLiveData<InvoiceDetail> mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register,
   * such as the model LiveData.
   */
  protected DialogInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancel, TextView dueDate, TextView invoiceDate, EditText number,
      EditText prefix, MaterialButton save, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.dueDate = dueDate;
    this.invoiceDate = invoiceDate;
    this.number = number;
    this.prefix = prefix;
    this.save = save;
    this.title = title;
  }

  public abstract void setModel(@Nullable MutableLiveData<InvoiceDetail> model);

  @Nullable
  public MutableLiveData<InvoiceDetail> getModel() {
    return mModel;
  }

  @NonNull
  public static DialogInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil, which is null when none has been
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInvoiceDetailsBinding>inflateInternal(inflater, R.layout.dialog_invoice_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInvoiceDetailsBinding>inflateInternal(inflater, R.layout.dialog_invoice_details, null, false, component);
  }

  public static DialogInvoiceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvoiceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_invoice_details, since the base bind
    // picks the binding class by that layout ID.
    return (DialogInvoiceDetailsBinding)bind(component, view, R.layout.dialog_invoice_details);
  }
}
