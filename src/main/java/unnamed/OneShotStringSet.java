/*
 * Tracks strings in a HashSet. hasKey adds a string and reports whether it was new, getValue
 * removes a string and returns it only if it was present, and isEmptyValue tests membership
 * without changing the set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class OneShotStringSet implements KeyValueStore {
    private final Set<String> _set = new HashSet<>();

    @Override
    public String getValue(String str) {
        if (str == null) {
            return null;
        }
        // The removal makes each stored string retrievable once; a second getValue for it returns
        // null.
        if (!this._set.remove(str)) {
            return null;
        }
        return str;
    }

    @Override
    public boolean hasKey(String str) {
        return this._set.add(str);
    }

    @Override
    public boolean isEmptyValue(String str) {
        return str != null && this._set.contains(str);
    }
}
