/*
 * Declares the data-binding wrapper for the single_color layout: one public ImageView, colorView,
 * and two bindable values, a ColorModel and a nullable Boolean selection flag. Both setters are
 * abstract, so a subclass applies the values to the views, while the getters read back the stored
 * fields. The static inflate and bind overloads route through ViewDataBinding with the layout id.
 * Those without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.forPdf.ColorModel;

public abstract class SingleColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView colorView;

  /**
   * A Boolean rather than a boolean, so null means the value was never set; getSelected returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Like mSelected, this is written only through the subclass's setter and may be null.
   */
  @Bindable
  protected ColorModel mModel;

  protected SingleColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView colorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setModel(@Nullable ColorModel model);

  @Nullable
  public ColorModel getModel() {
    return mModel;
  }

  @NonNull
  public static SingleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleColorBinding>inflateInternal(inflater, R.layout.single_color, root, attachToRoot, component);
  }

  @NonNull
  public static SingleColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<SingleColorBinding>inflateInternal(inflater, R.layout.single_color, null, false, component);
  }

  @NonNull
  public static SingleColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to the single_color layout.
    return (SingleColorBinding)bind(component, view, R.layout.single_color);
  }
}
