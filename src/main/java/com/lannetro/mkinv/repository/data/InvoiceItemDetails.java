package com.lannetro.mkinv.repository.data;

/**
 * One row of the `invoice_item` table: an item on an invoice. id is the column invoice_item_id;
 * item_id is the catalogue item's id.
 */
public class InvoiceItemDetails {
    public long id;
    public long item_id;
    public long invoice_id;
    public double discount;
    public double count;
    public double new_price;

    /**
     * A new row: id stays 0, so the insert gets a fresh invoice_item_id.
     */
    public InvoiceItemDetails(long item_id, long invoice_id, double discount, double count, double new_price) {
        this.item_id = item_id;
        this.invoice_id = invoice_id;
        this.discount = discount;
        this.count = count;
        this.new_price = new_price;
    }

    public InvoiceItemDetails(long id, long item_id, long invoice_id, double discount, double count, double new_price) {
        this.id = id;
        this.item_id = item_id;
        this.invoice_id = invoice_id;
        this.discount = discount;
        this.count = count;
        this.new_price = new_price;
    }
}
