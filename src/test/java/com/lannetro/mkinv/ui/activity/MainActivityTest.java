/*
 * Robolectric tests for the dashboard: its counts and business title, invoice row actions, the
 * screens its buttons launch, returning from the business editor, sharing, the rate sheet and the
 * privacy policy page. Most tests call start, which saves a business in StorageUtil before
 * building MainActivity. Invoices are inserted through the DAO and the screen is polled with
 * waitFor until it catches up. Launches are checked by reading the next started intent from the
 * activity's shadow, and the opened helper does this for one button per call. Dialogs are reached
 * through ShadowDialog and ShadowAlertDialog as the most recent one shown.
 */
package com.lannetro.mkinv.ui.activity;

import static com.lannetro.mkinv.TestSupport.db;
import static com.lannetro.mkinv.TestSupport.settle;
import static com.lannetro.mkinv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lannetro.mkinv.App;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The dashboard (MainActivity) and the privacy policy it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The dashboard is reached with a saved business (SplashScreen's route). */
    private static MainActivity start() {
        // The business is stored before the activity is built because the test expects its name as
        // the title right after setup.
        StorageUtil.getInstance().storeObject(Constant.BUSINESS_DETAIL, new Business("Acme Traders", "1", "", "", "", "", null, null));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static long insertInvoice(String client) {
        // The row later shows "Invoice #INV7", so the first two arguments are joined into the
        // displayed invoice number.
        return db(() -> App.database.invoiceDao().insertInvoice(new Invoice("INV", "7",
                new Customer(client, "9876543210", "a@b.c"), new ArrayList<>(), 0L, 0L, "0.00", false)));
    }

    private static String opened(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // Each call takes the next started intent from the shadow, so sequential calls check one
        // button each.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void countsFollowDatabaseAndTitleShowsBusiness() {
        MainActivity activity = start();
        // The invoice count reading "0" marks that the first load has completed, after which the
        // other counts are read directly.
        waitFor(() -> "0".equals(activity.binding.invoiceCount.getText().toString()));
        assertEquals("Acme Traders", activity.binding.title.getText().toString());
        assertEquals("0", activity.binding.itemCount.getText().toString());
        assertEquals("0", activity.binding.clientCount.getText().toString());

        db(() -> App.database.itemsDao().insertItem(new Item("Pen", 10, "", 5, "Units")));
        db(() -> App.database.customerDao().insertCustomer(new Customer("Ravi", "1", "r@x.y")));
        insertInvoice("Ravi");
        // Waiting for the first invoice row makes the second insert arrive as a separate, later
        // change.
        waitFor(() -> activity.binding.recyclerView.getChildCount() == 1);
        insertInvoice("Asha");
        waitFor(() -> "2".equals(activity.binding.invoiceCount.getText().toString()));
        // the newest invoice comes first and is the one at the top of the list
        waitFor(() -> shows(activity.binding.recyclerView.getChildAt(0), "Asha"));
        // The client count stays at 1 even though invoices name two clients, so inserting an
        // invoice does not add a customer.
        waitFor(() -> "1".equals(activity.binding.itemCount.getText().toString())
                && "1".equals(activity.binding.clientCount.getText().toString()));
    }

    @Test
    public void storedInvoiceOpensPreviewsAndDeletesAfterYes() {
        // Inserted before the dashboard starts, so it appears in the first load.
        long id = insertInvoice("Ravi Kumar");
        MainActivity activity = start();
        waitFor(() -> activity.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertTrue(shows(row, "Ravi Kumar"));
        assertTrue(shows(row, "Invoice #INV7"));

        row.findViewById(R.id.item_parent).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateInvoiceActivity.class.getName(), open.getComponent().getClassName());
        // The default of -1 makes a missing "invoice" extra fail the comparison with the real id.
        assertEquals(id, open.getLongExtra("invoice", -1));

        row.findViewById(R.id.preview).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the invoice as a "model" string that includes the client name.
        assertTrue(preview.getStringExtra("model").contains("Ravi Kumar"));

        row.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // settle lets any work from the negative button run before the invoice's survival is
        // checked.
        settle();
        assertNotNull(db(() -> App.database.invoiceDao().getInvoice(id)));
        assertEquals(1, activity.adapter.getItemCount());

        row.findViewById(R.id.delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this invoice?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.adapter.getItemCount() == 0);
        // After the positive button, the DAO no longer finds the invoice and the list is empty.
        assertNull(db(() -> App.database.invoiceDao().getInvoice(id)));
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
        // A second tap on the removed row's delete asks nothing.
        row.findViewById(R.id.delete).performClick();
        assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static boolean shows(View row, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Only the first match is examined below; a view that is found but has zero width counts
        // as not shown.
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // laid out with a width, so that it can be read
        return !found.isEmpty() && found.get(0).getWidth() > 0;
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = start();
        // Each line consumes the intent started by the previous click, so the order of these
        // checks does not matter.
        assertEquals(CreateInvoiceActivity.class.getName(), opened(activity, R.id.new_invoice));
        assertEquals(ItemActivity.class.getName(), opened(activity, R.id.items));
        assertEquals(CustomerActivity.class.getName(), opened(activity, R.id.clients));
        assertEquals(PrivacyPolicy.class.getName(), opened(activity, R.id.privacy_policy));
        activity.binding.business.performClick();
        Intent business = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessEditor.class.getName(), business.getComponent().getClassName());
        // The editor is told to show its back control when opened from the dashboard.
        assertTrue(business.getBooleanExtra("showBack", false));
    }

    @Test
    public void businessDoneBringsBackThisDashboardWithTheNewName() throws Exception {
        StorageUtil.getInstance().storeObject(Constant.BUSINESS_DETAIL, new Business("Acme Traders", "1", "", "", "", "", null, null));
        // The controller is kept so that this same instance can later receive the editor's intent.
        ActivityController<MainActivity> dashboard = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = dashboard.get();
        activity.binding.business.performClick();
        BusinessEditor editor = Robolectric.buildActivity(BusinessEditor.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The editor's data binding is flushed before typing, so the new name is typed into fully
        // bound views.
        waitFor(() -> !editor.binding.hasPendingBindings());
        editor.binding.businessName.setText("Acme Exports");
        editor.binding.done.performClick();
        // Idling the main looper for 600 ms lets delayed work after the done click run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent back = shadowOf(editor).getNextStartedActivity();
        // the dashboard already in the task is brought back, not a second one stacked on it
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // Pausing, delivering the intent and resuming reproduces what the system does for an
        // existing singleTask activity; the title then picks up the saved name.
        dashboard.pause().newIntent(back).resume();
        waitFor(() -> "Acme Exports".equals(activity.binding.title.getText().toString()));
    }

    @Test
    public void shareAppStartsChooserWithStoreLink() {
        MainActivity activity = start();
        activity.binding.shareApp.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.lannetro.mkinv"));
    }

    @Test
    public void rateAppShowsSheetWithItsButtons() {
        MainActivity activity = start();
        activity.binding.rateApp.performClick();
        // The latest dialog is the one the rate click just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rate).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.later).getVisibility());
        // Forced from the dashboard, the sheet hides "never".
        assertEquals(View.GONE, sheet.findViewById(R.id.never).getVisibility());
        // Tapping "later" dismisses the sheet.
        sheet.findViewById(R.id.later).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void privacyPolicyLoadsAssetAndBackCloses() {
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView web = activity.findViewById(R.id.privacypolicyweb);
        // The page comes from a bundled asset file rather than the network.
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        activity.binding.back.performClick();
        // The back control only finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
