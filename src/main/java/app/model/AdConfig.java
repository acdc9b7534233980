/*
 * Public-field data classes describing an ad configuration, with each field tagged by the
 * serialization package's FieldAlias annotation. Config is the root: it holds adapter, SDK,
 * fallback and strategy lists keyed by string, an AdGroups bundle of adapters, placements and
 * prices, network groups, named lists, a client Rate and a version string. The classes carry no
 * logic, so every value comes from whoever fills the fields.
 */
package app.model;

import java.util.List;
import java.util.Map;

public class AdConfig {

    /**
     * Non-static inner class, so constructing one needs an enclosing AdConfig instance; Config,
     * Rate, SdkInfo, NetworkGroup, NetworkEntry, Placement, Strategy and VideoInfo share this,
     * while AdGroups, NamedLists, Named and PriceEntry are static.
     */
    public class Adapter {
        @serialization.FieldAlias("")
        public int priority;
        @serialization.FieldAlias("")
        public String sdk;
        @serialization.FieldAlias("")
        public int weight;
    }

    /**
     * Static, yet its Adapter and Placement elements are inner classes, so filling these lists
     * still needs an AdConfig instance.
     */
    public static class AdGroups {
        @serialization.FieldAlias("")
        public List<Adapter> all;
        @serialization.FieldAlias("")
        public List<Adapter> primary;
        @serialization.FieldAlias("")
        public List<Placement> placements;
        @serialization.FieldAlias("")
        public List<PriceEntry> prices;
    }

    /**
     * Reference fields without an initializer default to null just like the explicitly nulled
     * ones, so any section never assigned reads as null rather than as an empty collection.
     */
    public class Config {
        @serialization.FieldAlias("")
        public Map<String, Map<String, String>> extras = null;

        /**
         * Values are plain Object, so readers must cast each entry to the type they expect.
         */
        @serialization.FieldAlias("")
        public Map<String, Object> settings;

        @serialization.FieldAlias("")
        public Map<String, Object> extraA = null;

        @serialization.FieldAlias("")
        public Map<String, Object> extraB = null;

        @serialization.FieldAlias("")
        public Map<String, Object> extraC = null;

        @serialization.FieldAlias("")
        public Map<String, Object> extraD = null;

        @serialization.FieldAlias("")
        public Map<String, VideoInfo> videos;

        @serialization.FieldAlias("")
        public AdGroups groups;

        /**
         * Keyed adapter lists; fallbacks below has the identical String-to-Adapter-list shape.
         */
        @serialization.FieldAlias("")
        public Map<String, List<Adapter>> adapters;

        @serialization.FieldAlias("")
        public Map<String, List<SdkInfo>> sdks;

        @serialization.FieldAlias("")
        public Map<String, List<Adapter>> fallbacks;

        @serialization.FieldAlias("")
        public Map<String, List<Strategy>> strategies;

        @serialization.FieldAlias("")
        public List<NetworkGroup> networkGroups = null;

        @serialization.FieldAlias("")
        public NamedLists named;

        @serialization.FieldAlias("")
        public Rate client;

        @serialization.FieldAlias("")
        public String version;
    }

    /**
     * The initializer sets 0.0f explicitly, which matches the float default anyway.
     */
    public class Rate {
        @serialization.FieldAlias("")
        public float value = 0.0f;
    }

    public class SdkInfo {
        @serialization.FieldAlias("")
        public String sdk;
        @serialization.FieldAlias("")
        public int weight;
        @serialization.FieldAlias("")
        public int limit;
    }

    /**
     * Config stores these in a list, so finding one by id means scanning it.
     */
    public class NetworkGroup {
        @serialization.FieldAlias("")
        public String id;
        @serialization.FieldAlias("")
        public List<NetworkEntry> networks;
        @serialization.FieldAlias("")
        public int weight;
        @serialization.FieldAlias("")
        public int limit;
    }

    public class NetworkEntry {
        @serialization.FieldAlias("")
        public String id;
        @serialization.FieldAlias("")
        public String sdk;
        @serialization.FieldAlias("")
        public int priority;
        @serialization.FieldAlias("")
        public int weight;
    }

    public static class NamedLists {
        @serialization.FieldAlias("")
        public List<Named> first;

        @serialization.FieldAlias("")
        public List<Named> second;
    }

    public static class Named {
        @serialization.FieldAlias("")
        public String lang;

        @serialization.FieldAlias("")
        public String name;
    }

    public static class PriceEntry {
        @serialization.FieldAlias("")
        public String label;
        @serialization.FieldAlias("")
        public double price;
        @serialization.FieldAlias("")
        public String sdk;

        /**
         * The only constructor takes all three values, so Java supplies no no-argument
         * constructor; the parameter order sdk, price, label differs from the field order.
         */
        public PriceEntry(String sdk, double price, String label) {
            this.sdk = sdk;
            this.price = price;
            this.label = label;
        }
    }

    public class Placement {
        @serialization.FieldAlias("")
        public int height;
        @serialization.FieldAlias("")
        public int width;
        @serialization.FieldAlias("")
        public int refreshRate;
        @serialization.FieldAlias("")
        public int priority;
        @serialization.FieldAlias("")
        public String sdk;
        @serialization.FieldAlias("")
        public int weight;
        @serialization.FieldAlias("")
        public String url;
    }

    public class Strategy {
        @serialization.FieldAlias("")
        public String strategy;
        @serialization.FieldAlias("")
        public int width;
        @serialization.FieldAlias("")
        public int refreshRate;
        @serialization.FieldAlias("")
        public int maxAttempts;
    }

    /**
     * Rules.Rule reuses this type as its condition, so field changes here reshape that too.
     */
    public class VideoInfo {
        @serialization.FieldAlias("")
        public long duration;
        @serialization.FieldAlias("")
        public int video;
    }
}
