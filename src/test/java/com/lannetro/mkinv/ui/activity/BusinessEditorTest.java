/*
 * Drives the business editor screen under Robolectric and checks what it refuses, what it stores
 * and what it shows again. Each test opens the screen through open, which waits until the data
 * binding has filled the fields from the business held by StorageUtil, and then acts on the bound
 * views. save clicks done and advances the main looper past the delayed navigation. stored reads
 * the saved business back, so a save made in one step shapes what the next opening of the screen
 * shows, as the bank details test relies on.
 */
package com.lannetro.mkinv.ui.activity;

import static com.lannetro.mkinv.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.BankDetails;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BusinessEditorTest {

    /**
     * Builds the activity through create, start and resume, then returns it only once the binding
     * has no pending work; checking field text before that would see the empty layout.
     */
    private BusinessEditor open() {
        BusinessEditor editor = Robolectric.buildActivity(BusinessEditor.class).setup().get();
        // the first frame runs the binding, which fills the fields from the stored business
        waitFor(() -> !editor.binding.hasPendingBindings());
        return editor;
    }

    /**
     * Reads the business saved under BUSINESS_DETAIL; the first test expects null here when
     * nothing has been saved.
     */
    private static Business stored() {
        return StorageUtil.getInstance().getObject(Constant.BUSINESS_DETAIL, Business.class);
    }

    /** Clicks done, lets its 500 ms delay run and returns the screen it opened. */
    private static Intent save(BusinessEditor editor) {
        editor.binding.done.performClick();
        // 600 ms covers the 500 ms delay with a margin; a shorter idle would leave the started
        // screen unseen even after a valid save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Null when done was refused and no screen was started.
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void emptyNameThenEmptyNumberIsRefused() {
        BusinessEditor editor = open();
        // Only the name is reported on this click and the number stays without an error, so
        // checking stops at the first bad field.
        editor.binding.done.performClick();
        assertEquals("Please enter valid name!", editor.binding.businessName.getError().toString());
        assertNull(editor.binding.businessNumber.getError());

        editor.binding.businessName.setText("Acme");
        editor.binding.done.performClick();
        assertEquals("Please enter valid number!", editor.binding.businessNumber.getError().toString());
        // Runs out the done delay, so a navigation posted anyway would show up in the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(editor).getNextStartedActivity());
        // A refused save writes nothing at all.
        assertNull(stored());
    }

    @Test
    public void gstinFillsAndLocksStateOrGetsErrorOnLeavingField() {
        BusinessEditor editor = open();
        EditText gstin = editor.binding.gstinNumber;
        EditText state = editor.binding.addressState;

        // The state is filled from the GSTIN's leading code and locked while that text is present.
        gstin.setText("27AAPFU0939F1ZV");
        assertEquals("MAHARASHTRA", state.getText().toString());
        assertFalse(state.isEnabled());

        // a well-formed code that names no state unlocks the field, keeps its text, and is no error
        gstin.requestFocus();
        gstin.setText("99AAPFU0939F1ZV");
        editor.binding.upiId.requestFocus();
        assertTrue(state.isEnabled());
        assertEquals("MAHARASHTRA", state.getText().toString());
        assertNull(gstin.getError());

        // a code that is not two digits, and a value that is too short, get the error on leaving
        gstin.requestFocus();
        gstin.setText("XXAAPFU0939F1ZV");
        editor.binding.upiId.requestFocus();
        assertEquals("Please enter a valid GST Number!", gstin.getError().toString());

        // Clears the earlier error so the next checks see only what the short value produces.
        gstin.setError(null);
        gstin.requestFocus();
        gstin.setText("27AAPFU");
        // While typing, a value too short to carry a state unlocks the field and sets no error;
        // the error appears only once focus moves to another field.
        assertTrue(state.isEnabled());
        assertNull(gstin.getError());
        editor.binding.upiId.requestFocus();
        assertEquals("Please enter a valid GST Number!", gstin.getError().toString());
    }

    @Test
    public void savedBusinessWithBankDetailsIsStoredAndShownAgain() {
        BusinessEditor editor = open();
        // Before any details are entered, the summary says there are none.
        assertEquals("No Bank Details", editor.binding.bankText.getText().toString());
        editor.binding.bankDetails.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // a 10-character code, so no IFSC lookup is sent
        ((EditText) sheet.findViewById(R.id.account_number)).setText("1234567890");
        ((EditText) sheet.findViewById(R.id.ifsc_code)).setText("HDFC000012");
        ((EditText) sheet.findViewById(R.id.bank_and_branch)).setText("HDFC,Andheri");
        ((EditText) sheet.findViewById(R.id.account_holder_name)).setText("A Kumar");
        // Saving the sheet closes it; the details are kept in the editor and reach storage only
        // when done is pressed.
        sheet.findViewById(R.id.save).performClick();
        assertFalse(sheet.isShowing());

        editor.binding.businessName.setText("Acme");
        editor.binding.businessNumber.setText("9800000000");
        // The address state is never typed here; the stored MAHARASHTRA comes from this GSTIN.
        editor.binding.gstinNumber.setText("27AAPFU0939F1ZV");
        editor.binding.addressFull.setText("1 Main Road");
        Intent next = save(editor);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A valid save opens MainActivity and finishes the editor.
        assertTrue(editor.isFinishing());

        Business business = stored();
        assertEquals("Acme", business.getName());
        assertEquals("MAHARASHTRA", business.getState());
        BankDetails bank = business.getBankDetails();
        assertEquals("1234567890", bank.getAccountNumber());
        assertEquals("HDFC000012", bank.getIFSC());
        assertEquals("HDFC,Andheri", bank.getBankAndBranch());
        assertEquals("A Kumar", bank.getAccountHolderName());

        // A second editor reads the business just stored, so every field, the locked state and the
        // bank summary come back.
        BusinessEditor again = open();
        assertEquals("Acme", again.binding.businessName.getText().toString());
        assertEquals("9800000000", again.binding.businessNumber.getText().toString());
        assertEquals("1 Main Road", again.binding.addressFull.getText().toString());
        assertEquals("MAHARASHTRA", again.binding.addressState.getText().toString());
        assertFalse(again.binding.addressState.isEnabled());
        // The summary joins the account number and the bank-and-branch text with a line break.
        assertEquals("1234567890\nHDFC,Andheri", again.binding.bankText.getText().toString());
        // the dialog opens with the stored details
        again.binding.bankDetails.performClick();
        Dialog sheetAgain = ShadowDialog.getLatestDialog();
        assertEquals("A Kumar",
                ((EditText) sheetAgain.findViewById(R.id.account_holder_name)).getText().toString());
    }

    @Test
    public void pickedImageIsCroppedAndStoredAsIcon() throws Exception {
        BusinessEditor editor = open();
        // A 40 by 20 PNG in the cache directory serves as the picked image.
        File picked = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        editor.binding.userImg.performClick();
        // Tapping the image starts a chooser for a result; the test answers it with the file's
        // URI.
        ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));

        // The picked URI is handed on to CropActivity as a string extra, under request code 21.
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(21, crop.requestCode);
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(picked).toString(), crop.intent.getStringExtra("uri"));

        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        // Menu item 1 finishes the crop with RESULT_OK and the path of a non-empty file in the
        // app's files directory.
        assertTrue(shadowOf(cropActivity).clickMenuItem(1));
        assertTrue(cropActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        Intent result = shadowOf(cropActivity).getResultIntent();
        String path = result.getStringExtra("path");
        File icon = new File(path);
        assertEquals(cropActivity.getFilesDir(), icon.getParentFile());
        assertTrue(icon.length() > 0);

        // Delivering the crop result to the editor and saving makes that path the stored icon.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, result);
        editor.binding.businessName.setText("Acme");
        editor.binding.businessNumber.setText("9800000000");
        save(editor);
        assertEquals(path, stored().getIcon());

        // another crop, left without saving, keeps the stored logo as it was
        byte[] logo = Files.readAllBytes(icon.toPath());
        File other = new File(editor.getCacheDir(), "other.png");
        try (FileOutputStream out = new FileOutputStream(other)) {
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A second crop of a 60 by 30 image whose result is never delivered to the editor or
        // saved.
        CropActivity again = Robolectric.buildActivity(CropActivity.class,
                new Intent(crop.intent).putExtra("uri", Uri.fromFile(other).toString())).setup().get();
        assertTrue(shadowOf(again).clickMenuItem(1));
        // The file behind the stored icon path still holds the first logo's bytes.
        assertArrayEquals(logo, Files.readAllBytes(new File(stored().getIcon()).toPath()));
    }
}
