/*
 * Integer ids for data-binding variable names; the mapper's reverse table turns each back into its
 * name.
 */
package com.lannetro.mkinv;

public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int model = 2;
    public static final int selected = 3;
    public static final int title = 4;
}
