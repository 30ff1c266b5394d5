/*
 * Holds storage keys, data-binding adapters that write invoice values into views, and the price
 * arithmetic behind them. Prices are treated as tax-inclusive: getTaxPercentFloat recovers the
 * rate from an item's price and tax, and getTax and getRealPrice then split new_price with that
 * rate. getDiscount gives a line's whole discount and getSubTotal sums the lines net of discount.
 * getTotal and getRoundedValue both start from that subtotal, so the rounding difference matches
 * the shown total. The currency adapters take the symbol from StorageUtil at each bind.
 */
package com.lannetro.mkinv.util;

import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.signature.ObjectKey;
import com.github.florent37.shapeofview.shapes.CircleView;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.ui.view.ValueCounterView;
import com.skydoves.powerspinner.PowerSpinnerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Constant {

    public static String BASE_URL = "https://my.url.here";
    public static String IFSC_URL = "https://api.techm.co.in/api/v1/ifsc/";
    public static String BUSINESS_DETAIL = "BUSINESS_DETAIL";
    public static String BANK_DETAIL = "BANK_DETAIL";
    /**
     * Shared by setDates; gives day, full month name and four-digit year in the device's default
     * locale.
     */
    static private SimpleDateFormat _dateFormat = new SimpleDateFormat("dd MMMM yyyy");

    //data binding
    @BindingAdapter("imageFile")
    public static void loadThumbnail(ImageView view, String path) {

        // The signature is the current time, so every bind makes a new cache key and the file at
        // path is loaded again even if unchanged; thumbnail(0.4f) first shows a 40% size version.
        Glide.with(view.getContext())
                .load(path)
                .transform(new CircleCrop())
                .thumbnail(0.4f)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .into(view);
    }

    @BindingAdapter("imageFileThumb")
    public static void loadThumbnails(ImageView view, String path) {

        // Same as loadThumbnail, but shows the user icon when loading fails.
        Glide.with(view.getContext())
                .load(path)
                .error(R.drawable.ic_user)
                .transform(new CircleCrop())
                .thumbnail(0.4f)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .into(view);
    }

    @BindingAdapter(value = {"maxinteger", "maxdecimal"})
    public static void bindAmountInputFilter(EditText view, int maxinteger, int maxdecimal) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new DecimalDigitsInputFilter(maxinteger, maxdecimal);
        // setFilters replaces every filter on the field, so filters set elsewhere, such as a
        // length limit, are dropped.
        view.setFilters(filterArray);
    }

    @BindingAdapter({"pricenotax", "taxvalue"})
    public static void getTaxInPercent(EditText view, double totalWithoutTax, double tax) {
        Log.e("value", totalWithoutTax + "," + tax);
        // A zero total shows 0.00 without computing the rate.
        if (totalWithoutTax == 0) {
            Log.e("value1", totalWithoutTax + "," + tax);
            view.setText(String.format("%.2f", 0.0F));
        } else {
            // Rate of tax over the total minus the tax: total 118 and tax 18 give 18 / 100 * 100 =
            // 18.00.
            view.setText(String.format("%.2f", (float) ((tax / (totalWithoutTax - tax)) * 100)));
        }
    }

    public static void setInvoiceItemDetails(TextView view, InvoiceItem model) {
        StringBuilder stringBuilder = new StringBuilder();
        // The count is cast to int, so 2.5 units show as 2; the rate shown is the price without
        // tax from getRealPrice.
        stringBuilder.append(String.format("Rate %d %s * %.2f", (int) model.getCount(), model.getUnit(), getRealPrice(model)));

        if (model.getDiscount() != 0) {
            stringBuilder.append("\n");
            // Discount percent is discount * 100 / new_price, so 20 off 200 shows 10.00 %,
            // followed by the whole line discount from getDiscount.
            stringBuilder.append(String.format("Discount %.2f %% = %s %.2f", ((float) ((model.getDiscount() * 100) / model.getNew_price())), StorageUtil.getInstance().getCurrencySybmol(), getDiscount(model)));
        }
        if (model.getTax() != 0) {
            stringBuilder.append("\n");
            stringBuilder.append(String.format("Tax %.2f %% = %s %.2f", getTaxPercentFloat(model), StorageUtil.getInstance().getCurrencySybmol(), getTax(model)));
        }

        view.setText(stringBuilder.toString());
    }

    @BindingAdapter({"invoiceAmount"})
    public static void setAmount(TextView view, InvoiceItem model) {
        // Line amount is new_price times count less the whole discount: 200 * 3 - 60 gives 540.00.
        float amount = ((float) (model.getNew_price() * model.getCount()) - getDiscount(model));
        Log.e("value", amount + "");
        view.setText(String.format("%s %.2f", StorageUtil.getInstance().getCurrencySybmol(), amount));
    }

    @BindingAdapter({"textWithCur"})
    public static void setTextWithCurrency(TextView textView, String text) {
        textView.setText(String.format("%s %s", StorageUtil.getInstance().getCurrencySybmol(), text));
    }

    @BindingAdapter({"textWithCur"})
    public static void setTextWithCurrency(TextView textView, double text) {
        textView.setText(String.format("%s %.2f", StorageUtil.getInstance().getCurrencySybmol(), (float) text));
    }

    @BindingAdapter({"currencyImage"})
    public static void setFlag(ImageView view, String currencyId) {
        Log.e("flag", "file:///android_asset/flags/" + currencyId);
        Glide.with(view.getContext()).load(Uri.parse("file:///android_asset/flags/" + currencyId + ".png")).into(view);
    }

    @BindingAdapter({"currencyText"})
    public static void setCurrencySymbol(TextView view, boolean show) {
        if (show) {
            view.setText(StorageUtil.getInstance().getCurrencySybmol());
        }
    }

    public static float getDiscount(InvoiceItem model) {
        float discountPercent = ((float) ((model.getDiscount() * 100) / model.getNew_price()));
        // Going to a percent and back cancels out, so this is the per-unit discount: 20 off 200
        // gives 10 % and back to 20, and 3 units give 60.
        float discountInFloat = ((float) (model.getNew_price() * discountPercent / 100));
        return (float) (discountInFloat * model.getCount());
    }

    public static float getTaxPercentFloat(InvoiceItem model) {
        // Price is taken as tax-inclusive: price 118 with tax 18 gives a base of 100 and a rate of
        // 18 %.
        double realPrice = model.getPrice() - model.getTax();
        return (float) ((model.getTax() / realPrice) * 100);
    }

    public static float getTax(InvoiceItem model) {
        float taxPercent = getTaxPercentFloat(model);
        // Tax share of new_price at the derived rate: 118 / 1.18 * 18 / 100 = 18.
        return ((float) (model.getNew_price() / (1 + (taxPercent * 0.01))) * taxPercent / 100);
    }

    public static float getRealPrice(InvoiceItem model) {
        float taxPercent = getTaxPercentFloat(model);
        // new_price without tax: 118 / 1.18 = 100.
        return ((float) (model.getNew_price() / (1 + (taxPercent * 0.01))));
    }

    @BindingAdapter({"spinnerSelectedItemAll"})
    public static void setSpinnerValue(PowerSpinnerView powerSpinnerView, String value) {
        // A null or empty value leaves the current selection as it is.
        if (TextUtils.isEmpty(value)) return;
        String[] arr = powerSpinnerView.getContext().getResources().getStringArray(R.array.units);
        int index = -1;
        for (int i = 0; i < arr.length; i++) {
            // Case is ignored and the first match in the units array wins.
            if (arr[i].equalsIgnoreCase(value)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            // A value not in the array selects this fixed index.
            index = 31;
        }
        powerSpinnerView.selectItemByIndex(index);
    }

    @BindingAdapter({"valueInt"})
    public static void setCounterValue(ValueCounterView view, double value) {
        // The cast truncates, so 2.9 becomes 2.
        view.setValue((int) value);
    }

    @BindingAdapter({"invoiceDate"})
    public static void setDates(TextView view, Invoice invoice) {
        // Both dates are read as milliseconds since the epoch and joined by a dash.
        view.setText(_dateFormat.format(new Date(invoice.getInvoice_date())) + " - " + _dateFormat.format(new Date(invoice.getDue_date())));
    }

    @BindingAdapter({"color"})
    public static void setBorderColor(CircleView view, int color) {
        view.setBorderColor(color);
    }

    @BindingAdapter({"customer"})
    public static void setCustomer(TextView view, Customer customer) {
        // A null customer or an empty name clears the text; otherwise name and mobile go on two
        // lines.
        if (customer != null) {
            if (!TextUtils.isEmpty(customer.getName())) {
                view.setText(customer.getName() + "\n" + customer.getMobile());

            } else view.setText("");
        } else view.setText("");
    }

    public static float getSubTotal(List<InvoiceItem> newList) {
        float subAmount = 0;
        // An empty list gives 0.
        for (int i = 0; i < newList.size(); i++) {
            InvoiceItem model = newList.get(i);
            subAmount += (float) (model.getNew_price() * model.getCount()) - getDiscount(model);
        }

        return subAmount;
    }

    public static String getTotal(List<InvoiceItem> newList, boolean roundOff) {
        float totalAmount = getSubTotal(newList);
        totalAmount += getOtherData(newList);

        if (roundOff) {
            // Math.round rounds half up: 539.5 becomes 540 and the text 540.00.
            long rounded = Math.round(totalAmount);
            return rounded + ".00";
        } else {
            // A dot always, as in the rounded form, since the total is parsed back as a number.
            return String.format(Locale.US, "%.2f", totalAmount);
        }

    }

    private static float getOtherData(List<InvoiceItem> newList) {

        return 0;
    }

    public static String getRoundedValue(List<InvoiceItem> newList, boolean roundOff) {
        if (!roundOff)
            return null;
        float totalAmount = getSubTotal(newList);
        totalAmount += getOtherData(newList);

        float rounded = Math.round(totalAmount);
        float value = rounded - totalAmount;
        // An already whole total gives null, as does roundOff being false.
        if (value == 0f)
            return null;
        // Difference added by rounding, formatted in the default locale: 539.6 gives 0.40 and
        // 540.3 gives -0.30.
        return String.format("%.2f", value);
    }
}
