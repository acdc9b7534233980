/*
 * Bid request payload that extends base.Request. It bundles flags, counts and identifiers with
 * nested app and device detail objects. Every field is public and carries a FieldAlias annotation
 * for the serialization layer.
 */
package app.model2;

import serialization.FieldAlias;

import java.util.List;
import java.util.Map;

public class BidRequest extends base.Request {

    /**
     * App details nested in the request as the app field.
     */
    public static class AppDetails {
        @FieldAlias("") public String appId;
        @FieldAlias("") public String appName;
        @FieldAlias("") public String appVersion;
        @FieldAlias("") public String referrer;
    }

    /**
     * Device and network description nested in the request as the device field, including screen,
     * connection and language data, supported formats and integer settings.
     */
    public static class DeviceInfo {
        @FieldAlias("") public String userAgent;
        @FieldAlias("") public String advertisingId;
        @FieldAlias("") public String os;
        @FieldAlias("") public String model;
        @FieldAlias("") public String product;
        @FieldAlias("") public String ipAddress;
        @FieldAlias("") public String carrier;
        @FieldAlias("") public String network;
        @FieldAlias("") public int connectionType;
        @FieldAlias("") public int screenWidth;
        @FieldAlias("") public int screenDensity;
        @FieldAlias("") public int deviceType;
        @FieldAlias("") public String language;
        @FieldAlias("") public List<String> supportedFormats;
        @FieldAlias("") public Map<String, Integer> settings;
    }

    @FieldAlias("") public boolean testMode;
    @FieldAlias("") public int adCount;
    /**
     * Explicitly set to 0, which is the same as the default for an int.
     */
    @FieldAlias("") public int timeout = 0;
    @FieldAlias("") public long uid;

    /**
     * Left null until set, so serialization of this field depends on the caller filling it.
     */
    @FieldAlias("") public DeviceInfo device;
    @FieldAlias("") public String token;
    @FieldAlias("") public String publisherId;
    @FieldAlias("") public String appId;
    @FieldAlias("") public String bundleId;
    @FieldAlias("") public AppDetails app;
    @FieldAlias("") public String locale;
    @FieldAlias("") public String placementId;
    @FieldAlias("") public String sdkVersion;

    /**
     * Set when the object is created by calling text.StringDecoder.decode, so every new instance
     * runs that call, and the same holds for keySecondary.
     */
    @FieldAlias("") public String keyPrimary = text.StringDecoder.decode(new byte[]{}, "");
    @FieldAlias("") public String keySecondary = text.StringDecoder.decode(new byte[]{}, "");
}
