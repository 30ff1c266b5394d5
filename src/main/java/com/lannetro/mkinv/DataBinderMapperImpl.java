/*
 * Maps layout resource ids and layout tag strings to concrete binding classes for the data-binding
 * runtime. A layout id is first turned into a local case number from 1 to 18 through a static
 * sparse table. The root view's tag is then compared with the one exact tag string expected for
 * that layout, and only a match constructs the binding. Two more static tables answer the reverse
 * lookups: tag string to layout id, and variable id to variable name. One dependency mapper is
 * listed so lookups this class answers with null or 0 can be tried against the library's base
 * adapters.
 */
package com.lannetro.mkinv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannetro.mkinv.databinding.ActivityAddClientBindingImpl;
import com.lannetro.mkinv.databinding.ActivityAddItemBindingImpl;
import com.lannetro.mkinv.databinding.ActivityBusinessEditorBindingImpl;
import com.lannetro.mkinv.databinding.ActivityCreateInvoiceBindingImpl;
import com.lannetro.mkinv.databinding.ActivityCreateInvoiceTrialBindingImpl;
import com.lannetro.mkinv.databinding.ActivityInvoiceItemBindingImpl;
import com.lannetro.mkinv.databinding.ActivityMainBindingImpl;
import com.lannetro.mkinv.databinding.ActivityPreviewBindingImpl;
import com.lannetro.mkinv.databinding.ActivitySelectCurrencyBindingImpl;
import com.lannetro.mkinv.databinding.DialogInvoiceDetailsBindingImpl;
import com.lannetro.mkinv.databinding.DialogInvoiceItemBindingImpl;
import com.lannetro.mkinv.databinding.SingleAddInvoiceItemBindingImpl;
import com.lannetro.mkinv.databinding.SingleColorBindingImpl;
import com.lannetro.mkinv.databinding.SingleCurrencyBindingImpl;
import com.lannetro.mkinv.databinding.SingleCustomerBindingImpl;
import com.lannetro.mkinv.databinding.SingleInvoiceBindingImpl;
import com.lannetro.mkinv.databinding.SingleInvoiceItemBindingImpl;
import com.lannetro.mkinv.databinding.SingleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * is free to mean "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYADDCLIENT = 1;
    private static final int LAYOUT_ACTIVITYADDITEM = 2;
    private static final int LAYOUT_ACTIVITYBUSINESSEDITOR = 3;
    private static final int LAYOUT_ACTIVITYCREATEINVOICE = 4;
    private static final int LAYOUT_ACTIVITYCREATEINVOICETRIAL = 5;
    private static final int LAYOUT_ACTIVITYINVOICEITEM = 6;
    private static final int LAYOUT_ACTIVITYMAIN = 7;
    private static final int LAYOUT_ACTIVITYPREVIEW = 8;
    private static final int LAYOUT_ACTIVITYSELECTCURRENCY = 9;
    private static final int LAYOUT_DIALOGINVOICEDETAILS = 10;
    private static final int LAYOUT_DIALOGINVOICEITEM = 11;
    private static final int LAYOUT_SINGLEADDINVOICEITEM = 12;
    private static final int LAYOUT_SINGLECOLOR = 13;
    private static final int LAYOUT_SINGLECURRENCY = 14;
    private static final int LAYOUT_SINGLECUSTOMER = 15;
    private static final int LAYOUT_SINGLEINVOICE = 16;
    private static final int LAYOUT_SINGLEINVOICEITEM = 17;
    private static final int LAYOUT_SINGLEITEM = 18;
    /**
     * Capacity 18 matches the number of entries put in the static block below, so the array does
     * not grow while being filled.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

    static {
        // Keys are resource ids from R.layout and values are the local case numbers that the
        // switch in getDataBinder branches on; each layout here must also appear in that switch
        // and in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_client, LAYOUT_ACTIVITYADDCLIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_item, LAYOUT_ACTIVITYADDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_editor, LAYOUT_ACTIVITYBUSINESSEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_invoice, LAYOUT_ACTIVITYCREATEINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_invoice_trial, LAYOUT_ACTIVITYCREATEINVOICETRIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_item, LAYOUT_ACTIVITYINVOICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_currency, LAYOUT_ACTIVITYSELECTCURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invoice_details, LAYOUT_DIALOGINVOICEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invoice_item, LAYOUT_DIALOGINVOICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_add_invoice_item, LAYOUT_SINGLEADDINVOICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_color, LAYOUT_SINGLECOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_currency, LAYOUT_SINGLECURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_customer, LAYOUT_SINGLECUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_invoice, LAYOUT_SINGLEINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_invoice_item, LAYOUT_SINGLEINVOICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_item, LAYOUT_SINGLEITEM);
    }

    /**
     * Returns null for a layout id missing from the table, so the caller can try another mapper.
     * Throws RuntimeException for a view with no tag, and IllegalArgumentException for a tag other
     * than the one expected for the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent databindingcomponent, View view, int layoutId) {
        // An unknown layoutId yields 0 from the sparse array, which the next check turns into a
        // null result before the view is touched.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            // Returning here, before reading the tag, lets views from layouts outside this table
            // pass through without a tag.
            return null;
        }
        // The tag on the root view names the layout file it was inflated from; every layout in
        // this class expects a tag ending in _0.
        Object tag = view.getTag();
        if (tag == null) {
            // A layout in the table always needs a tag, so a missing one is an error, not a null
            // result.
            throw new RuntimeException("view must have a tag");
        }
        // Example: R.layout.single_item looks up to 18. The tag "layout/single_item_0" builds a
        // SingleItemBindingImpl, while any other tag, such as "layout/single_item_1", throws an
        // exception naming single_item and showing the tag received.
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYADDCLIENT:
                // Calling equals on the literal works for any tag object; a tag that is not a
                // matching String fails the comparison and reaches the throw.
                if ("layout/activity_add_client_0".equals(tag)) {
                    return new ActivityAddClientBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_client is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYADDITEM:
                if ("layout/activity_add_item_0".equals(tag)) {
                    return new ActivityAddItemBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_item is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYBUSINESSEDITOR:
                if ("layout/activity_business_editor_0".equals(tag)) {
                    return new ActivityBusinessEditorBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_business_editor is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCREATEINVOICE:
                if ("layout/activity_create_invoice_0".equals(tag)) {
                    return new ActivityCreateInvoiceBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_invoice is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCREATEINVOICETRIAL:
                if ("layout/activity_create_invoice_trial_0".equals(tag)) {
                    return new ActivityCreateInvoiceTrialBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_invoice_trial is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYINVOICEITEM:
                if ("layout/activity_invoice_item_0".equals(tag)) {
                    return new ActivityInvoiceItemBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_invoice_item is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYMAIN:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPREVIEW:
                if ("layout/activity_preview_0".equals(tag)) {
                    return new ActivityPreviewBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSELECTCURRENCY:
                if ("layout/activity_select_currency_0".equals(tag)) {
                    return new ActivitySelectCurrencyBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_currency is invalid. Received: " + tag);
            case LAYOUT_DIALOGINVOICEDETAILS:
                if ("layout/dialog_invoice_details_0".equals(tag)) {
                    return new DialogInvoiceDetailsBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_invoice_details is invalid. Received: " + tag);
            case LAYOUT_DIALOGINVOICEITEM:
                if ("layout/dialog_invoice_item_0".equals(tag)) {
                    return new DialogInvoiceItemBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_invoice_item is invalid. Received: " + tag);
            case LAYOUT_SINGLEADDINVOICEITEM:
                if ("layout/single_add_invoice_item_0".equals(tag)) {
                    return new SingleAddInvoiceItemBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for single_add_invoice_item is invalid. Received: " + tag);
            case LAYOUT_SINGLECOLOR:
                if ("layout/single_color_0".equals(tag)) {
                    return new SingleColorBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for single_color is invalid. Received: " + tag);
            case LAYOUT_SINGLECURRENCY:
                if ("layout/single_currency_0".equals(tag)) {
                    return new SingleCurrencyBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for single_currency is invalid. Received: " + tag);
            case LAYOUT_SINGLECUSTOMER:
                if ("layout/single_customer_0".equals(tag)) {
                    return new SingleCustomerBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for single_customer is invalid. Received: " + tag);
            case LAYOUT_SINGLEINVOICE:
                if ("layout/single_invoice_0".equals(tag)) {
                    return new SingleInvoiceBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for single_invoice is invalid. Received: " + tag);
            case LAYOUT_SINGLEINVOICEITEM:
                if ("layout/single_invoice_item_0".equals(tag)) {
                    return new SingleInvoiceItemBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for single_invoice_item is invalid. Received: " + tag);
            case LAYOUT_SINGLEITEM:
                if ("layout/single_item_0".equals(tag)) {
                    return new SingleItemBindingImpl(databindingcomponent, view);
                }
                throw new IllegalArgumentException("The tag for single_item is invalid. Received: " + tag);
            // Reached only if the table holds a value with no case; every value put in the static
            // block has a matching case.
            default:
                return null;
        }
    }

    /**
     * Array form for a layout whose root is several views. It never builds a binding. It returns
     * null for a null or empty array, an unknown layout, or a first view that has a tag, and it
     * throws only when the first view of a known layout has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent databindingcomponent, View[] view, int layoutId) {
        // The null and length checks come first, and || stops at the first true test, so view[0]
        // is never read from a null or empty array.
        if (view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        // Reached only for a layout in the table whose first view has no tag, matching the
        // missing-tag error in the single-view form.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Inverse of the tag check in getDataBinder: returns the resource id for a known tag, and 0
     * for a null or unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // tmpVal is assigned only when tag is non-null; a null tag and a tag missing from the map
        // both fall to 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Unboxing is reached only after the null check above, so it cannot throw.
        return tmpVal.intValue();
    }

    /**
     * Returns the variable name for a BR id, for example 2 gives "model"; ids outside 0 to 4 give
     * null, because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // First use of InnerBrLookup loads that nested class and runs its static block, so the
        // table is built on demand, not when this mapper loads.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call with one fresh base-adapters mapper, so the runtime can pass
     * lookups this class cannot answer on to it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Variable id to name table; its keys and names must stay in step with the constants in BR.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            // Id 0, "_all", is the entry that stands for every variable at once, not a single
            // field.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            sKeys.put(2, "model");
            sKeys.put(3, "selected");
            sKeys.put(4, "title");
        }
    }

    /**
     * Tag string to layout resource id. It holds the same 18 layouts as INTERNAL_LAYOUT_ID_LOOKUP
     * and the switch, so a new layout means updating all three places. It is loaded only on the
     * first getLayoutId call with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(18);

        static {
            // Each key is the exact string that getDataBinder compares with the root view's tag,
            // so both must change together.
            sKeys.put("layout/activity_add_client_0", R.layout.activity_add_client);
            sKeys.put("layout/activity_add_item_0", R.layout.activity_add_item);
            sKeys.put("layout/activity_business_editor_0", R.layout.activity_business_editor);
            sKeys.put("layout/activity_create_invoice_0", R.layout.activity_create_invoice);
            sKeys.put("layout/activity_create_invoice_trial_0", R.layout.activity_create_invoice_trial);
            sKeys.put("layout/activity_invoice_item_0", R.layout.activity_invoice_item);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
            sKeys.put("layout/activity_select_currency_0", R.layout.activity_select_currency);
            sKeys.put("layout/dialog_invoice_details_0", R.layout.dialog_invoice_details);
            sKeys.put("layout/dialog_invoice_item_0", R.layout.dialog_invoice_item);
            sKeys.put("layout/single_add_invoice_item_0", R.layout.single_add_invoice_item);
            sKeys.put("layout/single_color_0", R.layout.single_color);
            sKeys.put("layout/single_currency_0", R.layout.single_currency);
            sKeys.put("layout/single_customer_0", R.layout.single_customer);
            sKeys.put("layout/single_invoice_0", R.layout.single_invoice);
            sKeys.put("layout/single_invoice_item_0", R.layout.single_invoice_item);
            sKeys.put("layout/single_item_0", R.layout.single_item);
        }
    }
}
