package com.lannetro.mkinv.repository.data;

import java.util.List;

/**
 * One row of the `invoice` table. The client and the lines are stored as JSON text, and both
 * dates are epoch milliseconds.
 */
public class Invoice {
    public long id;
    public String prefix;
    public String number;
    public Customer customer;
    public List<InvoiceItem> items;
    public long invoice_date;
    public long due_date;
    public boolean isRoundOff;
    public String total;

    /**
     * total comes before isRoundOff, the reverse of the column order.
     */
    public Invoice(long id, String prefix, String number, Customer customer, List<InvoiceItem> items,
                   long invoice_date, long due_date, String total, boolean isRoundOff) {
        this.id = id;
        this.prefix = prefix;
        this.number = number;
        this.customer = customer;
        this.items = items;
        this.invoice_date = invoice_date;
        this.due_date = due_date;
        this.total = total;
        this.isRoundOff = isRoundOff;
    }

    /**
     * A new invoice: id stays 0, so the insert gets a fresh id.
     */
    public Invoice(String prefix, String number, Customer customer, List<InvoiceItem> items,
                   long invoice_date, long due_date, String total, boolean isRoundOff) {
        this.prefix = prefix;
        this.number = number;
        this.customer = customer;
        this.items = items;
        this.invoice_date = invoice_date;
        this.due_date = due_date;
        this.total = total;
        this.isRoundOff = isRoundOff;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getNumber() {
        return number;
    }

    public Customer getCustomer() {
        return customer;
    }

    public List<InvoiceItem> getItems() {
        return items;
    }

    public long getInvoice_date() {
        return invoice_date;
    }

    public long getDue_date() {
        return due_date;
    }

    public String getTotal() {
        return total;
    }
}
