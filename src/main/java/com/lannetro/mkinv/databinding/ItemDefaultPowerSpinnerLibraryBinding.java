/*
 * Wraps the item_default_power_spinner_library layout, whose root is itself the only bound view,
 * an AppCompatTextView. inflate creates the view and passes it to bind, which casts it and stores
 * it twice, as root and as itemDefaultText. Both fields therefore refer to the same object.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lannetro.mkinv.R;

public final class ItemDefaultPowerSpinnerLibraryBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView itemDefaultText;

  private ItemDefaultPowerSpinnerLibraryBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemDefaultText) {
    this.rootView = rootView;
    this.itemDefaultText = itemDefaultText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultPowerSpinnerLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultPowerSpinnerLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the text view itself. Attaching happens afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_default_power_spinner_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultPowerSpinnerLibraryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the bound view; a root of any other class
    // throws ClassCastException here.
    AppCompatTextView itemDefaultText = (AppCompatTextView) rootView;

    return new ItemDefaultPowerSpinnerLibraryBinding((AppCompatTextView) rootView, itemDefaultText);
  }
}
