// Stand-in for com.applovin.mediation.MaxAdViewAdListener: the listener of a banner or MREC
// view (MaxAdView).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
