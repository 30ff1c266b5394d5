/*
 * Binds the rating dialog layout: a LinearLayout root with later, never and rate buttons and a
 * divider view. inflate creates the tree and calls bind, which looks up the four children in order
 * and throws with the missing ID's resource name when one is absent.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetro.mkinv.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton later;

  @NonNull
  public final MaterialButton never;

  /**
   * Typed as plain View, so the divider may be any view class in the layout without a cast here.
   */
  @NonNull
  public final View neverDivider;

  @NonNull
  public final MaterialButton rate;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton later,
      @NonNull MaterialButton never, @NonNull View neverDivider, @NonNull MaterialButton rate) {
    this.rootView = rootView;
    this.later = later;
    this.never = never;
    this.neverDivider = neverDivider;
    this.rate = rate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result as the layout root, which bind requires; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.later;
      MaterialButton later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.never;
      MaterialButton never = ViewBindings.findChildViewById(rootView, id);
      if (never == null) {
        break missingId;
      }

      id = R.id.never_divider;
      View neverDivider = ViewBindings.findChildViewById(rootView, id);
      if (neverDivider == null) {
        break missingId;
      }

      id = R.id.rate;
      MaterialButton rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null, and the cast requires a
      // LinearLayout root.
      return new DialogRateBinding((LinearLayout) rootView, later, never, neverDivider, rate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
