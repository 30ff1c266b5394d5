/*
 * Describes one currency by its short code, full name and symbol, with equality and hashing keyed
 * on the short code alone.
 */
package com.lannetro.mkinv.repository.data;

/**
 * One entry of assets/currencies.json, e.g. INR, "Indian Rupee", "₹".
 */
public class Currency {
    String shortName;
    String name;
    String sybmol;

    public Currency(String shortName, String name, String sybmol) {
        this.shortName = shortName;
        this.name = name;
        this.sybmol = sybmol;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSybmol() {
        return sybmol;
    }

    public void setSybmol(String sybmol) {
        this.sybmol = sybmol;
    }

    /**
     * Only the code counts, because it is unique while names and symbols are not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Currency)) return false;

        Currency currency = (Currency) o;

        // Two currencies whose short codes are both null count as equal. A null code on only one
        // side makes them unequal.
        return getShortName() != null ? getShortName().equals(currency.getShortName()) : currency.getShortName() == null;
    }

    @Override
    public int hashCode() {
        // This hashes the same single field that equals compares, so equal currencies share a
        // hash. A null code hashes to 0.
        return getShortName() != null ? getShortName().hashCode() : 0;
    }
}
