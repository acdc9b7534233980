package com.fyber.inneractive.sdk.config;

/**
 * Stand-in for the Fyber SDK's config manager, under the obfuscated names the app writes: the
 * shared instance K and its SDK-version field v.
 */
public class IAConfigManager {
    public static final IAConfigManager K = new IAConfigManager();
    public String v;
}
