/*
 * Gathers the seller details an invoice PDF shows, as strings that Gson writes under the annotated
 * keys. One constructor takes every value as given. The other derives them from a Business: it
 * turns the icon into a Base64 string through CommonUtil, joins address and state, and copies bank
 * details when present. When a UPI id exists, it also renders the drawable to a bitmap and passes
 * it to QRCodeUtil to encode a QR image for the invoice total. convertToBitmap serves only that QR
 * step.
 */
package com.lannetro.mkinv.repository.data.forPdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lannetro.mkinv.repository.data.BankDetails;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.util.CommonUtil;
import com.lannetro.mkinv.util.QRCodeUtil;

public class Company {
    @SerializedName("logoUrl")
    String logoUrl;
    @SerializedName("name")
    String name;
    @SerializedName("address")
    String address;
    @SerializedName("gstin")
    String gstin;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("accountNumber")
    String accountNumber;
    @SerializedName("ifscCode")
    String ifscCode;
    @SerializedName("bankAndBranchName")
    String bankAndBranchName;
    @SerializedName("accountHoldersName")
    String accountHoldersName;
    @SerializedName("upiId")
    String upiId;
    @SerializedName("upiQr")
    String upiQr;

    public Company(String logoUrl, String name, String address, String gstin, String mobile,
                   String accountNumber, String ifscCode, String bankAndBranchName, String accountHoldersName,
                   String upiId, String upiQr) {
        this.logoUrl = logoUrl;
        this.name = name;
        this.address = address;
        this.gstin = gstin;
        this.mobile = mobile;
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
        this.bankAndBranchName = bankAndBranchName;
        this.accountHoldersName = accountHoldersName;
        this.upiId = upiId;
        this.upiQr = upiQr;
    }

    /**
     * business must be non-null, and drawable must be non-null whenever the business has a UPI id,
     * since it is drawn then. The logo, address, QR and bank fields stay null when their source is
     * empty or absent.
     */
    public Company(Business business, float total, Drawable drawable, int themeOnPrimary) {
        if (!TextUtils.isEmpty(business.getIcon())) {
            this.logoUrl = CommonUtil.getInstance().getBase64Image(business.getIcon());
        }
        this.name = business.getName();
        // When both parts are empty the address is skipped. Otherwise a single present part is
        // used alone, and two parts are joined with a comma and no space, so address A and state S
        // give "A,S".
        if (!TextUtils.isEmpty(business.getAddress()) || !TextUtils.isEmpty(business.getState())) {
            if (TextUtils.isEmpty(business.getState())) {
                this.address = business.getAddress();
            } else if (TextUtils.isEmpty(business.getAddress())) {
                this.address = business.getState();
            } else {
                this.address = business.getAddress() + "," + business.getState();
            }
        }
        this.gstin = business.getGstinNumber();
        this.mobile = business.getNumber();
        this.upiId = business.getUpi();
        // The QR is built only for a non-empty UPI id. The drawable is rendered at 50 by 50
        // pixels, QRCodeUtil.getUpiUrl builds the payload from the id, total and business name,
        // and the encoded bitmap is stored as a Base64 string.
        if (this.upiId != null && !this.upiId.isEmpty()) {
            Bitmap bitmap = convertToBitmap(drawable, 50, 50);
            String upiUrl = QRCodeUtil.getUpiUrl(this.upiId, total, this.name);
            QRCodeUtil qrCodeUtil = new QRCodeUtil(upiUrl, Color.WHITE, themeOnPrimary, bitmap, 350);
            this.upiQr = CommonUtil.getInstance().getBase64Image(qrCodeUtil.encodeToBitmap());
        }

        // Without BankDetails the four bank fields stay null, and Gson leaves null fields out of
        // the JSON by default.
        if (business.getBankDetails() != null) {
            BankDetails bankDetails = business.getBankDetails();
            this.accountNumber = bankDetails.getAccountNumber();
            this.ifscCode = bankDetails.getIFSC();
            this.bankAndBranchName = bankDetails.getBankAndBranch();
            this.accountHoldersName = bankDetails.getAccountHolderName();
        }
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankAndBranchName() {
        return bankAndBranchName;
    }

    public void setBankAndBranchName(String bankAndBranchName) {
        this.bankAndBranchName = bankAndBranchName;
    }

    public String getAccountHoldersName() {
        return accountHoldersName;
    }

    public void setAccountHoldersName(String accountHoldersName) {
        this.accountHoldersName = accountHoldersName;
    }

    public String getUpiId() {
        return upiId;
    }

    public void setUpiId(String upiId) {
        this.upiId = upiId;
    }

    public String getUpiQr() {
        return upiQr;
    }

    public void setUpiQr(String upiQr) {
        this.upiQr = upiQr;
    }

    /**
     * Creates an ARGB_8888 bitmap of the requested size and draws the drawable scaled to fill it.
     * setBounds changes the drawable's own bounds, which stay set after this call returns.
     */
    private Bitmap convertToBitmap(Drawable drawable, int widthPixels, int heightPixels) {
        Bitmap mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, widthPixels, heightPixels);
        drawable.draw(canvas);

        return mutableBitmap;
    }
}
