/*
 * Holds an invoice's number, prefix and two dates as epoch milliseconds, and converts each date to
 * and from text in the "dd MMMM yyyy" pattern. The string getters format the stored millis and the
 * string setters parse text back into the same long fields, so both views always read one pair of
 * fields.
 */
package com.lannetro.mkinv.repository.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class InvoiceDetail {
    long invoiceDate;
    long dueDate;
    long number;
    String prefix;
    /**
     * Each instance has its own formatter. MMMM prints the full month name in the default locale,
     * and parsing expects that same form.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");

    public InvoiceDetail(long invoiceDate, long dueDate, long number, String prefix) {
        this.invoiceDate = invoiceDate;
        this.dueDate = dueDate;
        this.number = number;
        this.prefix = prefix;
    }

    public long getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(long invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getInvoiceDateString() {
        return dateFormat.format(new Date(invoiceDate));
    }

    /**
     * Parsing gives midnight of that day in the default time zone, so any time of day in the old
     * value is lost. Text that does not match the pattern prints a stack trace and leaves
     * invoiceDate unchanged.
     */
    public void setInvoiceDateString(String date) {
        try {
            Date parsedDate = dateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            this.invoiceDate = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String getDueDateString() {
        return dateFormat.format(new Date(dueDate));
    }

    /**
     * Follows the same rules as setInvoiceDateString, but writes to dueDate.
     */
    public void setDueDateString(String date) {
        try {
            Date parsedDate = dateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            this.dueDate = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
