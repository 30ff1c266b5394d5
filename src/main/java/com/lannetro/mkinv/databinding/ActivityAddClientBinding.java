/*
 * Typed handle for the activity_add_client layout: final references to its views plus two bindable
 * variables, a Customer item and a title string. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_add_client. The concrete
 * subclass they yield implements setItem and setTitle.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.ui.view.StatusBarView;

public abstract class ActivityAddClientBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so an instance stays tied to the
   * view tree it was built from.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout banneradsPlacement;

  @NonNull
  public final EditText clientEmail;

  @NonNull
  public final EditText clientName;

  @NonNull
  public final EditText clientNumber;

  @NonNull
  public final FloatingActionButton contact;

  @NonNull
  public final ImageView createNew;

  @NonNull
  public final StatusBarView statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing field for the title variable, returned by getTitle and written by the subclass's
   * setTitle.
   */
  @Bindable
  protected String mTitle;

  /**
   * Backing field for the Customer whose name, mobile and email the subclass copies into the three
   * EditText fields.
   */
  @Bindable
  protected Customer mItem;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields by it;
   * the views arrive already cast by the subclass.
   */
  protected ActivityAddClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, ImageView back, LinearLayout banneradsPlacement,
      EditText clientEmail, EditText clientName, EditText clientNumber,
      FloatingActionButton contact, ImageView createNew, StatusBarView statusbar, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.back = back;
    this.banneradsPlacement = banneradsPlacement;
    this.clientEmail = clientEmail;
    this.clientName = clientName;
    this.clientNumber = clientNumber;
    this.contact = contact;
    this.createNew = createNew;
    this.statusbar = statusbar;
    this.title = title;
    this.toolbar = toolbar;
  }

  public String getTitle() {
    return mTitle;
  }

  public Customer getItem() {
    return mItem;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setItem(@Nullable Customer item);

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null.
    return ViewDataBinding.<ActivityAddClientBinding>inflateInternal(inflater, R.layout.activity_add_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityAddClientBinding>inflateInternal(inflater, R.layout.activity_add_client, null, false, component);
  }

  public static ActivityAddClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddClientBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes that view was inflated from
    // activity_add_client.
    return (ActivityAddClientBinding)bind(component, view, R.layout.activity_add_client);
  }
}
