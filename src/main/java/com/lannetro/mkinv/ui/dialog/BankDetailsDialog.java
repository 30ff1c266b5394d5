/*
 * Shows a bottom sheet form for bank account details that cannot be dragged, filled in from a
 * BankDetails value when one is given. When the IFSC field holds 11 characters, an asynchronous
 * lookup runs through the Retrofit ApiCalls service, and a response with data fills the
 * bank-and-branch field. Save checks that all four fields are non-empty, builds a new BankDetails
 * from their text, passes it to BankDetailsListener.onSaveClicked and closes the sheet. Cancel
 * hides the keyboard, calls onCancelClicked and closes the sheet. Callers construct the dialog and
 * then call show.
 */
package com.lannetro.mkinv.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.DialogBankDetailsBinding;
import com.lannetro.mkinv.repository.ApiCalls;
import com.lannetro.mkinv.repository.RetrofitClientInstance;
import com.lannetro.mkinv.repository.data.BankDetails;
import com.lannetro.mkinv.repository.data.bank.BankResponse;
import com.lannetro.mkinv.repository.data.bank.Data;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailsDialog {

    Context context;
    BottomSheetDialog dialog;
    DialogBankDetailsBinding binding;

    BankDetails bankDetails;

    ApiCalls calls;

    /**
     * Receives either the saved details or the cancel; both buttons call it without a null check,
     * so it must be non-null.
     */
    BankDetailsListener listener;

    public BankDetailsDialog(Context context, BankDetails bankDetails, BankDetailsListener listener) {
        this.context = context;
        this.bankDetails = bankDetails;
        this.listener = listener;
        // A back press or a touch outside closes the sheet without calling either listener method,
        // since no cancel or dismiss listener is set.
        dialog = new BottomSheetDialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding = DialogBankDetailsBinding.inflate(LayoutInflater.from(context), null, false);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().dimAmount = 0.7f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // These views belong to the BottomSheetDialog's own container, which exists once
        // setContentView has run. Their backgrounds are cleared so that only the content's own
        // background shows over the dimmed window.
        CoordinatorLayout coordinatorLayout = dialog.findViewById(R.id.coordinator);
        FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
        // The sheet opens fully expanded at its content height, and with dragging off it cannot be
        // swiped down to close.
        dialog.getBehavior().setFitToContents(true);
        dialog.getBehavior().setHalfExpandedRatio(0.00001f);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setDraggable(false);
        dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                coordinatorLayout.setBackgroundColor(Color.TRANSPARENT);
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        coordinatorLayout.setBackgroundColor(Color.TRANSPARENT);
        frameLayout.setBackgroundColor(Color.TRANSPARENT);

        // With a null bankDetails, every field starts empty, as for a new entry.
        if (bankDetails != null) {
            binding.accountNumber.setText(bankDetails.getAccountNumber());
            binding.ifscCode.setText(bankDetails.getIFSC());
            binding.bankAndBranch.setText(bankDetails.getBankAndBranch());
            binding.accountHolderName.setText(bankDetails.getAccountHolderName());
        }
        calls = RetrofitClientInstance.getRetrofitInstance().create(ApiCalls.class);
        binding.ifscCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // a complete IFSC code has 11 characters; look up bank and branch for it
                if (s.length() == 11) {
                    // Each edit that leaves exactly 11 characters sends a new request, for example
                    // retyping the last character. The typed code is appended to Constant.IFSC_URL
                    // to form the request.
                    calls.getBankDetails(Constant.IFSC_URL + s)
                            .enqueue(new Callback<BankResponse>() {
                                @Override
                                public void onResponse(Call<BankResponse> call, Response<BankResponse> response) {
                                    // The result is applied on the main looper because it writes
                                    // to a view. A null body or null data leaves the field
                                    // unchanged.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            BankResponse bankResponse = response.body();
                                            if (bankResponse != null) {
                                                Data data = bankResponse.getData();
                                                if (data != null) {
                                                    // Written as bank and branch joined by a comma with
                                                    // no space, replacing whatever the user had typed in
                                                    // that field.
                                                    String bankAndBranch = data.getBANK()
                                                            + "," + data.getBRANCH();
                                                    binding.bankAndBranch.setText(bankAndBranch);
                                                }
                                            }
                                        }
                                    });
                                }

                                // A failed lookup leaves the form untouched and shows nothing to
                                // the user.
                                @Override
                                public void onFailure(Call<BankResponse> call, Throwable t) {

                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, from top to bottom; the first empty field gets the
                // error and nothing is saved.
                if (TextUtils.isEmpty(binding.accountNumber.getText())) {
                    binding.accountNumber.setError("Please enter valid account number");
                } else if (TextUtils.isEmpty(binding.ifscCode.getText())) {
                    binding.ifscCode.setError("Please enter valid IFSC Code");
                } else if (TextUtils.isEmpty(binding.bankAndBranch.getText())) {
                    binding.bankAndBranch.setError("Please enter valid branch name");
                } else if (TextUtils.isEmpty(binding.accountHolderName.getText())) {
                    binding.accountHolderName.setError("Please enter valid account holder name");
                } else {
                    String accountNumber = binding.accountNumber.getText().toString();
                    String ifscCode = binding.ifscCode.getText().toString();
                    String bankAndBranch = binding.bankAndBranch.getText().toString();
                    String accountHolderName = binding.accountHolderName.getText().toString();

                    // A new object is passed on, so the bankDetails given to the constructor is
                    // not modified.
                    BankDetails bankDetails = new BankDetails(accountNumber, ifscCode, bankAndBranch, accountHolderName);
                    listener.onSaveClicked(bankDetails);
                    dismiss();
                }
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard for this dialog's window before notifying the listener and
                // closing.
                CommonUtil.getInstance().hideKeyboardFrom(dialog.getWindow().getDecorView());
                listener.onCancelClicked();
                dismiss();
            }
        });
    }

    /**
     * Must be called after construction, since the constructor only builds and wires the sheet.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Implemented by the caller to receive the outcome of the form.
     */
    public interface BankDetailsListener {
        void onSaveClicked(BankDetails bankDetails);

        void onCancelClicked();
    }
}
