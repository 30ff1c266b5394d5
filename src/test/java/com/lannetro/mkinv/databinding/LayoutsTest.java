/*
 * Inflates every layout through its generated binding under the app theme and checks by reflection
 * that each public view field was filled in. Data binding layouts must come back as their exact
 * Impl class and be found again from their root view. View binding classes are inflated through
 * their static inflate(LayoutInflater). The remaining tests bind InvoiceItem models to the invoice
 * line and counter rows, check the invoice card's size and its androidx.cardview resource ids,
 * push digits into the price field, and open AddItemActivity to tap a row of its unit spinner.
 * StorageUtil.getInstance is used directly, which relies on App having called init when
 * Robolectric created the application.
 */
package com.lannetro.mkinv.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.ui.activity.AddItemActivity;
import com.lannetro.mkinv.ui.view.ValueCounterView;
import com.lannetro.mkinv.util.DefaultSpinnerAdapter;
import com.lannetro.mkinv.util.StorageUtil;
import com.skydoves.powerspinner.PowerSpinnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every layout inflates through its binding class, bound models show, and the custom views and
 * input filter that the layouts use behave as their callers expect.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Each row pairs a layout id with the generated class expected back. The classes are compared
     * with assertSame, so a subclass or a different Impl fails.
     */
    private static final Object[][] DATA_BINDINGS = {
            {R.layout.activity_add_client, ActivityAddClientBindingImpl.class},
            {R.layout.activity_add_item, ActivityAddItemBindingImpl.class},
            {R.layout.activity_business_editor, ActivityBusinessEditorBindingImpl.class},
            {R.layout.activity_create_invoice, ActivityCreateInvoiceBindingImpl.class},
            {R.layout.activity_create_invoice_trial, ActivityCreateInvoiceTrialBindingImpl.class},
            {R.layout.activity_invoice_item, ActivityInvoiceItemBindingImpl.class},
            {R.layout.activity_main, ActivityMainBindingImpl.class},
            {R.layout.activity_preview, ActivityPreviewBindingImpl.class},
            {R.layout.activity_select_currency, ActivitySelectCurrencyBindingImpl.class},
            {R.layout.dialog_invoice_details, DialogInvoiceDetailsBindingImpl.class},
            {R.layout.dialog_invoice_item, DialogInvoiceItemBindingImpl.class},
            {R.layout.single_add_invoice_item, SingleAddInvoiceItemBindingImpl.class},
            {R.layout.single_color, SingleColorBindingImpl.class},
            {R.layout.single_currency, SingleCurrencyBindingImpl.class},
            {R.layout.single_customer, SingleCustomerBindingImpl.class},
            {R.layout.single_invoice, SingleInvoiceBindingImpl.class},
            {R.layout.single_invoice_item, SingleInvoiceItemBindingImpl.class},
            {R.layout.single_item, SingleItemBindingImpl.class},
    };

    /**
     * These layouts are inflated without DataBindingUtil. Each class listed must have a static
     * inflate(LayoutInflater), which the test finds and calls by reflection.
     */
    private static final Class<?>[] VIEW_BINDINGS = {
            ActivityCropBinding.class, ActivityCustomerBinding.class, ActivityItemBinding.class,
            ActivityPrivacyPolicyBinding.class, ActivitySplashScreenBinding.class,
            DialogBankDetailsBinding.class, DialogRateBinding.class, FbNativeAdLayout1Binding.class,
            FbNativeBanneradsBinding.class, ItemDefaultPowerSpinnerLibraryBinding.class,
            LayoutRemoveBorderBinding.class,
    };

    /**
     * Layouts are inflated under AppTheme so the theme attributes they reference resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /** Fails when a public view field of the binding (declared up to ViewDataBinding) is null. */
    private static void assertViewsFound(Object binding) throws Exception {
        // Walks up from the concrete class so fields declared in a generated base class are
        // checked too. It stops before ViewDataBinding's own fields, or at Object for plain view
        // bindings.
        for (Class<?> c = binding.getClass(); c != Object.class && c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Only public fields of a View type are checked; binding variables and other
                // fields are skipped.
                if (Modifier.isPublic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(binding.getClass().getSimpleName() + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    @Test
    public void dataBindingLayoutsInflateToTheirImpl() throws Exception {
        for (Object[] row : DATA_BINDINGS) {
            // No parent and attachToParent false, so the root comes back detached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            assertSame(row[1], binding.getClass());
            assertViewsFound(binding);
            // getBinding must return this same object for the root, which shows the binding
            // attached itself to its root view.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }

    @Test
    public void viewBindingsFindAllTheirViews() throws Exception {
        for (Class<?> c : VIEW_BINDINGS) {
            // inflate is static, so invoke is given null as the receiver.
            ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(binding.getRoot());
            assertViewsFound(binding);
        }
    }

    @Test
    public void invoiceLineShowsNameRateDiscountTaxAndAmount() {
        // The expected texts below show this symbol before every amount.
        StorageUtil.getInstance().setCurrencySybmol("$");
        SingleInvoiceItemBinding binding = SingleInvoiceItemBinding.inflate(inflater, null, false);
        // 2 Pcs at 118 with 18 tax inside and 11.8 discount per unit.
        binding.setModel(new InvoiceItem(1, 1, 1, 1, 11.8, 2, "Chair", 118, "", 18, "Pcs", 118));
        binding.executePendingBindings();

        // Follows a fixed nesting under itemParent: first child, then its first child, then its
        // first child holds the name and the detail text views in that order. Any change to that
        // nesting breaks this lookup.
        ViewGroup texts = (ViewGroup) ((ViewGroup) ((ViewGroup) binding.itemParent.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals("Chair", ((TextView) texts.getChildAt(0)).getText().toString());
        // 118 with 18 percent tax inside gives a rate of 100.00 per Pcs. The 11.8 per-unit
        // discount is 10.00 percent of 118, and on 2 units it comes to 23.60.
        assertEquals("Rate 2 Pcs * 100.00\nDiscount 10.00 % = $ 23.60\nTax 18.00 % = $ 18.00",
                ((TextView) texts.getChildAt(1)).getText().toString());
        // 2 × 118 = 236, less the 23.60 discount, gives 212.40.
        assertEquals("$ 212.40", binding.price.getText().toString());
    }

    @Test
    public void singleInvoiceCardUsesTheCardviewIds() throws Exception {
        SingleInvoiceBinding binding = SingleInvoiceBinding.inflate(inflater, null, false);
        CardView card = (CardView) binding.getRoot();
        float dp = context.getResources().getDisplayMetrics().density;
        // Radius and elevation are given in dp, so the expected values scale by the display
        // density; 0.01 allows for float rounding.
        assertEquals(8 * dp, card.getRadius(), 0.01f);
        assertEquals(2 * dp, card.getCardElevation(), 0.01f);

        // Each resource of androidx.cardview.R names the same resource in the merged table.
        for (Class<?> type : androidx.cardview.R.class.getDeclaredClasses()) {
            // styleable fields hold int arrays and attribute indexes rather than resource ids, so
            // they cannot go through getResourceTypeName.
            if (type.getSimpleName().equals("styleable")) continue;
            for (Field f : type.getDeclaredFields()) {
                int id = f.getInt(null);
                assertEquals(type.getSimpleName(), context.getResources().getResourceTypeName(id));
                // R field names use underscores where style names use dots; a field A_B names the
                // style entry A.B.
                String name = type.getSimpleName().equals("style") ? f.getName().replace('_', '.') : f.getName();
                assertEquals(name, context.getResources().getResourceEntryName(id));
            }
        }
        // Both R classes must give the same number, so an id the library compiled in points at the
        // app's resource.
        assertEquals(R.dimen.cardview_default_radius, androidx.cardview.R.dimen.cardview_default_radius);
        assertEquals(R.attr.cardCornerRadius, androidx.cardview.R.attr.cardCornerRadius);
    }

    @Test
    public void valueCounterReportsEachChangeAndStopsAtZero() {
        SingleAddInvoiceItemBinding binding = SingleAddInvoiceItemBinding.inflate(inflater, null, false);
        // The model has a count of 1, which puts the counter in view instead of the add button.
        binding.setModel(new InvoiceItem(1, 1, 1, 1, 0, 1, "Chair", 10, "", 0, "Pcs", 10));
        binding.executePendingBindings();
        ValueCounterView counter = binding.value;
        // Counter children, in order: minus button, count text, plus button.
        View minus = counter.getChildAt(0);
        TextView count = (TextView) counter.getChildAt(1);
        View plus = counter.getChildAt(2);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals(View.GONE, binding.add.getVisibility());
        assertEquals("1", count.getText().toString());

        List<Integer> reported = new ArrayList<>();
        // Every value the counter reports is recorded, so the list shows the number and order of
        // callbacks.
        counter.setCallback(reported::add);
        plus.performClick();
        minus.performClick();
        minus.performClick();
        minus.performClick();
        // Plus gives 2, then minus gives 1 and 0. The third minus, at 0, reports nothing, so
        // exactly three values arrive.
        assertEquals(Arrays.asList(2, 1, 0), reported);
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void itemPriceTakesEightIntegerDigitsAndTwoDecimals() {
        ActivityAddItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_add_item, null, false);
        binding.executePendingBindings();
        EditText price = binding.itemPrice;
        // Starts from an empty field so each append is judged on its own.
        price.setText("");
        price.getText().append("12345678");
        // Nine digits before the point would fail the filter's pattern, so this append is dropped
        // and the field keeps eight.
        price.getText().append("9");
        assertEquals("12345678", price.getText().toString());
        price.getText().append(".12");
        // A third digit after the point is dropped the same way.
        price.getText().append("3");
        assertEquals("12345678.12", price.getText().toString());
        // An insert before the point that would make nine digits is refused too.
        price.getText().insert(0, "1");
        assertEquals("12345678.12", price.getText().toString());
    }

    @Test
    public void unitSpinnerListsUnitsAndShowsTheTappedOne() {
        // setup takes the activity through create, start and resume, so its unit spinner is filled
        // before the checks.
        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class).setup().get();
        PowerSpinnerView spinner = activity.findViewById(R.id.item_unit);
        String[] units = activity.getResources().getStringArray(R.array.units);
        // The cast holds only while AddItemActivity installs a DefaultSpinnerAdapter on this
        // spinner.
        DefaultSpinnerAdapter adapter = (DefaultSpinnerAdapter) spinner.<CharSequence>getSpinnerAdapter();
        assertEquals(units.length, adapter.getItemCount());

        spinner.show();
        // Runs main-thread work queued when the popup was shown.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = spinner.getSpinnerRecyclerView();
        // The popup's list is measured and laid out by hand at 400 by 2000 px so that view holders
        // exist; without this, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals(units[2], ((TextView) row.itemView).getText().toString());
        // The click goes through the holder's listener to notifyItemSelected(2), which updates the
        // spinner's index and text.
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, spinner.getSelectedIndex());
        assertEquals(units[2], spinner.getText().toString());
        // After a pick, the popup is expected to be closed.
        assertFalse(spinner.isShowing());
    }
}
