/*
 * Shows a bottom sheet for editing one invoice item's price and discount, bound through data
 * binding to a MutableLiveData that holds the passed InvoiceItem. Two toggles choose whether the
 * discount field is read as a percentage of the price or as an amount. Switching toggles converts
 * the field's current text between the two, using the price field. On save the price is checked,
 * the discount may be converted to an amount, both are written into the item held by the LiveData,
 * and the item goes to InvoiceItemDetailsCallbacks.onSaveClicked. Cancel hides the keyboard and
 * calls onCancelClicked.
 */
package com.lannetro.mkinv.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.DialogInvoiceItemBinding;
import com.lannetro.mkinv.repository.ApiCalls;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.util.CommonUtil;

import java.util.Locale;

public class InvoiceItemDialog {

    Context context;
    AppCompatActivity activity;
    BottomSheetDialog dialog;

    DialogInvoiceItemBinding binding;

    MutableLiveData<InvoiceItem> invoiceItem = new MutableLiveData<>();

    ApiCalls calls;

    InvoiceItemDetailsCallbacks listener;

    public InvoiceItemDialog(Context context,
                             InvoiceItem item, InvoiceItemDetailsCallbacks listener) {
        this.context = context;
        // Throws ClassCastException for any Context that is not an AppCompatActivity; the activity
        // serves as the binding's lifecycle owner.
        activity = (AppCompatActivity) context;
        // postValue delivers on the main thread later, so the bound views first show the item
        // after the current main-thread work finishes.
        invoiceItem.postValue(item);

        this.listener = listener;

        dialog = new BottomSheetDialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding = DialogInvoiceItemBinding.inflate(LayoutInflater.from(context),
                null, false);
        binding.setLifecycleOwner(activity);
        binding.setModel(invoiceItem);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().dimAmount = 0.7f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        CoordinatorLayout coordinatorLayout = dialog.findViewById(R.id.coordinator);
        FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
        dialog.getBehavior().setFitToContents(true);
        dialog.getBehavior().setHalfExpandedRatio(0.00001f);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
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

        binding.percentage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when percentage mode is already on, so a repeated tap does not
                // convert the value twice. Example: a price of 200 and a discount field of 30
                // becomes 15.00.
                if (!binding.percentage.isSelected()) {
                    binding.percentage.setSelected(true);
                    binding.amount.setSelected(false);
                    binding.itemDiscount.setText(convertToPercentage(getDoubleValue(binding.itemPrice.getText()), getDoubleValue(binding.itemDiscount.getText())));
                    binding.itemDiscount.setSelection(binding.itemDiscount.length());
                }
            }
        });

        binding.amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when amount mode is already on. Example: a price of 200 and a
                // discount field of 15 becomes 30.00.
                if (!binding.amount.isSelected()) {
                    binding.percentage.setSelected(false);
                    binding.amount.setSelected(true);
                    binding.itemDiscount.setText(convertToAmount(getDoubleValue(binding.itemPrice.getText()), getDoubleValue(binding.itemDiscount.getText())));
                    binding.itemDiscount.setSelection(binding.itemDiscount.length());
                }
            }
        });

        // Starts in percentage mode. Whatever the discount field holds is read as an amount and
        // converted, and an empty or unparsable field reads as 0, which gives 0.00.
        binding.percentage.performClick();

        // the stored discount is an amount; show it as a percentage of the price
        if (item.getDiscount() != 0.0) {
            // Example: a discount of 25 on a price of 200 shows 12.50. A zero discount keeps the
            // 0.00 that performClick set.
            binding.itemDiscount.setText(String.format(Locale.US, "%.2f", (float) ((item.getDiscount() * 100) / item.getNew_price())));
        }

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price must be present and parse to a number above zero; unparsable text
                // reads as 0 and fails the second check.
                if (TextUtils.isEmpty(binding.itemPrice.getText())) {
                    binding.itemPrice.setError("Please enter Item Price");
                } else if (!(getDoubleValue(binding.itemPrice.getText()) > 0.0)) {
                    binding.itemPrice.setError("Please enter valid Item Price");
                } else if (TextUtils.isEmpty(binding.number.getText())) {
                    binding.number.setError("Please enter Invoice Number");
                } else {
                    // When percentText is selected, the field is read as a percentage of the price
                    // and converted to an amount, so a price of 200 and a field of 15 saves 30.00.
                    // Otherwise the field's value is saved as it is.
                    double discount = getDoubleValue(binding.itemDiscount.getText());
                    if (binding.percentText.isSelected()) {
                        discount = Double.parseDouble(convertToAmount(getDoubleValue(binding.itemPrice.getText()), getDoubleValue(binding.itemDiscount.getText())));
                    }
                    // Edits the object held by the LiveData in place, and new_price takes the
                    // typed price.
                    InvoiceItem edited = invoiceItem.getValue();
                    edited.setDiscount(discount);
                    edited.setNew_price(getDoubleValue(binding.itemPrice.getText()));
                    invoiceItem.setValue(edited);
                    listener.onSaveClicked(edited);
                    dismiss();
                }
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.getInstance().hideKeyboardFrom(dialog.getWindow().getDecorView());
                listener.onCancelClicked();
                dismiss();
            }
        });
    }

    /**
     * Parses decimal text and returns 0.0 when parsing throws NumberFormatException, as it does
     * for "" or "abc".
     */
    public double getDoubleValue(CharSequence charSequence) {
        double value;
        try {
            value = Double.parseDouble(charSequence.toString());
        } catch (NumberFormatException nfe) {
            value = 0.0;
        }
        return value;
    }

    /**
     * Returns that percentage of total as a two-decimal string, computed in float precision. The
     * strings here always use a dot, since getDoubleValue and save read them back.
     */
    public String convertToAmount(double total, double percentage) {
        return String.format(Locale.US, "%.2f", (float) ((total * percentage) / 100));
    }

    /**
     * Returns the amount as a percentage of total, with two decimals and a dot. A zero total gives
     * 0.00 instead of a division by zero. Example: a total of 80 and an amount of 20 give 25.00.
     */
    public String convertToPercentage(double total, double amount) {
        if (total == 0.0) {
            return String.format(Locale.US, "%.2f", 0.0f);
        }
        return String.format(Locale.US, "%.2f", (float) ((amount * 100) / total));
    }

    /**
     * Call after construction to display the sheet.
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
     * Supplied by the caller to receive the edited item, or the cancel.
     */
    public interface InvoiceItemDetailsCallbacks {
        void onSaveClicked(InvoiceItem invoiceItem);

        void onCancelClicked();

    }

}
