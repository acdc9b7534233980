/*
 * A mutable holder for one placement's outcome. It starts with neither a QueryInfo nor an error,
 * and QueryInfoCallback sets one of them.
 */
package app.signals;

import com.google.android.gms.ads.query.QueryInfo;

public class SignalEntry {

    private String placementId;
    private QueryInfo queryInfo;
    private String error;

    public SignalEntry(String placementId){
        this.placementId = placementId;
    }

    public void setQueryInfo(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }

    /**
     * Returns null until a QueryInfo is set. CollectionRunnable relies on that null to leave the
     * placement out of the JSON.
     */
    public String getQuery() {
        if (queryInfo != null) {
            return queryInfo.getQuery();
        }
        return null;
    }

    public String getError() {
        return error;
    }

    public String getPlacementId(){
        return placementId;
    }

    public QueryInfo getQueryInfo(){
        return queryInfo;
    }

    public void setError(String error) {
        this.error = error;
    }
}
