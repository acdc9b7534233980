/*
 * Contract for the event reporting manager: queueing events, requesting or scheduling flushes,
 * lifecycle hooks and an on/off switch.
 */
package app.device;

import model.Event;

public interface ReportListener {
    void resetAndFlush();

    void requestFlush();

    void addEvent(String eventName, Event event, boolean flush);

    void scheduleFlush();

    void onPause();

    void onResume();

    void setEnabled(boolean enabled);
}
