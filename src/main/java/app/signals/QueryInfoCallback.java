/*
 * Finishes one placement's QueryInfo generation. It records either the error or the QueryInfo on
 * that placement's SignalEntry, then calls leave on the CompletionCounter that SignalCollector
 * entered once for this placement.
 */
package app.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import sync.CompletionCounter;

public class QueryInfoCallback extends QueryInfoGenerationCallback {

    private CompletionCounter completion;
    private SignalEntry entry;

    public QueryInfoCallback(SignalEntry entry, CompletionCounter completion){
        this.completion = completion;
        this.entry = entry;
    }


    @Override
    public void onFailure(String error) {
        entry.setError(error);
        // The entry is updated before leave(), so it already holds its result when the counter is
        // told this placement has finished.
        completion.leave();
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        entry.setQueryInfo(queryInfo);
        completion.leave();
    }
}
