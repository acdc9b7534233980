/*
 * Maps placement ids to their SignalEntry. A put with an existing id replaces the old entry.
 * getEntries returns the live map, not a copy.
 */
package app.signals;

import java.util.HashMap;
import java.util.Map;

public class SignalStore {

    private Map<String, SignalEntry> entries = new HashMap<>();

    public void put(String placementId, SignalEntry entry){
        entries.put(placementId, entry);
    }

    public Map<String, SignalEntry> getEntries() {
        return entries;
    }

    public SignalEntry get(String placementId){
        return entries.get(placementId);
    }


}
