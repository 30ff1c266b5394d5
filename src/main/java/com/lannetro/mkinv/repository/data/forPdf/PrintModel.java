/*
 * Bundles everything a printed invoice needs into one object: invoice details, layout flags, the
 * issuing company and the customer as the party. Each part is stored under the Gson key in its
 * annotation. toString hands the whole model to StorageUtil's serialize.
 */
package com.lannetro.mkinv.repository.data.forPdf;

import com.google.gson.annotations.SerializedName;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.util.StorageUtil;

public class PrintModel {

    @SerializedName("invoiceDetails")
    InvoiceDetails invoiceDetails;
    @SerializedName("skeletonDetails")
    SkeletonDetails skeletonDetails;
    @SerializedName("companyDetails")
    Company companyDetails;
    @SerializedName("partyDetails")
    Customer partyDetails;

    /**
     * Takes all four parts at once and does no null checks, so any part can be null.
     */
    public PrintModel(InvoiceDetails invoiceDetails, SkeletonDetails skeletonDetails, Company companyDetails, Customer partyDetails) {
        this.invoiceDetails = invoiceDetails;
        this.skeletonDetails = skeletonDetails;
        this.companyDetails = companyDetails;
        this.partyDetails = partyDetails;
    }

    public InvoiceDetails getInvoiceDetails() {
        return invoiceDetails;
    }

    public void setInvoiceDetails(InvoiceDetails invoiceDetails) {
        this.invoiceDetails = invoiceDetails;
    }

    public SkeletonDetails getSkeletonDetails() {
        return skeletonDetails;
    }

    public void setSkeletonDetails(SkeletonDetails skeletonDetails) {
        this.skeletonDetails = skeletonDetails;
    }

    public Company getCompanyDetails() {
        return companyDetails;
    }

    public void setCompanyDetails(Company companyDetails) {
        this.companyDetails = companyDetails;
    }

    public Customer getPartyDetails() {
        return partyDetails;
    }

    public void setPartyDetails(Customer partyDetails) {
        this.partyDetails = partyDetails;
    }

    /**
     * Returns the output of StorageUtil's serialize rather than a hand-built field list.
     * Serializing walks all four nested parts, so this costs far more than a plain toString.
     */
    @Override
    public String toString() {
        return StorageUtil.getInstance().serialize(this);
    }
}
