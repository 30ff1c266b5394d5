/*
 * A process-wide singleton maps the two-digit state code at the start of a GSTIN to a state name
 * and runs a basic shape check on a GSTIN. init must be called before getInstance, which throws
 * otherwise. Each init call builds a new instance with a fresh table and replaces the old one.
 */
package com.lannetro.mkinv.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class GSTUtil {
    private static GSTUtil instance;
    HashMap<Integer, String> states = new HashMap<>();
    private Context context;

    private GSTUtil() {

    }

    public static void init(Context context) {
        instance = new GSTUtil();
        instance.context = context;

        // The keys run from 1 to 38. Codes 28 and 37 map to the same name.
        instance.states.put(1, "JAMMU AND KASHMIR");
        instance.states.put(2, "HIMACHAL PRADESH");
        instance.states.put(3, "PUNJAB");
        instance.states.put(4, "CHANDIGARH");
        instance.states.put(5, "UTTARAKHAND");
        instance.states.put(6, "HARYANA");
        instance.states.put(7, "DELHI");
        instance.states.put(8, "RAJASTHAN");
        instance.states.put(9, "UTTAR PRADESH");
        instance.states.put(10, "BIHAR");
        instance.states.put(11, "SIKKIM");
        instance.states.put(12, "ARUNACHAL PRADESH");
        instance.states.put(13, "NAGALAND");
        instance.states.put(14, "MANIPUR");
        instance.states.put(15, "MIZORAM");
        instance.states.put(16, "TRIPURA");
        instance.states.put(17, "MEGHLAYA");
        instance.states.put(18, "ASSAM");
        instance.states.put(19, "WEST BENGAL");
        instance.states.put(20, "JHARKHAND");
        instance.states.put(21, "ODISHA");
        instance.states.put(22, "CHATTISGARH");
        instance.states.put(23, "MADHYA PRADESH");
        instance.states.put(24, "GUJARAT");
        instance.states.put(25, "DAMAN AND DIU");
        instance.states.put(26, "DADRA AND NAGAR HAVELI");
        instance.states.put(27, "MAHARASHTRA");
        instance.states.put(28, "ANDHRA PRADESH");
        instance.states.put(29, "KARNATAKA");
        instance.states.put(30, "GOA");
        instance.states.put(31, "LAKSHWADEEP");
        instance.states.put(32, "KERALA");
        instance.states.put(33, "TAMIL NADU");
        instance.states.put(34, "PUDUCHERRY");
        instance.states.put(35, "ANDAMAN AND NICOBAR ISLANDS");
        instance.states.put(36, "TELANGANA");
        instance.states.put(37, "ANDHRA PRADESH");
        instance.states.put(38, "LADAKH");


    }

    public static GSTUtil getInstance() {
        if (instance == null) {
            throw new RuntimeException("Please init GSTUtil first");
        }
        return instance;
    }

    /**
     * Parses the first two characters, e.g. "27…" gives 27, which maps to "MAHARASHTRA". A
     * non-numeric prefix or an unknown code returns null. A string shorter than two characters
     * throws StringIndexOutOfBoundsException, which is not caught.
     */
    public String getState(String s) {
        try {
            int key = Integer.parseInt(s.substring(0, 2));
            return states.get(key);
        } catch (NumberFormatException ignore) {
            return null;
        }
    }

    /**
     * Returns true only for a 15-character value whose first two characters are digits. The other
     * characters, and whether the code is in the state table, are not checked.
     */
    public boolean testGstin(CharSequence gstin) {
        if (TextUtils.isEmpty(gstin)) {
            return false;
        }
        if (gstin.length() != 15) {
            return false;
        }
        return TextUtils.isDigitsOnly(gstin.subSequence(0, 2));
    }
}
