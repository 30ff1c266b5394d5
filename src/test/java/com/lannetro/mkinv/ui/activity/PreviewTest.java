/*
 * Robolectric tests of PreviewActivity, each launched with an Intent whose "model" extra holds a
 * print model built from an invoice that the @Before method saves to the database and reads back.
 * Two shadows stand in for platform pieces. PdfWebView supplies a print adapter that writes a tiny
 * PDF, and Printer keeps the name and adapter of the print call in static fields that setup
 * resets. The Folder provider plays the document tree a user picks, backed by a temporary
 * directory, for the save flow. Tests press the binding's buttons and check the rendered JSON,
 * colour changes, print, share, save and the back and rate-sheet flow.
 */
package com.lannetro.mkinv.ui.activity;

import static com.lannetro.mkinv.TestSupport.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lannetro.mkinv.App;
import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.Invoice;
import com.lannetro.mkinv.repository.data.InvoiceDetail;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.forPdf.PrintModel;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.CreatePrintModel;
import com.lannetro.mkinv.util.RateShareUtil;
import com.lannetro.mkinv.util.StorageUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PreviewTest.PdfWebView.class, PreviewTest.Printer.class})
public class PreviewTest {
    // Expected print job name and PDF file name: the party name, an underscore, then the invoice
    // number as rendered ("INV 42").
    private static final String NAME = "Asha Stores_INV 42";
    // Built once in setup; each start() launches a fresh activity from it.
    private Intent intent;
    /** The stored invoice and its detail, as the list's preview button reads them. */
    private Invoice invoice;
    // Also used by the comma-locale test to build a second print model without starting the
    // activity.
    private InvoiceDetail detail;

    /** Robolectric's WebView gives no print adapter: this one lays out one page and writes a tiny PDF. */
    @Implements(WebView.class)
    public static class PdfWebView extends ShadowWebView {
        /**
         * The adapter's onLayout reports a single page and passes true as the changed flag.
         */
        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String name) {
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes o, PrintAttributes n, CancellationSignal c, LayoutResultCallback cb, Bundle b) {
                    cb.onLayoutFinished(new PrintDocumentInfo.Builder(name).setPageCount(1).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor fd, CancellationSignal c, WriteResultCallback cb) {
                    try {
                        // Writes just a PDF header and trailer to the descriptor; share checks the
                        // file starts with "%PDF", and save checks it equals exactly these bytes.
                        new FileOutputStream(fd.getFileDescriptor()).write("%PDF-1.4\n%%EOF\n".getBytes());
                        // Reports the requested pages as written; an IOException goes to
                        // onWriteFailed with the exception's text instead.
                        cb.onWriteFinished(pages);
                    } catch (IOException e) {
                        cb.onWriteFailed(e.toString());
                    }
                }
            };
        }
    }

    /** Records the print job Robolectric's PrintManager (no print service) would drop. */
    @Implements(PrintManager.class)
    public static class Printer {
        /**
         * Static because the test cannot reach the shadow instance; savedInvoice resets both
         * fields to null, so each test sees only its own print call.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = name;
            adapter = documentAdapter;
            // With no print service there is no PrintJob to return; the tests only read the
            // captured arguments.
            return null;
        }
    }

    /**
     * The folder the user picks: document id = path under root. A plain provider, as Robolectric's
     * resolver passes TreeDocumentFile's queries in the old form, which DocumentsProvider refuses.
     */
    public static class Folder extends ContentProvider {
        /**
         * Registered with setupContentProvider in the save test, so tree URIs built with this
         * authority reach this provider.
         */
        static final String AUTHORITY = "test.documents";
        /**
         * Set per test to a temporary directory; every document id is taken as a path relative to
         * it.
         */
        static File root;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Document ids are plain relative paths, so the id maps straight to a file under root.
            String id = DocumentsContract.getDocumentId(uri);
            File file = new File(root, id);
            MatrixCursor cursor = new MatrixCursor(projection);
            // A URI ending in "/children" asks for a listing, one row per directory entry with id
            // parent/name; for example "Documents" holding "a.pdf" gives "Documents/a.pdf".
            if (uri.getPath().endsWith("/children")) {
                for (String name : file.list()) {
                    cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id + "/" + name);
                }
            } else {
                // Otherwise a single row describes the document itself; any entry that is not a
                // directory reports application/pdf.
                cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                        .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/pdf");
            }
            return cursor;
        }

        /** DocumentsContract.createDocument. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The method name is not checked, so every call is handled as a create: the new id is
            // the parent's id, a slash and the display name, so "Documents" plus "X.pdf" becomes
            // root/Documents/X.pdf.
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            String id = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME);
            File file = new File(root, id);
            try {
                // A directory MIME type makes a folder and anything else an empty file; if mkdir
                // or createNewFile returns false, for example because the name already exists, the
                // test fails here.
                assertTrue(Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? file.mkdir() : file.createNewFile());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            Bundle out = new Bundle();
            // DocumentsContract.createDocument reads the new document's URI from EXTRA_URI;
            // building it from the tree URI keeps the picked tree in it.
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, id));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode string decides the open flags, and the second save checks that an older,
            // longer file is fully replaced; a directory of that name cannot be opened this way,
            // which the third save relies on.
            return ParcelFileDescriptor.open(new File(root, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * The remaining required provider methods do nothing here and return null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void savedInvoice() {
        // The stored business supplies the companyDetails name checked in the render test, and the
        // currency symbol becomes skeletonDetails' currency.
        StorageUtil.getInstance().storeObject(Constant.BUSINESS_DETAIL,
                new Business("Lannetro", "9876543210", "27AAAAA0000A1Z5", "Main Road", "Pune", null, null, null));
        StorageUtil.getInstance().setCurrencySybmol("₹");
        // Prices hold their tax: Notebook 59 at 18%, 4 at 10% off (212.40); Pen drive 472 at 18%;
        // Courier 210 at 5%, 2 (420.00); Stapler 145, no tax. 1249.40, rounded to 1249.
        Invoice saved = new Invoice("INV", "42", new Customer("Asha Stores", "9000000001", "asha@example.com"),
                Arrays.asList(line(1, "Notebook", 59, 9, 4, 5.9), line(2, "Pen drive", 472, 72, 1, 0),
                        line(3, "Courier", 210, 10, 2, 0), line(4, "Stapler", 145, 0, 1, 0)),
                1700000000000L, 1700600000000L, "1249.00", true);
        // The generated id is used to read the invoice back, so the model is built from what the
        // database returns rather than from the object above.
        long id = db(() -> App.database.invoiceDao().insertInvoice(saved));
        // As the invoice list's preview button builds it.
        invoice = db(() -> App.database.invoiceDao().getInvoice(id));
        // The number "42" is parsed to a long here; a number that is not numeric would throw
        // NumberFormatException before any test runs.
        detail = new InvoiceDetail(invoice.getInvoice_date(), invoice.getDue_date(), Long.parseLong(invoice.getNumber()), invoice.getPrefix());
        Context context = RuntimeEnvironment.getApplication();
        // isRoundOff is true for this invoice, which gives a totalAmount of 1249.00 and a roundOff
        // of -0.40 in the render test.
        intent = new Intent(context, PreviewActivity.class).putExtra("model", StorageUtil.getInstance().serialize(
                new CreatePrintModel(context, detail, new java.util.ArrayList<>(invoice.items), invoice.getCustomer(), invoice.isRoundOff).getPrintModel()));
        // Clears whatever an earlier test's print call left in the shadow's statics.
        Printer.jobName = null;
        Printer.adapter = null;
    }

    // Tax and discount are per-unit amounts held inside the price: Notebook's 59 holds 9 of tax
    // (50 taxable at 18%), and 5.9 off is 10% of 59.
    private static InvoiceItem line(long itemId, String name, double price, double tax, double count, double discount) {
        return new InvoiceItem(0, 0, itemId, 0, discount, count, name, price, "", tax, "pcs", price);
    }

    private PreviewActivity start() {
        // setup() runs create, start and resume, so the WebView has already been asked to load
        // print.html when this returns.
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    private static JSONObject renderedModel(WebView webView) throws Exception {
        // Robolectric's WebView loads no page, so the activity's onPageFinished is fired by hand,
        // which makes it evaluate renderInvoice(json).
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/print.html");
        String call = shadowOf(webView).getLastEvaluatedJavascript();
        // On a mismatch the assertion message shows the whole evaluated call.
        assertTrue(call, call.startsWith("renderInvoice(") && call.endsWith(")"));
        // Strips "renderInvoice(" and the closing parenthesis, leaving the JSON argument.
        return new JSONObject(call.substring("renderInvoice(".length(), call.length() - 1));
    }

    @Test
    public void opensSavedInvoiceAndRendersPrintModelOnPageFinish() throws Exception {
        PreviewActivity activity = start();
        assertEquals("file:///android_asset/print.html", shadowOf(activity.binding.webView).getLastLoadedUrl());

        JSONObject model = renderedModel(activity.binding.webView);
        JSONObject details = model.getJSONObject("invoiceDetails");
        assertEquals("INV 42", details.getString("invoiceNumber"));
        // Subtotal 212.40 + 472 + 420 + 145 = 1249.40; rounding to 1249.00 gives the -0.40.
        assertEquals("1249.40", details.getString("subTotal"));
        assertEquals("-0.40", details.getString("roundOff"));
        assertEquals("1249.00", details.getString("totalAmount"));
        // tax is what each line's amount (price x count less discount) holds; the rate is a unit's
        JSONArray items = details.getJSONArray("items");
        assertEquals(4, items.length());
        // Notebook: 9 of tax less 10% is 8.10 a unit, and 4 units give 32.40; its rate 50.00 is
        // the 59 price less its 9 of tax.
        assertEquals("32.40", items.getJSONObject(0).getString("taxAmount"));
        assertEquals("50.00", items.getJSONObject(0).getString("rate"));
        // Courier: 10 of tax a unit, times 2 units.
        assertEquals("20.00", items.getJSONObject(2).getString("taxAmount"));
        // 32.40 + 72 + 20 = 124.40 of tax, and 1249.40 - 124.40 leaves 1125.00 taxable.
        assertEquals("124.40", details.getString("totalTax"));
        assertEquals("1125.00", details.getString("totalTaxableAmount"));
        // Collected into a map by name, so the order of the tax lines does not matter.
        Map<String, String> taxes = new HashMap<>();
        JSONArray lines = details.getJSONArray("taxes");
        for (int i = 0; i < lines.length(); i++) {
            taxes.put(lines.getJSONObject(i).getString("name"), lines.getJSONObject(i).getString("amount"));
        }
        Map<String, String> expected = new HashMap<>();
        // Each rate is split in half between CGST and SGST: the 18% lines carry 32.40 + 72 =
        // 104.40, which is 52.20 each, and Courier's 20.00 at 5% gives 10.00 each; the untaxed
        // Stapler adds no line.
        expected.put("CGST @9.00%", "52.20");
        expected.put("SGST @9.00%", "52.20");
        expected.put("CGST @2.50%", "10.00");
        expected.put("SGST @2.50%", "10.00");
        assertEquals(expected, taxes);
        assertEquals("Asha Stores", model.getJSONObject("partyDetails").getString("name"));
        assertEquals("Lannetro", model.getJSONObject("companyDetails").getString("name"));
        assertEquals("₹", model.getJSONObject("skeletonDetails").getString("currency"));
    }

    @Test
    public void choosingColourRecoloursPageAndModel() throws Exception {
        PreviewActivity activity = start();
        // Idling lets the colour list lay out so that view holders exist for positions 0 and 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.binding.recyclerView;
        // The first colour is the current one: tapping it calls nothing.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.color_view).performClick();
        // The loaded URL is still the page itself, which shows that tapping the current colour
        // sent no javascript call.
        assertEquals("file:///android_asset/print.html", shadowOf(activity.binding.webView).getLastLoadedUrl());

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.color_view).performClick();
        // The chosen colour goes to the page already loaded through a javascript: URL, not by
        // loading the page again.
        assertEquals("javascript:setInvoiceColors('#840BB2')", shadowOf(activity.binding.webView).getLastLoadedUrl());
        // The next render draws with the chosen colour too.
        assertEquals("#840BB2", renderedModel(activity.binding.webView).getJSONObject("invoiceDetails").getString("primaryColor"));
    }

    @Test
    public void unroundedTotalStaysANumberUnderACommaLocale() {
        // GERMANY uses a decimal comma; with round-off off, the unrounded total must still come
        // out as 1249.40, not 1249,40.
        Locale.setDefault(Locale.GERMANY);
        PrintModel model = new CreatePrintModel(RuntimeEnvironment.getApplication(), detail,
                new java.util.ArrayList<>(invoice.items), invoice.getCustomer(), false).getPrintModel();
        assertEquals("1249.40", model.getInvoiceDetails().getTotalAmount());
    }

    @Test
    public void printStartsJobNamedPartyAndNumber() {
        PreviewActivity activity = start();
        // The print button's call reaches PrintManager.print, which the Printer shadow captures.
        activity.binding.print.performClick();
        assertEquals(NAME, Printer.jobName);
        assertNotNull(Printer.adapter);
    }

    @Test
    public void shareWritesPdfInFilesAndOffersItsProviderUri() throws Exception {
        PreviewActivity activity = start();
        activity.binding.share.performClick();

        // The shared PDF is written to the app's files directory under NAME plus ".pdf".
        File pdf = new File(activity.getFilesDir(), NAME + ".pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        // The share goes out as a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI comes from the app's file provider authority, and its last path segment
        // is the file name.
        assertEquals("com.lannetro.mkinv.provider", uri.getAuthority());
        assertEquals(NAME + ".pdf", uri.getLastPathSegment());
        // Reading through the resolver returns the same bytes as the file on disk, so the URI
        // points at that file.
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals(new String(Files.readAllBytes(pdf.toPath())), new String(in.readAllBytes()));
        }
        // The progress dialog is dismissed once sharing ends.
        assertFalse(activity.progressDialog.isShowing());

        // A slash in the client's name stays out of the path.
        activity.printModel.getPartyDetails().setName("Asha/Stores");
        activity.binding.share.performClick();
        // The slash in the party name becomes an underscore in the file name.
        assertTrue(new File(activity.getFilesDir(), "Asha_Stores_INV 42.pdf").exists());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveAsksForFolderOnceAndWritesPdfThere() throws Exception {
        Robolectric.setupContentProvider(Folder.class, Folder.AUTHORITY);
        Folder.root = Files.createTempDirectory("picked").toFile();
        new File(Folder.root, "Documents").mkdir();
        // Robolectric's MimeTypeMap starts with no mappings, so pdf is registered here.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");

        PreviewActivity activity = start();
        activity.binding.save.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The picker result gives a tree URI on the Folder authority rooted at "Documents",
        // delivered to the activity as its activity result.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(Folder.AUTHORITY, "Documents")));

        // The PDF is written into a subfolder named after the app inside the picked folder.
        File pdf = new File(Folder.root, "Documents/" + activity.getString(R.string.app_name) + "/" + NAME + ".pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
        assertEquals("Invoice saved!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());

        // The grant is kept: a second save asks nothing and writes the same file again, all of it
        // the new PDF even where the old one was longer.
        Files.write(pdf.toPath(), "%PDF-1.4 an older, longer invoice\n%%EOF\n".getBytes());
        activity.binding.save.performClick();
        // No folder picker is started the second time.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Only one file is in the folder, so the second save reused the existing document and did
        // not create a second one.
        assertEquals(1, pdf.getParentFile().list().length);
        // The whole file now equals the shadow adapter's bytes, with no tail left from the longer
        // old content.
        assertEquals("%PDF-1.4\n%%EOF\n", new String(Files.readAllBytes(pdf.toPath())));

        // A document that can't be opened for writing (here a folder of that name) ends the save
        // with a failure shown, and the progress dialog goes.
        assertTrue(pdf.delete() && pdf.mkdir());
        activity.binding.save.performClick();
        assertEquals("Failure", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }

    /** Back: the overlay then the screen closes, unless RateShareUtil lets the rate sheet show. */
    private static Dialog back(PreviewActivity activity) {
        activity.binding.back.performClick();
        // Idling 600 ms lets the delayed closing of the overlay or the showing of the sheet run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return ShadowDialog.getLatestDialog();
    }

    private static boolean rateSheet(Dialog dialog) {
        // Only a BottomSheetDialog that is showing counts as the rate sheet.
        return dialog instanceof BottomSheetDialog && dialog.isShowing();
    }

    @Test
    public void backShowsRateSheetFromFourthTimeUntilNeverLaterOrRated() {
        PreviewActivity first = start();
        Dialog overlay = back(first);
        // The first back shows no rate sheet and closes the screen, and its overlay is gone.
        assertFalse(rateSheet(overlay));
        assertTrue(first.isFinishing());
        assertFalse(overlay.isShowing());
        // Second and third time.
        assertFalse(RateShareUtil.getInstance(first).showRateDialog());
        assertFalse(RateShareUtil.getInstance(first).showRateDialog());

        PreviewActivity activity = start();
        Dialog sheet = back(activity);
        // Three counted calls came before this one, so the fourth back shows the sheet and the
        // screen stays open.
        assertTrue(rateSheet(sheet));
        assertFalse(activity.isFinishing());

        // "Later" holds it back for a day, three times at most.
        android.content.SharedPreferences prefs = activity.getSharedPreferences("PREF_MASTER", Activity.MODE_PRIVATE);
        for (int i = 0; i < 3; i++) {
            sheet.findViewById(R.id.later).performClick();
            assertFalse(RateShareUtil.getInstance(activity).showRateDialog());
            // A day later it shows again, except after the third "later".
            prefs.edit().putLong("LATER_COUNT_CLOCK", System.currentTimeMillis() - 86400000L - 1000).commit();
            // The sheet returns after the first and second "later", but not after the third.
            assertEquals(i < 2, RateShareUtil.getInstance(activity).showRateDialog());
            // The sheet just shown is the one whose "Later" button the next round presses.
            sheet = ShadowDialog.getLatestDialog();
        }
        // After three "later" presses, back closes the screen without the sheet.
        assertFalse(rateSheet(back(activity)));
        assertTrue(activity.isFinishing());

        // One rate leaves it on, two stop it.
        prefs.edit().putInt("LATER_COUNT", 0).commit();
        PreviewActivity rated = start();
        for (int i = 0; i < 2; i++) {
            sheet = back(rated);
            assertTrue(rateSheet(sheet));
            sheet.findViewById(R.id.rate).performClick();
            // Each "Rate" press opens the app's store page through a market: URI.
            assertEquals("market://details?id=com.lannetro.mkinv", shadowOf(rated).getNextStartedActivity().getDataString());
        }
        // After two rate presses the sheet no longer shows.
        assertFalse(RateShareUtil.getInstance(rated).showRateDialog());

        // "Never" stops it for good.
        prefs.edit().putInt("RATE_CLICK", 0).commit();
        PreviewActivity never = start();
        sheet = back(never);
        assertTrue(rateSheet(sheet));
        sheet.findViewById(R.id.never).performClick();
        // After "Never" the next back closes the screen without the sheet.
        assertFalse(rateSheet(back(never)));
        assertTrue(never.isFinishing());
    }
}
