/*
 * Gives typed access to the eleven id-bearing views of the preview screen: toolbar, status bar, a
 * WebView, a list, the print, share and save buttons, and the ad container. Every inflate and bind
 * overload ends in ViewDataBinding, which builds ActivityPreviewBindingImpl through the registered
 * mapper. That subclass passes the found and cast views to the protected constructor.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import com.google.android.material.button.MaterialButton;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.ui.view.StatusBarView;

/**
 * Data binding class for activity_preview. The layout declares no variables, so the class only
 * holds the views with ids.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final MaterialButton print;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final StatusBarView statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount counts the observable fields the binding tracks, and the subclass passes 0.
   * The view parameters are positional, so their order must match both the assignments below and
   * the subclass's super call.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, ImageView back, LinearLayout banneradsPlacement,
      MaterialButton print, RecyclerView recyclerView, MaterialButton save, MaterialButton share,
      StatusBarView statusbar, TextView title, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.banneradsPlacement = banneradsPlacement;
    this.print = print;
    this.recyclerView = recyclerView;
    this.save = save;
    this.share = share;
    this.statusbar = statusbar;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: root lends layout params, and the tree is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached tree, which the caller attaches itself.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's current default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_preview tree. The cast holds because the mapper
    // returns the Impl for this layout id.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
