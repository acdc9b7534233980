/*
 * Singleton that counts calls to onEventTokensSet from AdjustContextHolder and sends one revenue
 * event through AdjustTracker on the first call only.
 */
package analytics;

import network.StringCodec.StringDecoder;

public class EventTokensTracker {
    private static final EventTokensTracker instance = new EventTokensTracker();
    /**
     * Kept in memory only, so the count starts again at zero in each new process.
     */
    private long setCount = 0;

    private EventTokensTracker() {
    }

    public static EventTokensTracker getInstance() {
        return instance;
    }

    public void onEventTokensSet() {
        this.setCount++;
        // Only the first call triggers the event
        if (this.setCount == 1) {
            AdjustTracker.trackSimpleRevenueByKey(StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
