package analytics;

import network.StringCodec.StringDecoder;

public class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();
    private long activityCount = 0;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void onActivityStarted() {
        this.activityCount++;
        // Only the first call triggers the event
        if (this.activityCount == 1) {
            AdjustTracker.trackSimpleRevenueByKey(StringDecoder.decode(new byte[]{}, ""));
        }
    }
}
