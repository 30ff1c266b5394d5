/*
 * Shows a bottom sheet for editing an invoice's number and dates, bound through data binding to a
 * MutableLiveData that holds the passed InvoiceDetail. Each date field opens a MaterialDatePicker
 * on the given FragmentManager. A pick is written into that same InvoiceDetail object, which is
 * then set on the LiveData again so the bound views refresh. Save requires a non-empty invoice
 * number and passes the edited InvoiceDetail to InvoiceDetailCallbacks.onSaveClicked; cancel hides
 * the keyboard and calls onCancelClicked. The context must be an AppCompatActivity, which serves
 * as the binding's lifecycle owner.
 */
package com.lannetro.mkinv.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.databinding.DialogInvoiceDetailsBinding;
import com.lannetro.mkinv.repository.ApiCalls;
import com.lannetro.mkinv.repository.data.InvoiceDetail;
import com.lannetro.mkinv.util.CommonUtil;

public class InvoiceDetailsDialog {

    Context context;
    AppCompatActivity activity;
    BottomSheetDialog dialog;

    DialogInvoiceDetailsBinding binding;

    /**
     * Wraps the edited InvoiceDetail so the layout's bound views update each time it is set.
     */
    MutableLiveData<InvoiceDetail> invoiceDetail = new MutableLiveData<>();

    ApiCalls calls;

    InvoiceDetailCallbacks listener;

    public InvoiceDetailsDialog(Context context, FragmentManager manager,
                                InvoiceDetail detail, InvoiceDetailCallbacks listener) {
        this.context = context;
        // Throws ClassCastException for any Context that is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
        // postValue delivers on the main thread later, so the binding first shows the detail after
        // the current main-thread work finishes.
        invoiceDetail.postValue(detail);
        this.listener = listener;
        dialog = new BottomSheetDialog(context, R.style.DialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        binding = DialogInvoiceDetailsBinding.inflate(LayoutInflater.from(context),
                null, false);
        // Without a lifecycle owner, the binding would not observe the LiveData model, and changes
        // would not reach the views.
        binding.setLifecycleOwner(activity);
        binding.setModel(invoiceDetail);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().dimAmount = 0.7f;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        CoordinatorLayout coordinatorLayout = dialog.findViewById(R.id.coordinator);
        FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
        // The sheet opens fully expanded at its content height; unlike the bank details sheet,
        // dragging stays enabled.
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


        binding.invoiceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the due date moves along with the invoice date, keeping the same gap
                long difference = detail.getDueDate() - detail.getInvoiceDate();
                // The gap is measured at the time of the click, from the values in detail. The
                // picker starts on today's date in UTC, not on the current invoice date. Example,
                // in epoch milliseconds: invoice 1000 and due 4000 give a gap of 3000, so picking
                // 10000 sets due to 13000.
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
                builder.setTheme(R.style.MaterialCalendarTheme);
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                builder.setTitleText("Choose Invoice Date");
                MaterialDatePicker picker =
                        builder.build();
                picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                            @Override
                            public void onPositiveButtonClick(Long selection) {
                                Log.e("date", picker.getSelection() + "");
                                long due = selection + difference;
                                detail.setInvoiceDate(selection);
                                detail.setDueDate(due);
                                // Setting the same edited object again still notifies observers,
                                // which refreshes both date views.
                                invoiceDetail.setValue(detail);

                            }
                        }
                );
                picker.show(manager, "");
            }
        });

        binding.dueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                // The picker starts on the current due date. Dates before the invoice date cannot
                // be picked, and the calendar begins at the invoice date's month.
                builder.setSelection(detail.getDueDate());
                builder.setTheme(R.style.MaterialCalendarTheme);
                builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
                builder.setTitleText("Choose Due Date");
                CalendarConstraints.Builder constraints = new CalendarConstraints.Builder();
                constraints.setValidator(DateValidatorPointForward.from(detail.getInvoiceDate()));
                constraints.setStart(detail.getInvoiceDate());
                builder.setCalendarConstraints(constraints.build());
                MaterialDatePicker picker =
                        builder.build();
                picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                            @Override
                            public void onPositiveButtonClick(Long selection) {
                                Log.e("date", picker.getSelection() + "");
                                // Only the due date changes; the invoice date is left as it was.
                                detail.setDueDate(selection);
                                invoiceDetail.setValue(detail);
                            }
                        }
                );
                picker.show(manager, "");
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the number is checked, because the dates are long values on the detail and
                // always hold a value. What is passed on is the caller's own object, edited in
                // place.
                if (TextUtils.isEmpty(binding.number.getText())) {
                    binding.number.setError("Please enter invoice number");
                } else {
                    Log.e("invoice", detail.getInvoiceDateString());
                    listener.onSaveClicked(detail);
                    dismiss();
                }
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date picks already written into detail stay in the caller's object even after a
                // cancel, because each pick changes it in place.
                CommonUtil.getInstance().hideKeyboardFrom(dialog.getWindow().getDecorView());
                listener.onCancelClicked();
                dismiss();
            }
        });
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
     * Supplied by the caller to receive the outcome of the form.
     */
    public interface InvoiceDetailCallbacks {
        void onSaveClicked(InvoiceDetail detail);

        void onCancelClicked();

    }

}
