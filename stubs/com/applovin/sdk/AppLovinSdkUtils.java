// Stand-in for com.applovin.sdk.AppLovinSdkUtils: only the dp to pixel conversion that
// BusinessEditor uses to size its MREC ad view.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkUtils {

    private AppLovinSdkUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
