/*
 * Holds the business profile for the screens that edit it. It reads the profile from StorageUtil
 * under BUSINESS_DETAIL when it is built and keeps that copy in memory, writing to storage again
 * on each store call. Bank details are read from the profile object.
 */
package com.lannetro.mkinv.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.lannetro.mkinv.repository.data.BankDetails;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.util.Constant;
import com.lannetro.mkinv.util.StorageUtil;

public class BusinessViewModel extends ViewModel {

    private Business business;

    public BusinessViewModel() {
        this.business = StorageUtil.getInstance().getObject(Constant.BUSINESS_DETAIL, Business.class);
    }

    public Business getBusiness() {
        return business;
    }

    public BankDetails getBankDetails() {
        if (business != null) {
            return business.getBankDetails();
        }
        return null;
    }

    public void storeBusiness(Business business) {
        this.business = business;
        StorageUtil.getInstance().storeObject(Constant.BUSINESS_DETAIL, business);
    }

    /**
     * Bank details are stored under their own BANK_DETAIL key and attached to the profile in
     * memory. The BUSINESS_DETAIL entry changes only through storeBusiness. An empty Business is
     * made when no profile was loaded.
     */
    public void setBankDetails(BankDetails bankDetails) {
        StorageUtil.getInstance().storeObject(Constant.BANK_DETAIL, bankDetails);
        if (this.business == null) {
            this.business = new Business();
        }
        this.business.setBankDetails(bankDetails);
    }

    /**
     * Gives the account number and bank and branch on two lines, or "No Bank Details" when either
     * the profile or its bank details are null.
     */
    public String getBankText() {
        BankDetails bankDetails = getBankDetails();
        if (bankDetails != null) {
            return bankDetails.getAccountNumber() + "\n" + bankDetails.getBankAndBranch();
        }
        return "No Bank Details";
    }

}
