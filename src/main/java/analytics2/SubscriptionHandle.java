/*
 * Implements EventSubscription for one key of a ListenerRegistry, forwarding calls to the handler
 * stored under that key in the owner's handlers map. Every method first checks hasHandler, so
 * calls made after unregister do nothing. onRegistered and setInterestedEvents forward only when
 * the key is "fiam".
 */
package analytics2;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Set;

class SubscriptionHandle implements AnalyticsApi.EventSubscription {
    final String key;
    final ListenerRegistry owner;

    SubscriptionHandle(ListenerRegistry owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    @KeepForSdk
    public void onRegistered() {
        if (ListenerRegistry.hasHandler(this.owner, this.key)) {
            if (this.key.equals("fiam")) {
                ((com.google.firebase.analytics.connector.internal.a_2) this.owner.handlers.get(this.key)).zzc();
            }
        }
    }

    @Override
    @KeepForSdk
    public void setInterestedEvents(Set<String> events) {
        if (ListenerRegistry.hasHandler(this.owner, this.key)) {
            // Null or empty event sets are not forwarded.
            if (this.key.equals("fiam")
                    && events != null
                    && !events.isEmpty()
            ) {
                ((com.google.firebase.analytics.connector.internal.a_2) this.owner.handlers.get(this.key)).c(events);
            }
        }
    }

    @Override
    public final void unregister() {
        if (!ListenerRegistry.hasHandler(this.owner, this.key)) {
            return;
        }
        com.google.firebase.analytics.connector.internal.a_2 listener =
                (com.google.firebase.analytics.connector.internal.a_2) this.owner.handlers.get(this.key);
        // The callback is told with code 0 before removal. A second unregister then fails the
        // hasHandler check, so the callback runs only once.
        AnalyticsApi.TimeoutCallback callback = listener.zza();
        if (callback != null) {
            callback.onResult(0, null);
        }
        this.owner.handlers.remove(this.key);
    }
}
