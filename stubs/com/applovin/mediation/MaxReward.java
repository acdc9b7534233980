package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxReward: the reward a stand-in rewarded ad grants.
 */
public interface MaxReward {
}
