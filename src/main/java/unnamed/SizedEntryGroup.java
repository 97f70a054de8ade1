/*
 * Named group of search suggestions keyed by suggestion name. Its total size is the sum of their
 * ranks unless an explicit total has been set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SizedEntryGroup {

    private final Map<String, SearchSuggestion> entriesByKey;

    private final String name;

    /**
     * -1 means no explicit total, so getTotalSize sums the ranks on every call; for example, ranks
     * 3 and 5 give 8.
     */
    private long cachedTotalSize = -1;

    public SizedEntryGroup(String name) {
        this.name = name;
        this.entriesByKey = new HashMap<>();
    }

    private long computeTotalSize() {
        long total_counts = 0;

        for (SearchSuggestion entry : entriesByKey.values()) {
            total_counts += entry.getRank();
        }

        return total_counts;
    }

    public List<SearchSuggestion> getEntries() {
        // Returns a new list, so changing it leaves the group unchanged.
        return new ArrayList<>(entriesByKey.values());
    }

    public long getTotalSize() {
        return (cachedTotalSize == -1) ? computeTotalSize() : cachedTotalSize;
    }

    public boolean containsEntry(String key) {
        return entriesByKey.containsKey(key);
    }

    /**
     * Any value other than -1 overrides the summed ranks; setting -1 restores summing.
     */
    public void setTotalSize(long totalSize) {
        cachedTotalSize = totalSize;
    }

    public void putEntries(List<SearchSuggestion> items) {
        for (SearchSuggestion item : items) {
            // A suggestion whose name is already present replaces the earlier one, so that name
            // counts once in the summed total.
            entriesByKey.put(item.getName(), item);
        }
    }
}
