package com.google.firebase.installations;

import java.util.Random;

/**
 * Stand-in for Firebase Installations' Utils, which only Google's own repository serves: the wall
 * clock and a random delay of under a second that keeps devices from retrying in step.
 */
public class Utils {
    private static final Utils INSTANCE = new Utils();
    private final Random random = new Random();

    public static Utils getInstance() {
        return INSTANCE;
    }

    public long currentTimeInMillis() {
        return System.currentTimeMillis();
    }

    public long getRandomDelayForSyncPrevention() {
        return random.nextInt(1000);
    }
}
