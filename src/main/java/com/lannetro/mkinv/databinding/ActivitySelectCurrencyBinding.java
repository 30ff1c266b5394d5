/*
 * Declares the typed view fields of the currency selection screen and the static entry points that
 * create a binding for it. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_select_currency. That step builds the concrete
 * subclass, which passes the views it found to the protected constructor. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.ui.view.StatusBarView;

/**
 * Data binding class for activity_select_currency. The layout declares no variables, so the class
 * only holds the views with ids.
 */
public abstract class ActivitySelectCurrencyBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and set once by the constructor from the views the
   * subclass looked up.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final EditText search;

  @NonNull
  public final StatusBarView statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes each view already found in the layout. _localFieldCount is the number of observable
   * fields the subclass watches and goes straight to the superclass.
   */
  protected ActivitySelectCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewContainer, LinearLayout banneradsPlacement,
      LinearLayout emptyView, RecyclerView recyclerView, MaterialButton save, EditText search,
      StatusBarView statusbar, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.banneradsPlacement = banneradsPlacement;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.save = save;
    this.search = search;
    this.statusbar = statusbar;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component was set app-wide through DataBindingUtil.setDefaultComponent,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null, because the inflater adds the new view to it.
    return ViewDataBinding.<ActivitySelectCurrencyBinding>inflateInternal(inflater, R.layout.activity_select_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectCurrencyBinding>inflateInternal(inflater, R.layout.activity_select_currency, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_select_currency layout.
   */
  public static ActivitySelectCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCurrencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the data binding mapper creates, and the cast
    // holds because that class extends this one.
    return (ActivitySelectCurrencyBinding)bind(component, view, R.layout.activity_select_currency);
  }
}
