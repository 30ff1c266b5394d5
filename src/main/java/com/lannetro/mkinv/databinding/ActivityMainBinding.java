/*
 * Holds the view references for the activity_main layout and its DashboardViewModel variable,
 * while the subclass supplies setModel and the binding logic. The static factories pass
 * R.layout.activity_main to ViewDataBinding's inflateInternal or bind and cast the result to this
 * type. Overloads without a component argument take DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones that accept it. The layout only needs to be inflated once; after
 * that, the view fields and the model are read through this object.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.ui.view.StatusBarView;
import com.lannetro.mkinv.ui.viewmodels.DashboardViewModel;

/**
 * Data binding class for activity_main, the dashboard. Each view field is set once in the
 * constructor and is never null.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final TextView business;

  @NonNull
  public final TextView clientCount;

  @NonNull
  public final LinearLayout clients;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView invoiceCount;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final Button newInvoice;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rateApp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final StatusBarView statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Layout variable. It is written only through the abstract setter so that the subclass can
   * schedule a rebind.
   */
  @Bindable
  protected DashboardViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 3
   * (the item, client and invoice counts). The view arguments must arrive in this order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, LinearLayout banneradsPlacement, TextView business,
      TextView clientCount, LinearLayout clients, LinearLayout emptyView, TextView invoiceCount,
      TextView itemCount, LinearLayout items, Button newInvoice, TextView privacyPolicy,
      TextView rateApp, RecyclerView recyclerView, TextView shareApp, StatusBarView statusbar,
      TextView title, Toolbar toolbar) {
    // The superclass must be built before the final view fields are assigned; it sizes the
    // observer slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.banneradsPlacement = banneradsPlacement;
    this.business = business;
    this.clientCount = clientCount;
    this.clients = clients;
    this.emptyView = emptyView;
    this.invoiceCount = invoiceCount;
    this.itemCount = itemCount;
    this.items = items;
    this.newInvoice = newInvoice;
    this.privacyPolicy = privacyPolicy;
    this.rateApp = rateApp;
    this.recyclerView = recyclerView;
    this.shareApp = shareApp;
    this.statusbar = statusbar;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * In ActivityMainBindingImpl this stores mModel, sets dirty bit 0x8 and requests a rebind. With
   * a null model, the next pass shows "0" in all three count views and a null title.
   */
  public abstract void setModel(@Nullable DashboardViewModel model);

  @Nullable
  public DashboardViewModel getModel() {
    // Returns the value last given to setModel, or null before any call; reading it does not bind
    // anything.
    return mModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for activity_main is an ActivityMainBinding.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and its layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view, which must be the root of activity_main.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding found for this layout id is another type, the cast throws ClassCastException.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
