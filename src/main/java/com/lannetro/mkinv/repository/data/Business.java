/*
 * Bundles the owner's business profile: seven string fields and a nested BankDetails, each with a
 * plain getter and setter and no validation. The empty constructor leaves every field null, so an
 * object can be built and then filled one setter at a time. The full constructor sets everything
 * at once. getBankDetails returns the held reference itself, so changes made through it show up in
 * this Business too.
 */
package com.lannetro.mkinv.repository.data;

/**
 * The user's own business, kept as JSON in the preferences under Constant.BUSINESS_DETAIL. icon is
 * the path of the logo file.
 */
public class Business {
    String name;
    String number;
    String gstinNumber;
    String address;
    String state;
    String upi;
    /**
     * This stays null after the empty constructor until setBankDetails runs, so callers reading
     * its fields must allow for that.
     */
    BankDetails bankDetails;
    String icon;

    public Business() {
    }

    public Business(String name, String number, String gstinNumber, String address, String state,
                    String upi, BankDetails bankDetails, String icon) {
        this.name = name;
        this.number = number;
        this.gstinNumber = gstinNumber;
        this.address = address;
        this.state = state;
        this.upi = upi;
        this.bankDetails = bankDetails;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGstinNumber() {
        return gstinNumber;
    }

    public void setGstinNumber(String gstinNumber) {
        this.gstinNumber = gstinNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public void setBankDetails(BankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
