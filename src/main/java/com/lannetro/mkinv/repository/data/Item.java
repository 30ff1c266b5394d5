/*
 * A plain catalogue item with a name, price, remark, tax amount and unit, each behind a getter and
 * setter. The constructor leaves id at 0 until setId is called. equals and hashCode are not
 * overridden, so two Item objects are equal only when they are the same instance.
 */
package com.lannetro.mkinv.repository.data;

/**
 * A catalogue item, one row of the `items` table. price includes tax, and tax is the amount of
 * tax inside it.
 */
public class Item {
    long id;
    String name;
    double price;
    String remark;
    double tax;
    String unit;

    public Item(String name, double price, String remark, double tax, String unit) {
        this.name = name;
        this.price = price;
        this.remark = remark;
        this.tax = tax;
        this.unit = unit;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
}
