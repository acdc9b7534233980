/*
 * Declares an analytics connector contract: logging events, setting and reading user properties,
 * managing conditional user properties, and registering a callback per origin that yields an
 * EventSubscription. @Size annotations bound string lengths. @WorkerThread marks calls meant to
 * run off the main thread. ConditionalUserProperty is the value type passed in and returned for
 * conditional properties.
 */
package analytics2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AnalyticsApi {
    /**
     * name must be 1 to 24 characters long. appId and bundle may be null.
     */
    @KeepForSdk
    void clearConditionalUserProperty(@NonNull @Size(min = 1L, max = 24L) String name,
                                      @Nullable String appId,
                                      @Nullable Bundle bundle);

    @KeepForSdk
    void setConditionalUserProperty(@NonNull ConditionalUserProperty userProperty);

    @KeepForSdk
    @NonNull
    @WorkerThread
    List<ConditionalUserProperty> getConditionalUserProperties(
            @NonNull String appId, @Nullable @Size(min = 1L, max = 23L) String prefix);

    @KeepForSdk
    void logEvent(@NonNull String name, @NonNull String key, @Nullable Bundle value);

    @KeepForSdk
    @NonNull
    @WorkerThread
    Map<String, Object> getUserProperties(boolean extended);

    /**
     * appId must be non-empty.
     */
    @KeepForSdk
    @WorkerThread
    int getMaxUserProperties(@NonNull @Size(min = 1L) String appId);

    @KeepForSdk
    void setUserProperty(@NonNull String name, @NonNull String key, @NonNull Object value);

    /**
     * SubscriptionHandle.unregister calls onResult with code 0 and a null bundle just before it
     * drops its handler.
     */
    @KeepForSdk
    interface TimeoutCallback {
        @KeepForSdk
        void onResult(int resultCode, @Nullable Bundle bundle);
    }

    @KeepForSdk
    interface EventSubscription {
        @KeepForSdk
        void unregister();

        @KeepForSdk
        void setInterestedEvents(@NonNull Set<String> events);

        @KeepForSdk
        void onRegistered();
    }

    /**
     * This may return null, so callers must check before using the subscription.
     */
    @Nullable
    @KeepForSdk
    @annotations.ListenerRegistration
    EventSubscription registerListener(
            @NonNull String origin,
            @NonNull TimeoutCallback callback);

    /**
     * A plain holder with public, mutable fields. Only name and origin are marked non-null. The
     * event names and parameter bundles for the triggered, timed-out and expired cases may each be
     * null.
     */
    @KeepForSdk
    class ConditionalUserProperty {
        @KeepForSdk
        public boolean active;
        @KeepForSdk
        @NonNull
        public String origin;
        @Nullable
        @KeepForSdk
        public Bundle timedOutEventParams;
        @Nullable
        @KeepForSdk
        public Object value;
        @Nullable
        @KeepForSdk
        public Bundle triggeredEventParams;
        @Nullable
        @KeepForSdk
        public String expiredEventName;
        @Nullable
        @KeepForSdk
        public String timedOutEventName;
        @KeepForSdk
        public long triggeredTimestamp;
        @Nullable
        @KeepForSdk
        public String triggeredEventName;
        @KeepForSdk
        public long triggerTimeout;
        @KeepForSdk
        public long timeToLive;
        @Nullable
        @KeepForSdk
        public Bundle expiredEventParams;
        @KeepForSdk
        @NonNull
        public String name;
        @KeepForSdk
        public long creationTimestamp;
        @Nullable
        @KeepForSdk
        public String triggerEventName;
    }
}
