/*
 * Binds the bank-details dialog layout: a LinearLayout root holding four EditText fields, cancel
 * and save buttons and a title. Every inflate call ends in bind, which looks up the seven children
 * in a fixed order and builds the object only when all of them are found. The fields are final, so
 * one binding instance stays tied to the views it was built from.
 */
package com.lannetro.mkinv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetro.mkinv.R;

public final class DialogBankDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountHolderName;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final EditText bankAndBranch;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final EditText ifscCode;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private DialogBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountHolderName, @NonNull EditText accountNumber,
      @NonNull EditText bankAndBranch, @NonNull MaterialButton cancel, @NonNull EditText ifscCode,
      @NonNull MaterialButton save, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.accountNumber = accountNumber;
    this.bankAndBranch = bankAndBranch;
    this.cancel = cancel;
    this.ifscCode = ifscCode;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the XML root are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView rather than by the inflater, so the inflated view
    // is always the layout root that bind expects; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first missing view breaks out with id still naming it, so
    // a layout lacking both account_number and save reports account_number.
    missingId: {
      id = R.id.account_holder_name;
      EditText accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.account_number;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bank_and_branch;
      EditText bankAndBranch = ViewBindings.findChildViewById(rootView, id);
      if (bankAndBranch == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      EditText ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogBankDetailsBinding((LinearLayout) rootView, accountHolderName,
          accountNumber, bankAndBranch, cancel, ifscCode, save, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
