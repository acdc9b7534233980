/*
 * Batches events in memory and posts them to a server as one JSON request. addEvent appends to
 * pendingEvents and calls flush after every tenth event or when asked. flush posts message code 1
 * to a handler on a dedicated HandlerThread, and a task on the app handler also flushes once a
 * minute. flushEvents, the sending step, needs network and a user identity. Until a message-id
 * request succeeds it only makes that request. After that it drains the queue, sendEvents numbers
 * events after lastAckedId and posts them synchronously, and a failed batch goes back to the front
 * of the queue.
 */
package app.device;

import app.sdk.AppContext;
import app.sysinfo.Logger;
import app.sysinfo.AppUtils;
import app.sysinfo.NetworkUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.StringCodec.StringDecoder;
import model.Event;
import net.EventReporter;
import net.HttpClient;

public class ReportManager implements ReportListener {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Thread and handler are created in initHandler; sendMessage posts every flush request to this
     * handler.
     */
    private HandlerThread handlerThread;

    private Handler handler;

    /**
     * Queue of events not yet sent, guarded by its own monitor. Failed or rejected events are
     * reinserted at index 0 so they go out before newer ones.
     */
    private final List<ReportEvent> pendingEvents = new LinkedList<ReportEvent>();

    private boolean enabled = true;

    private final Map<String, List<ReportEvent>> eventsByType =
            new HashMap<String, List<ReportEvent>>();

    /**
     * Events added since the last count-triggered flush; addEvent resets it to 0 when it reaches
     * 10.
     */
    private int pendingCount = 0;

    /**
     * Serializes whole flushEvents runs, so only one batch is taken and sent at a time.
     */
    private final Object lock = new Object();

    /**
     * registered turns true once the message-id request succeeds. requestInFlight stops a second
     * concurrent request; ReportCallback clears it on any reply.
     */
    boolean registered = false;
    boolean requestInFlight = false;




    /**
     * A single instance, so removeCallbacks in scheduleDelayedFlush can cancel the copy posted
     * earlier.
     */
    private final Runnable flushTask = new FlushAndRescheduleTask(this);

    private boolean isLimitedMode = false;

    long lastSyncTime = 0L;
    int retryCount = 0;

    /**
     * Per-request id seeded from the clock. sendEvents increments it and lifts it to the current
     * time when it falls behind, so within a process it never decreases.
     */
    private long id = System.currentTimeMillis();

    /**
     * Highest message id known to be in use. It starts at 0 and only grows through updateAckedId.
     */
    private long lastAckedId = 0;

    /**
     * Keeps the maximum. With lastAckedId 50, an ack of 48 is only logged and an ack of 60
     * replaces it.
     */
    final void updateAckedId(long ackedId) {
        if (lastAckedId < ackedId) {
            lastAckedId = ackedId;
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    private final Context mContext;

    /**
     * Order matters: the handler thread must exist before any flush can be posted. The id request
     * is made only when the user id is non-negative and the string id is non-empty.
     */
    ReportManager() {
        mContext = AppContext.getContext();
        isLimitedMode = DeviceInfo.isLimitedMode(mContext);
        initHandler();
        scheduleDelayedFlush();
        long currentUserId = UserIdentity.getLongId();
        String accessToken = UserIdentity.getStringId();
        if (currentUserId >= 0 && !TextUtils.isEmpty(accessToken)) {
            requestMsgId();
        }
    }






    /**
     * Both URL builders pass a decoded path to buildUrl, which joins it to the configured base
     * URL.
     */
    private String buildReportUrl(String param) {
        return buildUrl(StringDecoder.decode(new byte[]{}, ""), param);
    }

    private String buildMsgIdUrl(String param) {
        return buildUrl(StringDecoder.decode(new byte[]{}, ""), param);
    }

    /**
     * Reads the server's id and a list of per-event results from a successful report reply. A
     * rejected event on its first attempt is matched by id in the sent batch, reset and requeued;
     * a rejected event already retried is dropped. Only after that does the server id go through
     * updateAckedId. A missing field throws into the catch, which skips both the id update and the
     * requeue.
     */
    private void handleReportResponse(JSONObject response, List<ReportEvent> sentEvents) {
        try {
            long serverId = response.getLong(StringDecoder.decode(new byte[]{}, ""));
            response.getString(StringDecoder.decode(new byte[]{}, ""));
            JSONArray failedEvents = response.getJSONArray(StringDecoder.decode(new byte[]{}, ""));
            List<ReportEvent> requeued = new LinkedList<>();
            if (failedEvents != null && failedEvents.length() > 0 && sentEvents != null && sentEvents.size() > 0) {
                for (int i = 0; i < failedEvents.length(); i++) {
                    JSONObject failedEv = failedEvents.getJSONObject(i);
                    long failedId = failedEv.getLong(StringDecoder.decode(new byte[]{}, ""));
                    int resultCode = failedEv.getInt(StringDecoder.decode(new byte[]{}, ""));
                    // events rejected on their first attempt are reset and queued again
                    if (resultCode == -1) {
                        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + failedId);
                        // Linear scan: every sent event with the matching id is checked, not just
                        // the first one.
                        for (ReportEvent candidate : sentEvents) {
                            if (candidate.getMessageId() == failedId) {
                                Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + failedId + StringDecoder.decode(new byte[]{}, "") + candidate.getAttempts());
                                if (candidate.getAttempts() == 1) {
                                    candidate.setMessageId(0L);
                                    candidate.setAttempts(0);
                                    requeued.add(candidate);
                                }
                            }
                        }
                    }
                }
            }
            updateAckedId(serverId);
            if (!requeued.isEmpty()) {
                synchronized (pendingEvents) {
                    pendingEvents.addAll(0, requeued);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a base URL from AppUtils settings and rebuilds it from scheme, host, base path, the
     * given path and a merged query. Port, user info and fragment of the base URL are not carried
     * over. The caller's query replaces an empty base query, or one equal to a decoded value;
     * otherwise it is appended after a separator. Any exception yields an empty string.
     */
    private String buildUrl(String path, String query) {
        String base = "";
        try {
            String baseUrl = AppUtils.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
            if (Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + baseUrl);
            }
            Uri uri = Uri.parse(baseUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String basePath = uri.getPath();
            String baseQuery = uri.getQuery();
            if (!TextUtils.isEmpty(query)) {
                if (TextUtils.isEmpty(baseQuery) || TextUtils.equals(baseQuery, StringDecoder.decode(new byte[]{}, ""))) {
                    baseQuery = query;
                } else {
                    baseQuery = baseQuery + StringDecoder.decode(new byte[]{}, "") + query;
                }
            }
            if (Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + scheme + StringDecoder.decode(new byte[]{}, "") + host + StringDecoder.decode(new byte[]{}, "") + basePath + StringDecoder.decode(new byte[]{}, "") + baseQuery);
            }
            String resolvedPath = basePath;
            // Drops one trailing slash before joining. A base path of "/v1/" becomes "/v1", and
            // then path is appended to it.
            if (!TextUtils.isEmpty(resolvedPath) && resolvedPath.length() > 0 && resolvedPath.charAt(resolvedPath.length() - 1) == '/') {
                resolvedPath = resolvedPath.substring(0, resolvedPath.length() - 1);
            }
            String fullPath = resolvedPath + path;
            base = scheme + StringDecoder.decode(new byte[]{}, "") + host + fullPath
                    + (TextUtils.isEmpty(baseQuery) ? "" : StringDecoder.decode(new byte[]{}, "") + baseQuery);
            if (Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + path + StringDecoder.decode(new byte[]{}, "") + base);
            }
        } catch (Exception e) {
        }
        return base;
    }

    /**
     * Removes events that have an assigned id not greater than dayStamp; events with id 0 are
     * kept. With dayStamp 100, ids 1 to 100 are removed, while 0 and 101 stay.
     */
    private void removeExpired(List<ReportEvent> events, int dayStamp) {
        Iterator<ReportEvent> it = events.iterator();
        while (it.hasNext()) {
            ReportEvent event = it.next();
            if (event.getMessageId() != 0 && dayStamp >= event.getMessageId()) {
                Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + event.getMessageId());
                it.remove();
            }
        }
    }

    /**
     * Builds one batch and posts it synchronously. Each event's attempt count is raised first, so
     * a first send leaves it at 1, the value handleReportResponse checks. Returns true only when
     * the reply parses and has status 0. A null reply, another status or a JSON error returns
     * false, and flushEvents then requeues the batch.
     */
    private boolean sendEvents(List<ReportEvent> events) {
        long userId = UserIdentity.getLongId();
        String deviceId = DeviceInfo.getDeviceId(AppContext.getContext());
        int versionCode = DeviceInfo.getVersionCode(AppContext.getContext());
        int dayStamp = AppUtils.getCurrentTime();
        JSONArray eventArray = new JSONArray();
        JSONObject payload = new JSONObject();
        try {
            Iterator<ReportEvent> it = events.iterator();
            // Numbering starts from the last acknowledged id. With lastAckedId 40, three
            // unnumbered events get 41, 42 and 43, and lastAckedId advances with each one.
            long nextId = getLastAckedId();
            long lastMessageId = nextId;
            while (it.hasNext()) {
                ReportEvent ev = it.next();
                ev.setAttempts(ev.getAttempts() + 1);
                if (ev.getMessageId() == 0) {
                    // events without an id get the next one after the last acknowledged id
                    nextId += 1L;
                    updateAckedId(nextId);
                    ev.setMessageId(nextId);
                }
                // Ends as the id of the batch's last event, or as lastAckedId when the batch is
                // empty.
                lastMessageId = ev.getMessageId();
                JSONObject eventJson = new JSONObject();
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), ev.getMessageId());
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), ev.getKey());
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), ev.getStartTime());
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), ev.getData().toJson());
                eventArray.put(eventJson);
            }
            payload.put(StringDecoder.decode(new byte[]{}, ""), userId);
            payload.put(StringDecoder.decode(new byte[]{}, ""), UserIdentity.getStringId());
            payload.put(StringDecoder.decode(new byte[]{}, ""), lastMessageId);
            payload.put(StringDecoder.decode(new byte[]{}, ""), dayStamp);
            payload.put(StringDecoder.decode(new byte[]{}, ""), deviceId);
            payload.put(StringDecoder.decode(new byte[]{}, ""), versionCode);
            payload.put(StringDecoder.decode(new byte[]{}, ""), eventArray.toString());
            // With id 1000 and a current time of 5000, id becomes 5000; with id 6000 it becomes
            // 6001. Ids keep increasing even if the clock goes back.
            id++;
            long tsMs = System.currentTimeMillis();
            if (id < tsMs) {
                id = tsMs;
            }
            payload.put(StringDecoder.decode(new byte[]{}, ""), id);
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + lastMessageId + StringDecoder.decode(new byte[]{}, "") + id);
            String jsonString = payload.toString();
            if (Logger.getDebug()) {
                Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, "") + jsonString);
            }
            String url = buildReportUrl("");
            // Returns the reply body as a string, so the call waits for the reply. A null result
            // is treated as a transport failure and is reported along with the URL.
            String response = HttpClient.post(url, jsonString);
            if (Logger.getDebug()) {
                Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, "") + response);
            }
            if (response != null) {
                try {
                    JSONObject responseObj = new JSONObject(response);
                    long statusCode = responseObj.getLong(StringDecoder.decode(new byte[]{}, ""));
                    if (statusCode == 0) {
                        JSONObject respData = responseObj.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                        handleReportResponse(respData, events);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                try {
                    EventReporter.report(AppContext.getContext(), StringDecoder.decode(new byte[]{}, "") + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Does nothing while already registered, while a request is pending, or without network. The
     * query carries both user ids and the current time. requestInFlight is set before the async
     * call so a second caller returns early, and it is reset if building or issuing the request
     * throws.
     */
    private void requestMsgId() {
        if (registered || requestInFlight) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            return;
        }
        String url = null;
        try {
            String param = StringDecoder.decode(new byte[]{}, "") + UserIdentity.getLongId() + StringDecoder.decode(new byte[]{}, "") + UserIdentity.getStringId() + StringDecoder.decode(new byte[]{}, "") + System.currentTimeMillis();
            url = buildMsgIdUrl(param);
            requestInFlight = true;
            HttpClient.getAsync(url, new ReportCallback(this, url));
        } catch (Exception e) {
            e.printStackTrace();
            requestInFlight = false;
        }
    }

    /**
     * Returns with a log line when offline or without a valid user, and asks for a message id
     * instead of sending until registered. Under lock it stops if disabled. It moves the whole
     * queue into a local batch under the queue's monitor, then sends outside that monitor, so
     * addEvent can keep appending during the network call.
     */
    final void flushEvents() {
        if (!NetworkUtils.isNetworkConnected(mContext) || TextUtils.isEmpty(UserIdentity.getStringId()) || UserIdentity.getLongId() <= 0) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (!registered) {
            requestMsgId();
            return;
        }
        synchronized (lock) {
            if (!enabled) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            String flushId = "" + id;
            List<ReportEvent> eventsToSend;
            synchronized (pendingEvents) {
                if (pendingEvents.size() == 0) {
                    return;
                }
                eventsToSend = new LinkedList<>();
                flushId = "" + id;
                Iterator<ReportEvent> it = pendingEvents.iterator();
                while (it.hasNext()) {
                    ReportEvent ev = it.next();
                    eventsToSend.add(ev);
                    it.remove();
                }
            }
            if (!eventsToSend.isEmpty()) {
                // Copy taken before sending so the batch order can be restored. Resetting ids to 0
                // makes the next attempt number the events again after the already advanced
                // lastAckedId.
                List<ReportEvent> backup = new LinkedList<ReportEvent>(eventsToSend);
                // on failure the events are reset and put back at the head of the queue
                if (!sendEvents(eventsToSend)) {
                    for (ReportEvent ev : backup) {
                        ev.setMessageId(0L);
                        ev.setAttempts(0);
                    }
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(0, backup);
                    }
                    eventsToSend.clear();
                }
            }
        }
    }

    /**
     * Same as requestMsgId, which returns early when already registered or when a request is
     * pending.
     */
    final void connect() {
        requestMsgId();
    }

    private long getLastAckedId() {
        return this.lastAckedId;
    }

    /**
     * Errors from the app handler are swallowed.
     */
    private void cancelDelayedFlush() {
        try {
            AppContext.getHandler().removeCallbacks(flushTask);
        } catch (Exception e) {
        }
    }

    /**
     * Removes any queued copy of flushTask before posting a new one a minute later, so repeated
     * calls leave one pending run instead of stacking.
     */
    final void scheduleDelayedFlush() {
        try {
            AppContext.getHandler().removeCallbacks(flushTask);
        } catch (Exception e) {
        }
        try {
            AppContext.getHandler().postDelayed(flushTask, DateUtils.MINUTE_IN_MILLIS);
        } catch (Exception e) {
        }
    }

    /**
     * Starts a dedicated HandlerThread whose looper backs the handler used by sendMessage;
     * messages run there one at a time in order.
     */
    private void initHandler() {
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        handler = new WorkerHandler(this, handlerThread.getLooper());
    }

    /**
     * Clears retryCount before flushing.
     */
    @Override
    public void resetAndFlush() {
        retryCount = 0;
        flush();
    }

    @Override
    public void requestFlush() {
        flush();
    }

    public void flush() {
        sendMessage(1);
    }

    /**
     * Removing pending messages with the same code first coalesces bursts: ten flush calls made
     * before the handler runs leave one message.
     */
    public void sendMessage(int what) {
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    @Override
    public void scheduleFlush() {
        scheduleDelayedFlush();
    }

    /**
     * Disabling stops flushEvents from sending while addEvent keeps queueing; enabling triggers a
     * flush of the backlog.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.enabled) {
            flush();
        }
    }

    @Override
    public void onResume() {

    }

    /**
     * Flushes queued events when paused; onResume does nothing.
     */
    @Override
    public void onPause() {
        flush();
    }

    /**
     * Applies removeExpired to each list and drops map entries whose list becomes empty. A null
     * map is ignored.
     */
    private void removeExpiredFromMap(Map<Long, List<ReportEvent>> m, int dayStamp) {
        if (m == null) {
            return;
        }
        Iterator<Map.Entry<Long, List<ReportEvent>>> it = m.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, List<ReportEvent>> e = it.next();
            List<ReportEvent> list = e.getValue();
            removeExpired(list, dayStamp);
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * Queues the event under the queue monitor. With immediate false, the tenth call since the
     * counter was last reset flushes and sets the counter back to 0. An immediate call also
     * flushes and resets the counter.
     */
    @Override
    public void addEvent(String type, Event data, boolean immediate) {
        ++pendingCount;
        synchronized (pendingEvents) {
            pendingEvents.add(new ReportEvent(type, data));
        }
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, "") + type);

        if (pendingCount >= 10 || immediate) {
            pendingCount = 0;
            flush();
        }
    }



}
