/*
 * Robolectric tests for StorageUtil's preference storage, the money-to-words converter, the
 * BankDetails Gson adapter and the UPI link builder. The storage tests write through the shared
 * instance, then call StorageUtil.init with the Robolectric application to build a new instance,
 * and read the value back. This only passes if values outlive re-initialisation. Their first
 * assertions also expect each test to start with empty preferences.
 */
package com.lannetro.mkinv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannetro.mkinv.repository.data.BankDetails;
import com.lannetro.mkinv.repository.data.Business;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The preferences App sets up (StorageUtil), the amount in words (EnglishNumberToWords), the bank
 * details adapter and the UPI link of the invoice's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageUtilTest {

    @Test
    public void businessWithBankDetailsRoundTripsThroughThePreferences() {
        // Checking for absence first shows that the later read comes from this store and not from
        // leftover data.
        assertNull(StorageUtil.getInstance().getObject(Constant.BUSINESS_DETAIL, Business.class));
        BankDetails bank = new BankDetails("001122", "SBIN0000001", "SBI, Pune", "Asha Rao");
        StorageUtil.getInstance().storeObject(Constant.BUSINESS_DETAIL,
                new Business("Asha Traders", "9800000000", "27AAAAA0000A1Z5", "MG Road", "Maharashtra", "asha@upi", bank, "/logo.png"));

        // A fresh StorageUtil, as after a restart, reads what was stored.
        StorageUtil.init(RuntimeEnvironment.getApplication());
        Business b = StorageUtil.getInstance().getObject(Constant.BUSINESS_DETAIL, Business.class);
        // Comparing lists in one assertion reports every mismatched field at once.
        assertEquals(Arrays.asList("Asha Traders", "9800000000", "27AAAAA0000A1Z5", "MG Road", "Maharashtra", "asha@upi", "/logo.png"),
                Arrays.asList(b.getName(), b.getNumber(), b.getGstinNumber(), b.getAddress(), b.getState(), b.getUpi(), b.getIcon()));
        BankDetails d = b.getBankDetails();
        assertEquals(Arrays.asList("001122", "SBIN0000001", "SBI, Pune", "Asha Rao"),
                Arrays.asList(d.getAccountNumber(), d.getIFSC(), d.getBankAndBranch(), d.getAccountHolderName()));
    }

    @Test
    public void currencySymbolIsKeptUnderTheKeySplashScreenReads() {
        assertEquals("", StorageUtil.getInstance().getCurrencySybmol());
        StorageUtil.getInstance().setCurrencySybmol("₹");
        // Reading the raw "CURRENCY" key pins the preference name itself, not only that the getter
        // and setter agree.
        assertEquals("₹", StorageUtil.getInstance().getPreferences().getString("CURRENCY", ""));
        StorageUtil.init(RuntimeEnvironment.getApplication());
        assertEquals("₹", StorageUtil.getInstance().getCurrencySybmol());
    }

    @Test
    public void amountsInWords() {
        // 123456 splits the Indian way into 1 lakh, 23 thousand, 4 hundred and 56, and ".50" gives
        // fifty paise.
        assertEquals("One Lakh Twenty Three Thousand Four Hundred Fifty Six Rupees Fifty Paise",
                EnglishNumberToWords.convertMoneyToWords("123456.50"));
        assertEquals("Zero Rupees Five Paise", EnglishNumberToWords.convertMoneyToWords("0.05"));
        // Input without a fraction still ends in "Zero Paise", and 20000000 is two crore.
        assertEquals("Two Crore Rupees Zero Paise", EnglishNumberToWords.convertMoneyToWords("20000000"));
        // Paise come from the digits written, not from a binary approximation of them.
        assertEquals("One Rupees One Paise", EnglishNumberToWords.convertMoneyToWords("1.01"));
        // 1234567 gives 12 lakh, 34 thousand and 567, and .99 gives ninety nine paise.
        assertEquals("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees Ninety Nine Paise",
                EnglishNumberToWords.convertMoneyToWords("1234567.99"));
    }

    @Test
    public void bankTypeAdapterReadsItsWholeObjectSoTheRestFollows() {
        // Only BankDetails goes through the adapter, so Gson's reflection reads the rest of
        // Business around it.
        Gson gson = new GsonBuilder().registerTypeAdapter(BankDetails.class, new BankTypeAdapter()).create();
        BankDetails bank = new BankDetails("001122", "SBIN0000001", "SBI, Pune", "Asha Rao");
        Business b = gson.fromJson(gson.toJson(new Business("Asha Traders", "9800000000", "", "", "", "asha@upi", bank, "/logo.png")),
                Business.class);
        assertEquals("SBIN0000001", b.getBankDetails().getIFSC());
        // A field outside the bank object confirms that parsing carried on correctly after the
        // adapter returned.
        assertEquals("/logo.png", b.getIcon());
    }

    @Test
    public void upiLinkEncodesTheNameAndWritesTheAmountPlain() {
        // 12345678 is below 2^24, so the float holds it exactly and it prints with two decimals
        // and no exponent. In the name, the space becomes %20 and "&" becomes %26, so it cannot
        // start a new query parameter.
        assertEquals("upi://pay?pa=asha@upi&am=12345678.00&pn=Asha%20%26%20Sons&cu=INR&mode=02",
                QRCodeUtil.getUpiUrl("asha@upi", 12345678f, "Asha & Sons"));
    }
}
