package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxError (the stand-in ads never fail, so none is made here).
 */
public interface MaxError {
    String getMessage();

    String getAdLoadFailureInfo();
}
