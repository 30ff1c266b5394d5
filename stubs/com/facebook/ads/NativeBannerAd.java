// Stand-in for com.facebook.ads.NativeBannerAd (Facebook Audience Network). BusinessEditor only
// names the type (a field it never assigns), so the stand-in has no members.
package com.facebook.ads;

public class NativeBannerAd {
}
