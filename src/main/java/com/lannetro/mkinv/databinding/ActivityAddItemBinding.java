/*
 * Typed handle for the activity_add_item layout: final references to its seventeen views plus
 * bindable Item and title variables. The static inflate and bind overloads all route through
 * ViewDataBinding with R.layout.activity_add_item, and the non-deprecated ones pass
 * DataBindingUtil's default component. setItem and setTitle are abstract; the subclass that
 * implements them decides how the variables reach the views.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.ui.view.StatusBarView;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class ActivityAddItemBinding extends ViewDataBinding {
  /**
   * Views are final and set once by the constructor; a different layout needs a new binding
   * instance.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout amount;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final ImageView createNew;

  @NonNull
  public final TextView currency;

  @NonNull
  public final EditText itemName;

  @NonNull
  public final EditText itemPrice;

  @NonNull
  public final EditText itemRemark;

  @NonNull
  public final EditText itemTax;

  /**
   * A third-party spinner view rather than a platform widget; the subclass sets its value from the
   * item's unit string.
   */
  @NonNull
  public final PowerSpinnerView itemUnit;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final RelativeLayout percentage;

  @NonNull
  public final StatusBarView statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Title variable backing field, exposed through getTitle; the subclass's setTitle writes it.
   */
  @Bindable
  protected String mTitle;

  /**
   * Item variable backing field; the subclass reads name, price, tax, unit and remark from it when
   * binding.
   */
  @Bindable
  protected Item mItem;

  /**
   * Parameters are positional: the subclass passes the views in this exact order, each cast from
   * its binding array slot.
   */
  protected ActivityAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, RelativeLayout amount, TextView amountText, ImageView back,
      LinearLayout banneradsPlacement, ImageView createNew, TextView currency, EditText itemName,
      EditText itemPrice, EditText itemRemark, EditText itemTax, PowerSpinnerView itemUnit,
      TextView percentText, RelativeLayout percentage, StatusBarView statusbar, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.amount = amount;
    this.amountText = amountText;
    this.back = back;
    this.banneradsPlacement = banneradsPlacement;
    this.createNew = createNew;
    this.currency = currency;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemRemark = itemRemark;
    this.itemTax = itemTax;
    this.itemUnit = itemUnit;
    this.percentText = percentText;
    this.percentage = percentage;
    this.statusbar = statusbar;
    this.title = title;
    this.toolbar = toolbar;
  }

  public String getTitle() {
    return mTitle;
  }

  /**
   * Returns the last value given to setItem without forcing a binding pass.
   */
  public Item getItem() {
    return mItem;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setItem(@Nullable Item item);

  /**
   * Inflates with an explicit parent; attachToRoot false still lets the parent supply layout
   * params.
   */
  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddItemBinding>inflateInternal(inflater, R.layout.activity_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root view is returned detached and without parent-derived layout
    // params.
    return ViewDataBinding.<ActivityAddItemBinding>inflateInternal(inflater, R.layout.activity_add_item, null, false, component);
  }

  /**
   * For a view that is already inflated; the cast in the two-argument overload assumes it came
   * from activity_add_item.
   */
  public static ActivityAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddItemBinding)bind(component, view, R.layout.activity_add_item);
  }
}
