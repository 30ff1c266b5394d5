/*
 * Holds the four bank account fields as plain mutable strings. The constructor fills all four, and
 * each getter or setter reads or replaces one field with no checks, so null or empty values pass
 * through unchanged.
 */
package com.lannetro.mkinv.repository.data;

/**
 * The business's bank account, printed on the invoice.
 */
public class BankDetails {
    String accountNumber;
    String IFSC;
    String bankAndBranch;
    String accountHolderName;

    /**
     * Arguments are stored in the order given. Unlike Business, this class has no empty
     * constructor, so every instance starts with all four values supplied.
     */
    public BankDetails(String accountNumber, String IFSC, String bankAndBranch, String accountHolderName) {
        this.accountNumber = accountNumber;
        this.IFSC = IFSC;
        this.bankAndBranch = bankAndBranch;
        this.accountHolderName = accountHolderName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIFSC() {
        return IFSC;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    public String getBankAndBranch() {
        return bankAndBranch;
    }

    public void setBankAndBranch(String bankAndBranch) {
        this.bankAndBranch = bankAndBranch;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }
}
