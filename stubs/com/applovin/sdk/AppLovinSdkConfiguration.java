// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration: the value handed to
// AppLovinSdk.SdkInitializationListener. The callers read nothing from it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    AppLovinSdkConfiguration() {
    }
}
