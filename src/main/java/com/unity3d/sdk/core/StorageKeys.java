/*
 * Holds the storage names the program uses to save and look up values, such as launch time,
 * consumed purchase orders, config files, country and install referrer.
 */
package com.unity3d.sdk.core;

// Storage keys are kept encoded and decoded when the class is loaded.
public class StorageKeys {

    /**
     * Each key is computed once, while the class is being initialized, so every reader sees the
     * same String; if the decoder throws here, the first use of the class fails with an
     * ExceptionInInitializerError.
     */
    public static final String urlsWeightKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String idfaKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String fileConfKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String iapVerifyTokenKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String iapVerifyTokenMm2Key = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String userStuffTurnKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String emptyKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String ipCountryKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String mm2FileConfKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String firstLauncherKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String appLaunchTimeKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String iapConsumedOrderSetKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String gameSettingsFileKey = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_INSTALL_REFERRER = codec.StringDecoder.decode(new byte[]{}, "");
    public static final String appSdkConfigKey = codec.StringDecoder.decode(new byte[]{}, "");



}
