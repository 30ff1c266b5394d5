/*
 * Declares the data-binding wrapper for the single_currency layout: six public view references
 * (two TextViews, two ImageViews, a ConstraintLayout and a RelativeLayout) plus one bindable
 * Currency held in mModel. setModel is abstract, so applying the currency to those views is left
 * to a subclass, and getModel returns whatever was last stored, null included. The static inflate
 * and bind overloads pass the layout id to ViewDataBinding. The versions without a component
 * supply DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Currency;

public abstract class SingleCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView currencyDetails;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ConstraintLayout flagParent;

  @NonNull
  public final RelativeLayout parent;

  /**
   * A view reference, not a bound value. Unlike the single_color binding, this one has no Boolean
   * selection variable, only mModel.
   */
  @NonNull
  public final ImageView selected;

  @Bindable
  protected Currency mModel;

  protected SingleCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currencyDetails, TextView currencyName, ImageView flag,
      ConstraintLayout flagParent, RelativeLayout parent, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyDetails = currencyDetails;
    this.currencyName = currencyName;
    this.flag = flag;
    this.flagParent = flagParent;
    this.parent = parent;
    this.selected = selected;
  }

  public abstract void setModel(@Nullable Currency model);

  @Nullable
  public Currency getModel() {
    return mModel;
  }

  @NonNull
  public static SingleCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, as in LayoutInflater.inflate.
    return ViewDataBinding.<SingleCurrencyBinding>inflateInternal(inflater, R.layout.single_currency, root, attachToRoot, component);
  }

  @NonNull
  public static SingleCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<SingleCurrencyBinding>inflateInternal(inflater, R.layout.single_currency, null, false, component);
  }

  @NonNull
  public static SingleCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for single_currency and casts it. view must come from that layout for
    // the cast to hold.
    return (SingleCurrencyBinding)bind(component, view, R.layout.single_currency);
  }
}
