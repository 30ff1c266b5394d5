// Stand-in for com.applovin.mediation.MaxError: the error handed to onAdLoadFailed and
// onAdDisplayFailed. The callers read nothing from it.
package com.applovin.mediation;

public interface MaxError {
}
