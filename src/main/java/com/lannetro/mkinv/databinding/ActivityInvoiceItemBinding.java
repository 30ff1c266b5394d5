/*
 * Gives typed access to the ten id-bearing views of the invoice item screen, from the toolbar and
 * status bar to the list, its empty view and the ad container. Every inflate and bind overload
 * ends in ViewDataBinding, which builds ActivityInvoiceItemBindingImpl through the registered
 * mapper. That subclass finds and casts each view, then hands them to the protected constructor.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.ui.view.StatusBarView;

/**
 * Data binding class for activity_invoice_item. The layout declares no variables, so the class
 * only holds the views with ids.
 */
public abstract class ActivityInvoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final TextView createNew;

  @NonNull
  public final TextView done;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarView statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0 because nothing is observed. The view parameters are positional, so a new view must
   * keep one order here, in the field assignments and in the subclass's super call.
   */
  protected ActivityInvoiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, ImageView back, LinearLayout banneradsPlacement,
      TextView createNew, TextView done, LinearLayout emptyView, RecyclerView recyclerView,
      StatusBarView statusbar, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.banneradsPlacement = banneradsPlacement;
    this.createNew = createNew;
    this.done = done;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.statusbar = statusbar;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: root lends layout params, and the tree is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceItemBinding>inflateInternal(inflater, R.layout.activity_invoice_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached tree with no parent layout params, which the caller
    // attaches itself.
    return ViewDataBinding.<ActivityInvoiceItemBinding>inflateInternal(inflater, R.layout.activity_invoice_item, null, false, component);
  }

  public static ActivityInvoiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_invoice_item tree. The cast holds because the
    // mapper returns the Impl for this layout id.
    return (ActivityInvoiceItemBinding)bind(component, view, R.layout.activity_invoice_item);
  }
}
