/*
 * Collects ad query signals for interstitial and rewarded placements. For each placement it enters
 * the shared counter, stores a fresh SignalEntry and starts QueryInfo.generate, whose
 * QueryInfoCallback fills the entry and leaves the counter. A CollectionRunnable is registered
 * with whenDone. It reads the store and reports either a JSON map from placement id to query
 * string, or an empty string, or an error.
 */
package app.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import provider.SignalListener;
import provider.SignalProvider;

import sync.CompletionCounter;

public class SignalCollector implements SignalProvider {

    /**
     * This field is static, so each new SignalCollector replaces the store used by every instance.
     */
    private static SignalStore store;
    public SignalCollector(SignalStore store){
        this.store = store;
    }

    @Override
    public void collectSignals(Context context, String[] interstitialPlacements, String[] rewardedPlacements, SignalListener callback) {
        // There is one enter per placement, matched by the leave in QueryInfoCallback's onSuccess
        // or onFailure. A null array throws NullPointerException in the loop.
        CompletionCounter completion = new CompletionCounter();
        for (String placementId : interstitialPlacements) {
            completion.enter();
            generateQueryInfo(context, placementId, AdFormat.INTERSTITIAL, completion);
        }

        for (String placementId : rewardedPlacements) {
            completion.enter();
            generateQueryInfo(context, placementId, AdFormat.REWARDED, completion);
        }

        // This is registered only after every placement's generation has been started.
        Runnable doneCallback = new CollectionRunnable(callback);
        completion.whenDone(doneCallback);
    }

    private void generateQueryInfo(Context context, String placementId, AdFormat adFormat, CompletionCounter completion) {
        AdRequest adRequest = new AdRequest.Builder().build();

        SignalEntry entry = new SignalEntry(placementId);
        QueryInfoCallback queryInfoCallback = new QueryInfoCallback(entry, completion);

        // The entry is stored before generation starts. A repeated placement id replaces the
        // earlier entry. For example, id "a" in both arrays leaves only the rewarded entry in the
        // store.
        store.put(placementId, entry);
        QueryInfo.generate(context, adFormat, adRequest, queryInfoCallback);

    }

    private class CollectionRunnable implements Runnable {

        private SignalListener callback;
        public CollectionRunnable(SignalListener callback){
            this.callback = callback;
        }

        @Override
        public void run() {
            // Iterates every entry in the store, which is never cleared. Entries left from earlier
            // collectSignals calls are therefore included, and an entry with neither a query nor
            // an error adds nothing.
            Map<String, String> signals = new HashMap<>();
            String error = null;
            for (Map.Entry<String, SignalEntry> entry : store.getEntries().entrySet()) {
                SignalEntry signalEntry = entry.getValue();
                if (signalEntry.getQuery() != null) {
                    signals.put(signalEntry.getPlacementId(), signalEntry.getQuery());
                }

                // A later error overwrites an earlier one, so the last error in HashMap iteration
                // order is kept.
                if (signalEntry.getError() != null) {
                    error = signalEntry.getError();
                }
            }

            // Any success wins. With p1 returning q1 and p2 failing, the result is {"p1":"q1"}. If
            // all fail, one error is reported. If the store is empty, the result is "".
            if (signals.size() > 0) {
                JSONObject signalsJson = new JSONObject(signals);
                callback.onSignalsCollected(signalsJson.toString());
            } else {
                if (error == null) {
                    callback.onSignalsCollected("");
                } else {
                    callback.onSignalsCollectionFailed(error);
                }
            }
        }
    }
}
