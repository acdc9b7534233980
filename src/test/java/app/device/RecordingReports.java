/*
 * A ReportListener for tests that keeps each added event as JSON and counts flushes instead of
 * uploading anything. install puts it in Tracker's static delegate slot, and uninstall clears that
 * slot, so a test installs it before the code under test runs and uninstalls it in a finally
 * block.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

import model.Event;

import org.json.JSONObject;

/**
 * Takes the place of the event upload behind Tracker: keeps each event's JSON and counts flushes.
 */
public class RecordingReports implements ReportListener {
    public final List<JSONObject> events = new ArrayList<>();
    /**
     * Raised by both resetAndFlush and requestFlush, so the two cannot be told apart;
     * scheduleFlush does not count.
     */
    public int flushes;

    public static RecordingReports install() {
        RecordingReports reports = new RecordingReports();
        // Tracker.delegate is static, so the recorder stays in place for later code until
        // uninstall runs.
        Tracker.delegate = reports;
        return reports;
    }

    public static void uninstall() {
        Tracker.delegate = null;
    }

    @Override
    public void resetAndFlush() {
        flushes++;
    }

    @Override
    public void requestFlush() {
        flushes++;
    }

    @Override
    public void addEvent(String eventName, Event event, boolean flush) {
        // The event name and flush flag are dropped; only the event's JSON is kept, in arrival
        // order.
        events.add(event.toJson());
    }

    @Override
    public void scheduleFlush() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }
}
