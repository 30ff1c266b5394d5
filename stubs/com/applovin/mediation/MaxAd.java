// Stand-in for com.applovin.mediation.MaxAd: the loaded ad handed to the listeners. No ad is ever
// loaded here, so nothing implements it.
package com.applovin.mediation;

public interface MaxAd {
}
