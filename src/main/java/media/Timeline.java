/*
 * Read-only view of a timed frame: start, length, index, size and flags.
 */
package media;

public interface Timeline {
    long getTimestamp();
    int getDuration();
    int getFrameIndex();
    Size getSize();
    boolean isBefore(long timestamp);
    ViewFlags getFlags();
}
