/*
 * Typed handle for the activity_business_editor layout: final references to its eighteen views and
 * a single bindable variable, a BusinessViewModel. Unlike the item and client bindings it has no
 * title variable, and the only abstract method it declares is setModel, left to a subclass. The
 * static inflate and bind overloads all resolve R.layout.activity_business_editor through
 * ViewDataBinding.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.ui.view.StatusBarView;
import com.lannetro.mkinv.ui.viewmodels.BusinessViewModel;

public abstract class ActivityBusinessEditorBinding extends ViewDataBinding {
  /**
   * All eighteen view fields are final and fixed at construction; none is reassigned after the
   * constructor runs.
   */
  @NonNull
  public final EditText addressFull;

  @NonNull
  public final EditText addressState;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bankDetails;

  @NonNull
  public final ImageView bankMore;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final EditText businessName;

  @NonNull
  public final EditText businessNumber;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView editUserImg;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final EditText gstinNumber;

  /**
   * Typed as a third-party CircleView, so code touching it needs that library's API rather than a
   * platform class.
   */
  @NonNull
  public final CircleView img;

  @NonNull
  public final StatusBarView statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText upiId;

  @NonNull
  public final ImageView userImg;

  /**
   * Backing field for the model variable; getModel returns it as is, without triggering a binding
   * pass.
   */
  @Bindable
  protected BusinessViewModel mModel;

  /**
   * The view arguments are positional and must arrive in this order, each cast by the subclass
   * from its binding array.
   */
  protected ActivityBusinessEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addressFull, EditText addressState, ImageView back,
      RelativeLayout bankDetails, ImageView bankMore, TextView bankText, EditText businessName,
      EditText businessNumber, ImageView done, ImageView editUserImg, FrameLayout flAdplaceholder,
      EditText gstinNumber, CircleView img, StatusBarView statusbar, TextView title, Toolbar toolbar,
      EditText upiId, ImageView userImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFull = addressFull;
    this.addressState = addressState;
    this.back = back;
    this.bankDetails = bankDetails;
    this.bankMore = bankMore;
    this.bankText = bankText;
    this.businessName = businessName;
    this.businessNumber = businessNumber;
    this.done = done;
    this.editUserImg = editUserImg;
    this.flAdplaceholder = flAdplaceholder;
    this.gstinNumber = gstinNumber;
    this.img = img;
    this.statusbar = statusbar;
    this.title = title;
    this.toolbar = toolbar;
    this.upiId = upiId;
    this.userImg = userImg;
  }

  public abstract void setModel(@Nullable BusinessViewModel model);

  /**
   * Plain read of mModel; it does not wait for pending bindings.
   */
  public BusinessViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityBusinessEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false only uses root for layout
    // params.
    return ViewDataBinding.<ActivityBusinessEditorBinding>inflateInternal(inflater, R.layout.activity_business_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy itself, for example via setContentView.
    return ViewDataBinding.<ActivityBusinessEditorBinding>inflateInternal(inflater, R.layout.activity_business_editor, null, false, component);
  }

  public static ActivityBusinessEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only if that view was inflated from
    // activity_business_editor.
    return (ActivityBusinessEditorBinding)bind(component, view, R.layout.activity_business_editor);
  }
}
