package com.lannetro.mkinv.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Refuses an edit whose result has more than maxInteger digits before the point or more than
 * maxDecimal digits after it.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final Pattern pattern;

    public DecimalDigitsInputFilter(int maxInteger, int maxDecimal) {
        pattern = Pattern.compile("[0-9]{0," + maxInteger + "}(\\.[0-9]{0," + maxDecimal + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would be after the edit.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // null keeps the edit, "" drops it.
        return pattern.matcher(result).matches() ? null : "";
    }
}
