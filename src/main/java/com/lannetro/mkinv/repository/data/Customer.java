/*
 * Models a client with a database id and three contact strings, and defines value equality over
 * all four. The constructor takes no id, so a new object has id 0 until setId is called.
 */
package com.lannetro.mkinv.repository.data;

/**
 * A client, one row of the `customer` table. Invoices keep a copy of it as JSON.
 */
public class Customer {
    long id;
    String name;
    String mobile;
    String email;

    public Customer(String name, String mobile, String email) {
        this.name = name;
        this.mobile = mobile;
        this.email = email;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Every field takes part, so InvoiceDiffUtil sees an invoice whose client changed as changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Customer)) return false;

        Customer customer = (Customer) o;

        // Ids are compared first, so a fresh Customer with id 0 differs from a copy with a nonzero
        // id even when the name, mobile and email match.
        if (getId() != customer.getId()) return false;
        // Each string field uses the same null-tolerant test: two nulls match, a single null is a
        // mismatch, and otherwise String.equals decides.
        if (getName() != null ? !getName().equals(customer.getName()) : customer.getName() != null)
            return false;
        if (getMobile() != null ? !getMobile().equals(customer.getMobile()) : customer.getMobile() != null)
            return false;
        return getEmail() != null ? getEmail().equals(customer.getEmail()) : customer.getEmail() == null;
    }

    @Override
    public int hashCode() {
        // The 64-bit id is folded into 32 bits by XORing its high half into its low half. Each
        // string is then mixed in with the multiplier 31, which keeps hashCode consistent with
        // equals.
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getMobile() != null ? getMobile().hashCode() : 0);
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        return result;
    }
}
