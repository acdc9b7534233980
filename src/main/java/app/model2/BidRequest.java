package app.model2;

import java.util.List;
import java.util.Map;

public class BidRequest extends base.Request {

    public static class AppDetails {
        @serial.FieldAlias("") public String appId;
        @serial.FieldAlias("") public String appName;
        @serial.FieldAlias("") public String appVersion;
        @serial.FieldAlias("") public String referrer;
    }

    public static class DeviceInfo {
        @serial.FieldAlias("") public String userAgent;
        @serial.FieldAlias("") public String advertisingId;
        @serial.FieldAlias("") public String os;
        @serial.FieldAlias("") public String model;
        @serial.FieldAlias("") public String product;
        @serial.FieldAlias("") public String ipAddress;
        @serial.FieldAlias("") public String carrier;
        @serial.FieldAlias("") public String network;
        @serial.FieldAlias("") public int connectionType;
        @serial.FieldAlias("") public int screenWidth;
        @serial.FieldAlias("") public int screenDensity;
        @serial.FieldAlias("") public int deviceType;
        @serial.FieldAlias("") public String language;
        @serial.FieldAlias("") public List<String> supportedFormats;
        @serial.FieldAlias("") public Map<String, Integer> settings;
    }

    @serial.FieldAlias("") public boolean testMode;
    @serial.FieldAlias("") public int adCount;
    @serial.FieldAlias("") public int timeout = 0;
    @serial.FieldAlias("") public long uid;

    @serial.FieldAlias("") public DeviceInfo device;
    @serial.FieldAlias("") public String token;
    @serial.FieldAlias("") public String publisherId;
    @serial.FieldAlias("") public String appId;
    @serial.FieldAlias("") public String bundleId;
    @serial.FieldAlias("") public AppDetails app;
    @serial.FieldAlias("") public String locale;
    @serial.FieldAlias("") public String placementId;
    @serial.FieldAlias("") public String sdkVersion;

    @serial.FieldAlias("") public String keyPrimary = text.StringDecoder.decode(new byte[]{}, "");
    @serial.FieldAlias("") public String keySecondary = text.StringDecoder.decode(new byte[]{}, "");
}
