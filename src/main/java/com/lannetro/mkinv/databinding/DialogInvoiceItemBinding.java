/*
 * Declares the views and bound variable for the invoice-item dialog, with setModel left to a
 * concrete subclass that holds the binding logic. The fields cover two RelativeLayout containers,
 * several text and edit views and the cancel and save buttons, all passed in by that subclass's
 * constructor. Inflation always goes through ViewDataBinding.inflateInternal with the
 * dialog_invoice_item layout, and bind asks the base class for the binding registered to that
 * layout.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.InvoiceItem;

public abstract class DialogInvoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amount;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView currency;

  @NonNull
  public final EditText itemDiscount;

  @NonNull
  public final EditText itemPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final RelativeLayout percentage;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextView title;

  /**
   * Stores the InvoiceItem LiveData given to setModel; getModel returns this field directly, so
   * its value depends on the subclass keeping it current.
   */
  @Bindable
  protected MutableLiveData<InvoiceItem> mModel;

  /**
   * Protected so that only a subclass can build the binding, supplying each view already cast to
   * its field's type.
   */
  protected DialogInvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout amount, TextView amountText, MaterialButton cancel, TextView currency,
      EditText itemDiscount, EditText itemPrice, TextView name, EditText number,
      TextView percentText, RelativeLayout percentage, MaterialButton save, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountText = amountText;
    this.cancel = cancel;
    this.currency = currency;
    this.itemDiscount = itemDiscount;
    this.itemPrice = itemPrice;
    this.name = name;
    this.number = number;
    this.percentText = percentText;
    this.percentage = percentage;
    this.save = save;
    this.title = title;
  }

  public abstract void setModel(@Nullable MutableLiveData<InvoiceItem> model);

  @Nullable
  public MutableLiveData<InvoiceItem> getModel() {
    return mModel;
  }

  @NonNull
  public static DialogInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and the default component, so the root
    // comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through; attachToRoot true with a non-null root adds the
    // inflated view to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInvoiceItemBinding>inflateInternal(inflater, R.layout.dialog_invoice_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInvoiceItemBinding>inflateInternal(inflater, R.layout.dialog_invoice_item, null, false, component);
  }

  public static DialogInvoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from dialog_invoice_item, and the cast fails if the base
    // class returns a binding for a different layout.
    return (DialogInvoiceItemBinding)bind(component, view, R.layout.dialog_invoice_item);
  }
}
