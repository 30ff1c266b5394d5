/*
 * Declares a typed view holder for the invoice-creation layout. It keeps one final reference per
 * identified view and the bound CreateInvoiceViewModel, and offers static inflate and bind entry
 * points for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_create_invoice_trial, and both bind overloads end in the inherited bind with
 * the same layout id, so the concrete binding is chosen from that layout. A subclass fills the
 * view fields through the constructor and implements setModel, and callers read the model back
 * with getModel.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.ui.view.StatusBarView;
import com.lannetro.mkinv.ui.viewmodels.CreateInvoiceViewModel;

public abstract class ActivityCreateInvoiceTrialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final MaterialButton addCustomer;

  @NonNull
  public final MaterialButton addCustomerBtn;

  @NonNull
  public final MaterialButton addItems;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView customer;

  @NonNull
  public final CardView customerCard;

  @NonNull
  public final TextView customerTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView done;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView dueDtTitle;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView invDtTitle;

  @NonNull
  public final TextView invNoTitle;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final MaterialButton invoiceEdit;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox roundOff;

  @NonNull
  public final StatusBarView statusbar;

  @NonNull
  public final RelativeLayout subTot;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final RelativeLayout totalAmount;

  /**
   * Holds the model last passed to setModel. It is protected so the subclass can write it and read
   * it when rebinding, and it is null until a model is set.
   */
  @Bindable
  protected CreateInvoiceViewModel mModel;

  /**
   * Receives each view already resolved and cast by the subclass and only stores it. The first
   * three arguments go to ViewDataBinding, where _localFieldCount sets how many observable fields
   * the binding can track; the subclass passes 3 for its three observed LiveData.
   */
  protected ActivityCreateInvoiceTrialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewContainer, MaterialButton addCustomer,
      MaterialButton addCustomerBtn, MaterialButton addItems, ImageView back,
      LinearLayout banneradsPlacement, View bottomDivider, TextView customer,
      CardView customerCard, TextView customerTitle, View divider, ImageView done, TextView dueDate,
      TextView dueDtTitle, RelativeLayout emptyView, TextView invDtTitle, TextView invNoTitle,
      TextView invoiceDate, MaterialButton invoiceEdit, TextView invoiceNumber, CardView itemCard,
      RecyclerView recyclerView, CheckBox roundOff, StatusBarView statusbar,
      RelativeLayout subTot, TextView title, Toolbar toolbar, TextView total,
      RelativeLayout totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.addCustomer = addCustomer;
    this.addCustomerBtn = addCustomerBtn;
    this.addItems = addItems;
    this.back = back;
    this.banneradsPlacement = banneradsPlacement;
    this.bottomDivider = bottomDivider;
    this.customer = customer;
    this.customerCard = customerCard;
    this.customerTitle = customerTitle;
    this.divider = divider;
    this.done = done;
    this.dueDate = dueDate;
    this.dueDtTitle = dueDtTitle;
    this.emptyView = emptyView;
    this.invDtTitle = invDtTitle;
    this.invNoTitle = invNoTitle;
    this.invoiceDate = invoiceDate;
    this.invoiceEdit = invoiceEdit;
    this.invoiceNumber = invoiceNumber;
    this.itemCard = itemCard;
    this.recyclerView = recyclerView;
    this.roundOff = roundOff;
    this.statusbar = statusbar;
    this.subTot = subTot;
    this.title = title;
    this.toolbar = toolbar;
    this.total = total;
    this.totalAmount = totalAmount;
  }

  /**
   * The subclass stores the model, marks it changed and asks for a rebind. A null model is
   * accepted.
   */
  public abstract void setModel(@Nullable CreateInvoiceViewModel model);

  @Nullable
  public CreateInvoiceViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component, and attachToRoot is passed on, so with true the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityCreateInvoiceTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit binding component in place of the default and passes the same layout id as
   * the other overloads.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateInvoiceTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateInvoiceTrialBinding>inflateInternal(inflater, R.layout.activity_create_invoice_trial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityCreateInvoiceTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateInvoiceTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateInvoiceTrialBinding>inflateInternal(inflater, R.layout.activity_create_invoice_trial, null, false, component);
  }

  /**
   * Wraps a view that was already inflated. The cast in the two-argument form assumes the view
   * came from activity_create_invoice_trial.
   */
  public static ActivityCreateInvoiceTrialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateInvoiceTrialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCreateInvoiceTrialBinding)bind(component, view, R.layout.activity_create_invoice_trial);
  }
}
