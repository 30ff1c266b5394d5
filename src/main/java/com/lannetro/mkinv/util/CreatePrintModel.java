/*
 * Builds the PrintModel that an invoice PDF is drawn from, using one invoice's header, its line
 * items, the customer and a round-off flag. getPrintModel runs getAllData first. That call fills
 * the shared fields: the per-item print rows, a per-rate tax map, the CGST/SGST rows and the total
 * strings. createInvoiceDetails then reads those fields, so it must run after getAllData.
 * getCompany and getSkeletonDetails take the business record and the currency symbol from
 * StorageUtil, and the subtotal, total and round-off come from Constant helpers applied to the
 * same items.
 */
package com.lannetro.mkinv.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lannetro.mkinv.R;
import com.lannetro.mkinv.repository.data.Business;
import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.repository.data.InvoiceDetail;
import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.repository.data.forPdf.Company;
import com.lannetro.mkinv.repository.data.forPdf.InvoiceDetails;
import com.lannetro.mkinv.repository.data.forPdf.ItemsForPrint;
import com.lannetro.mkinv.repository.data.forPdf.PrintModel;
import com.lannetro.mkinv.repository.data.forPdf.SkeletonDetails;
import com.lannetro.mkinv.repository.data.forPdf.TaxesItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreatePrintModel {
    InvoiceDetail invoiceDetail;
    Customer customer;
    ArrayList<InvoiceItem> items;
    Context context;
    boolean isRoundOff;
    /**
     * Holds the tax summed per rate percentage, counting only lines whose tax is non-zero.
     * getAllData fills it and turns it into taxesItems.
     */
    HashMap<Float, Float> taxes = new HashMap<>();
    List<TaxesItem> taxesItems = new ArrayList<>();
    List<ItemsForPrint> itemsForPrints = new ArrayList<>();
    /**
     * getAllData sets these as two-decimal strings, with quantity as a whole number. They stay
     * null until it runs.
     */
    String realAmount, quantity, tax, discount;

    public CreatePrintModel(Context context, InvoiceDetail invoiceDetail, ArrayList<InvoiceItem> items, Customer customer, boolean isRoundOff) {
        this.context = context;
        this.invoiceDetail = invoiceDetail;
        this.items = items;
        this.customer = customer;
        this.isRoundOff = isRoundOff;
    }

    /**
     * getAllData clears the lists and the map before refilling them, so calling this again does
     * not double the rows.
     */
    public PrintModel getPrintModel() {
        getAllData();
        InvoiceDetails details = createInvoiceDetails();
        Company company = getCompany();
        SkeletonDetails skeletonDetails = getSkeletonDetails();
        return new PrintModel(details, skeletonDetails, company, this.customer);
    }


    private InvoiceDetails createInvoiceDetails() {
        InvoiceDetails printInvoiceDetails = new InvoiceDetails();
        printInvoiceDetails.setDueDate(invoiceDetail.getDueDateString());
        printInvoiceDetails.setInvoiceDate(invoiceDetail.getInvoiceDateString());
        printInvoiceDetails.setDueDateLabel("Due Date");
        printInvoiceDetails.setInvoiceDateLabel("Invoice Date");
        // Prefix and number are joined by one space, e.g. "INV" and 12 give "INV 12".
        printInvoiceDetails.setInvoiceNumber(invoiceDetail.getPrefix() + " " + invoiceDetail.getNumber());
        printInvoiceDetails.setInvoiceNumberLabel("Invoice No");
        printInvoiceDetails.setItemsForPrint(itemsForPrints);
        printInvoiceDetails.setPrimaryColor("#0B113E");
        // Round-off, subtotal and total are recomputed by Constant from the items, not taken from
        // the sums that getAllData builds.
        printInvoiceDetails.setRoundOff(Constant.getRoundedValue(items, isRoundOff));
        printInvoiceDetails.setServiceView(false);
        printInvoiceDetails.setSubTotal(String.format("%.2f", Constant.getSubTotal(items)));
        printInvoiceDetails.setTaxes(taxesItems);
        printInvoiceDetails.setTextColor("#000000");
        printInvoiceDetails.setThemeId("7");
        printInvoiceDetails.setTotalAmount(Constant.getTotal(items, isRoundOff));
        printInvoiceDetails.setTotalTax(tax);
        printInvoiceDetails.setTotalDiscount(discount);
        printInvoiceDetails.setTotalQuantity(quantity);
        printInvoiceDetails.setTotalTaxableAmount(realAmount);
        printInvoiceDetails.setType("TAX INVOICE");
        return printInvoiceDetails;
    }


    private SkeletonDetails getSkeletonDetails() {
        SkeletonDetails skeletonDetails = new SkeletonDetails();
        skeletonDetails.setHighlight(0);
        skeletonDetails.setIsMrpOn(false);
        skeletonDetails.setIsPurchase(false);
        skeletonDetails.setIsQuotation(true);
        skeletonDetails.setShowBranding(false);
        skeletonDetails.setShowBrandingCross(false);
        skeletonDetails.setShowCurrBalance(false);
        skeletonDetails.setShowPrevBalance(false);
        skeletonDetails.setCurrency(StorageUtil.getInstance().getCurrencySybmol());
        return skeletonDetails;
    }

    private Company getCompany() {
        Business business = StorageUtil.getInstance().getObject(Constant.BUSINESS_DETAIL, Business.class);
        // The balance due is the whole invoice total, parsed back from Constant's string. A string
        // Float.parseFloat cannot read throws NumberFormatException.
        float balanceDue = Float.parseFloat(Constant.getTotal(items, isRoundOff));
        Drawable logo = ContextCompat.getDrawable(context, R.drawable.circle);
        return new Company(business, balanceDue, logo, Color.parseColor("#0B113E"));
    }

    /**
     * Walks the items once, adding up taxable amount, quantity, tax and discount while it builds
     * one print row per item. It then splits each rate's tax into CGST and SGST rows.
     */
    private void getAllData() {
        taxesItems.clear();
        itemsForPrints.clear();
        taxes.clear();
        double realAmt = 0;
        double qty = 0;
        double taxamt = 0;
        double discountamt = 0;
        for (int i = 0; i < items.size(); i++) {
            float taxPer = Constant.getTaxPercentFloat(items.get(i));
            // The tax held in the line's charged amount (price × count less its discount), at the
            // line's percentage; the rest of that amount is taxable.
            float amount = (float) (items.get(i).getNew_price() * items.get(i).getCount()) - Constant.getDiscount(items.get(i));
            // E.g. 118 at 18%: 118 / 1.18 = 100, and 100 × 0.18 gives 18 tax, so 100 goes to the
            // taxable total. At 0% the tax is 0 and the whole amount is taxable.
            float tax = amount / (1 + taxPer / 100) * taxPer / 100;
            realAmt = realAmt + amount - tax;
            qty = qty + items.get(i).getCount();
            taxamt = taxamt + tax;
            discountamt = discountamt + Constant.getDiscount(items.get(i));
            // Zero-tax lines stay out of the map, so they add no CGST/SGST rows.
            if (tax != 0) {
                if (taxes.containsKey(taxPer)) {
                    float c = taxes.get(taxPer);
                    taxes.put(taxPer, c + tax);
                } else {
                    taxes.put(taxPer, tax);
                }
            }
            InvoiceItem invoiceItem = items.get(i);
            ItemsForPrint itemsForPrint = new ItemsForPrint();
            itemsForPrint.setAmount(getItemAmount(invoiceItem));
            itemsForPrint.setDescription(invoiceItem.getRemark());
            itemsForPrint.setDiscountAmount(String.format("%.2f", Constant.getDiscount(invoiceItem)));
            // The percentage uses the item's raw getDiscount, while the amount above uses
            // Constant.getDiscount.
            itemsForPrint.setDiscountPercentage(getItemDiscountPercentage(invoiceItem));
            itemsForPrint.setName(invoiceItem.getName());
            itemsForPrint.setQuantityStr(invoiceItem.getCount() + " " + invoiceItem.getUnit());
            itemsForPrint.setRate(String.format("%.2f", Constant.getRealPrice(invoiceItem)));
            itemsForPrint.setTaxAmount(String.format("%.2f", tax));
            itemsForPrint.setTaxPercentage(String.format("%.2f", Constant.getTaxPercentFloat(invoiceItem)));
            itemsForPrints.add(itemsForPrint);
        }

        realAmount = String.format("%.2f", (float) realAmt);
        // The cast truncates, so counts 2.5 and 1 print as "3".
        quantity = "" + (int) qty;
        tax = String.format("%.2f", (float) taxamt);
        discount = String.format("%.2f", (float) discountamt);

        // Each tax rate is split equally into CGST and SGST
        for (Map.Entry<Float, Float> m : taxes.entrySet()) {
            // E.g. rate 18 with 36 tax gives "CGST @9.00%" and "SGST @9.00%" at "18.00" each.
            // Rates come out in HashMap order, not sorted.
            String taxamount = String.format("%.2f", m.getValue() / 2);
            String key = String.format("%.2f", m.getKey() / 2);
            taxesItems.add(new TaxesItem("CGST @" + key + "%", taxamount));
            taxesItems.add(new TaxesItem("SGST @" + key + "%", taxamount));
        }
    }

    /**
     * Gives the discount as a percent of new_price, e.g. 10 off 200 gives "5.00". A zero price
     * gives "Infinity" or "NaN" from the double division.
     */
    public String getItemDiscountPercentage(InvoiceItem model) {
        double price = model.getNew_price();
        double discount = model.getDiscount();
        return String.format("%.2f", (float) ((discount * 100) / price));
    }

    /**
     * Computes price × count less Constant's discount, with a leading space, e.g. 2 × 118 less 0
     * gives " 236.00". The same formula drives the tax split in getAllData.
     */
    public String getItemAmount(InvoiceItem model) {
        float val = (float) ((model.getNew_price() * (model.getCount()))) - Constant.getDiscount(model);
        Log.e("value", val + "");
        return String.format(" %.2f", val);
    }
}
