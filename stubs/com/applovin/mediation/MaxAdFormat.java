// Stand-in for com.applovin.mediation.MaxAdFormat: the ad format BusinessEditor gives its
// MaxAdView (MREC).
package com.applovin.mediation;

public final class MaxAdFormat {

    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
