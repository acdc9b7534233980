/*
 * Immutable Timeline entry that pairs an AdConfig with a size, start timestamp, duration, index
 * and view flags; each getter returns its stored field unchanged.
 */
package media;

public class Frame implements Timeline {
    public final AdConfig config;
    public final Size size;
    public final long timestamp;
    public final int duration;
    public final int frameIndex;
    public final ViewFlags flags;

    public Frame(long timestamp, AdConfig config, Size size, ViewFlags flags, int frameIndex, int duration) {
        this.timestamp = timestamp;
        this.config = config;
        this.size = size;
        this.flags = flags;
        this.frameIndex = frameIndex;
        this.duration = duration;
    }

    /**
     * Not part of Timeline, so code that holds only a Timeline must cast to Frame to reach the
     * config.
     */
    public AdConfig getConfig() { return config; }

    @Override
    public Size getSize() { return size; }

    @Override
    public long getTimestamp() { return timestamp; }

    @Override
    public int getDuration() { return duration; }

    @Override
    public int getFrameIndex() { return frameIndex; }

    /**
     * Strict comparison: for a frame at 100, isBefore(100) is false and isBefore(101) is true.
     */
    @Override
    public boolean isBefore(long timestamp) {
        return this.timestamp < timestamp;
    }

    @Override
    public ViewFlags getFlags() { return flags; }
}
