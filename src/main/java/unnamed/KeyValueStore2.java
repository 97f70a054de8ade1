/*
 * Key-value store of Broadcast entries, adding string-keyed lookups, bulk removal and saving, long
 * values and draft items.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface KeyValueStore2 extends KeyValueStoreBase<Broadcast> {
    String getValue(String key);

    void removeKeys(Collection<String> keys);

    void saveAll(List<Broadcast> list);

    Draft getDraft(String key);

    void putLong(String key, long value);

    StoredItem getItem(String key);

    void putItem(String key, Draft item);
}
