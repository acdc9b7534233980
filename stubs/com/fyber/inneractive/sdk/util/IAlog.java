package com.fyber.inneractive.sdk.util;

/**
 * Stand-in for the Fyber SDK's logger, under the obfuscated name the app writes: a, its log level.
 */
public class IAlog {
    public static int a;
}
