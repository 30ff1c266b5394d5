/*
 * Robolectric tests of the bank details dialog, opened from BusinessEditor's bank row. Setup
 * points Constant.IFSC_URL at a MockWebServer and tearDown restores it, so lookups go to "/ifsc/"
 * plus the code. The tests check that the four fields are validated in order, that an 11-character
 * IFSC is looked up and fills bank and branch, and that a 404 or a reply without "data" leaves the
 * typed text alone.
 */
package com.lannetro.mkinv.ui.dialog;

import static com.lannetro.mkinv.TestSupport.settle;
import static com.lannetro.mkinv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.ui.activity.BusinessEditor;
import com.lannetro.mkinv.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BankDetailsDialogTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The static URL is saved so tearDown can restore it for other tests in the same run.
     */
    private String realIfscUrl;
    private BusinessEditor editor;
    private Dialog sheet;

    @Before
    public void setUp() throws Exception {
        server.start();
        realIfscUrl = Constant.IFSC_URL;
        // Points lookups at this test's server.
        Constant.IFSC_URL = server.url("/ifsc/").toString();
        editor = Robolectric.buildActivity(BusinessEditor.class).setup().get();
        waitFor(() -> true);
        // the bank row opens the dialog, as the user does
        editor.findViewById(R.id.bank_details).performClick();
        sheet = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() throws Exception {
        Constant.IFSC_URL = realIfscUrl;
        server.shutdown();
    }

    private EditText field(int id) {
        return sheet.findViewById(id);
    }

    private String bankText() {
        return ((TextView) editor.findViewById(R.id.bank_text)).getText().toString();
    }

    @Test
    public void fourFieldsAreRequiredInOrder() {
        int[] ids = {R.id.account_number, R.id.ifsc_code, R.id.bank_and_branch, R.id.account_holder_name};
        String[] errors = {"Please enter valid account number", "Please enter valid IFSC Code",
                "Please enter valid branch name", "Please enter valid account holder name"};
        for (int i = 0; i < ids.length; i++) {
            // Each save flags only the first empty field, in the order of ids, leaves later fields
            // without an error, and keeps the dialog open.
            sheet.findViewById(R.id.save).performClick();
            assertEquals(errors[i], field(ids[i]).getError().toString());
            for (int j = i + 1; j < ids.length; j++) {
                assertNull(field(ids[j]).getError());
            }
            assertTrue(sheet.isShowing());
            // The editor's bank text stays at its placeholder until a save succeeds.
            assertEquals("No Bank Details", bankText());
            // a 10-character value, so no lookup is sent
            field(ids[i]).setText("X123456789");
        }
        sheet.findViewById(R.id.save).performClick();
        // The editor shows the account number and the bank and branch on two lines.
        assertEquals("X123456789\nX123456789", bankText());
        // Every value was 10 characters, so no lookup was made.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void elevenCharacterIfscIsLookedUpAndSavedToEditor() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"data\":{\"BANK\":\"HDFC Bank\",\"BRANCH\":\"Andheri\",\"IFSC\":\"HDFC0000012\"}}"));
        field(R.id.account_number).setText("1234567890");
        field(R.id.ifsc_code).setText("HDFC0000012");
        // Typing an 11-character IFSC sends a request for it; takeRequest waits up to 5 s for it.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/ifsc/HDFC0000012", request.getPath());
        // The reply's BANK and BRANCH, joined by a comma, fill the bank and branch field.
        waitFor(() -> "HDFC Bank,Andheri".equals(field(R.id.bank_and_branch).getText().toString()));
        assertEquals(1, server.getRequestCount());

        field(R.id.account_holder_name).setText("A Kumar");
        sheet.findViewById(R.id.save).performClick();
        assertEquals("1234567890\nHDFC Bank,Andheri", bankText());
        // A valid save closes the dialog.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void notFoundOrEmptyReplyLeavesFieldAsTyped() throws Exception {
        // The replies are served in order: the 404 answers the first lookup and the "{}" body
        // answers the second.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("{}"));
        field(R.id.bank_and_branch).setText("My Bank");
        field(R.id.ifsc_code).setText("ABCD0000000");
        assertEquals("/ifsc/ABCD0000000", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Lets the 404 reply be handled before the field is checked.
        settle();
        assertEquals("My Bank", field(R.id.bank_and_branch).getText().toString());

        // a reply without "data"
        field(R.id.ifsc_code).setText("ABCD0000001");
        assertEquals("/ifsc/ABCD0000001", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        settle();
        assertEquals("My Bank", field(R.id.bank_and_branch).getText().toString());
        // Exactly two lookups, one for each 11-character code.
        assertEquals(2, server.getRequestCount());
    }
}
