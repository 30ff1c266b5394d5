/*
 * Represents one invoice line: ids linking it to an item and an invoice, plus quantity, discount,
 * price, tax, unit, remark and a second price field. It can be copied field by field, or reduced
 * to an InvoiceItemDetails that carries only the link ids and quantity figures. It is compared by
 * value over every field, and hashCode is built from the same set.
 */
package com.lannetro.mkinv.repository.data;

import java.util.Objects;

public class InvoiceItem {
    /**
     * These fields are public, so callers can change them directly as well as through the setters.
     */
    public long id, item_id, invoice_id;
    public double discount, count;
    public long invoice_item_id;
    String name;
    double price;
    String remark;
    double tax;
    String unit;
    /**
     * new_price is kept apart from price. Both take part in equals and hashCode, but only
     * new_price goes into getInvoiceItemDetail.
     */
    public double new_price;

    public InvoiceItem(long id, long invoice_item_id, long item_id, long invoice_id, double discount, double count,
                       String name, double price, String remark, double tax, String unit, double new_price) {
        this.id = id;
        this.invoice_item_id = invoice_item_id;
        this.item_id = item_id;
        this.invoice_id = invoice_id;
        this.discount = discount;
        this.count = count;
        this.name = name;
        this.price = price;
        this.remark = remark;
        this.tax = tax;
        this.unit = unit;
        this.new_price = new_price;
    }

    /**
     * Copy constructor. Each field is assigned from the source, so the primitives are independent
     * afterwards, while the String fields refer to the same immutable strings.
     */
    public InvoiceItem(InvoiceItem invoiceItem) {
        this.id = invoiceItem.id;
        this.invoice_item_id = invoiceItem.invoice_item_id;
        this.item_id = invoiceItem.item_id;
        this.invoice_id = invoiceItem.invoice_id;
        this.discount = invoiceItem.discount;
        this.count = invoiceItem.count;
        this.name = invoiceItem.name;
        this.price = invoiceItem.price;
        this.remark = invoiceItem.remark;
        this.tax = invoiceItem.tax;
        this.unit = invoiceItem.unit;
        this.new_price = invoiceItem.new_price;
    }

    public long getInvoice_item_id() {
        return invoice_item_id;
    }

    public void setInvoice_item_id(long invoice_item_id) {
        this.invoice_item_id = invoice_item_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public long getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(long invoice_id) {
        this.invoice_id = invoice_id;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    public double getNew_price() {
        return new_price;
    }

    public void setNew_price(double new_price) {
        this.new_price = new_price;
    }

    /**
     * Builds the reduced record from invoice_item_id, item_id, invoice_id, discount, count and
     * new_price; id, name, price, remark, tax and unit are not passed.
     */
    public InvoiceItemDetails getInvoiceItemDetail() {
        return new InvoiceItemDetails(invoice_item_id, item_id, invoice_id, discount, count,new_price);
    }

    /**
     * Two items are equal only when all twelve fields match. Doubles go through Double.compare, so
     * NaN equals NaN and 0.0 differs from -0.0. Strings match when both are null or equals holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvoiceItem)) return false;

        InvoiceItem item = (InvoiceItem) o;

        // The long ids are compared first, so items with different ids are rejected before any
        // double or String check.
        if (getId() != item.getId()) return false;
        if (getInvoice_item_id() != item.getInvoice_item_id()) return false;
        if (getItem_id() != item.getItem_id()) return false;
        if (getInvoice_id() != item.getInvoice_id()) return false;
        if (Double.compare(item.getDiscount(), getDiscount()) != 0) return false;
        if (Double.compare(item.getCount(), getCount()) != 0) return false;
        if (Double.compare(item.getPrice(), getPrice()) != 0) return false;
        if (Double.compare(item.getTax(), getTax()) != 0) return false;
        if (Double.compare(item.getNew_price(), getNew_price()) != 0) return false;
        if (getName() != null ? !getName().equals(item.getName()) : item.getName() != null)
            return false;
        if (getRemark() != null ? !getRemark().equals(item.getRemark()) : item.getRemark() != null)
            return false;
        return getUnit() != null ? getUnit().equals(item.getUnit()) : item.getUnit() == null;
    }

    /**
     * Built from the same fields as equals, so equal items hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getInvoice_item_id(), getItem_id(), getInvoice_id(), getDiscount(), getCount(),
                getPrice(), getTax(), getNew_price(), getName(), getRemark(), getUnit());
    }

    /**
     * The text lists every field except invoice_item_id, so two items that differ only there print
     * the same.
     */
    @Override
    public String toString() {
        return "InvoiceItem{" +
                "id=" + id +
                ", item_id=" + item_id +
                ", invoice_id=" + invoice_id +
                ", discount=" + discount +
                ", count=" + count +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", remark='" + remark + '\'' +
                ", tax=" + tax +
                ", unit='" + unit + '\'' +
                ", new_price=" + new_price +
                '}';
    }
}
