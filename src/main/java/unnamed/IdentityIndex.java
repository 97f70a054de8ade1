/*
 * Maps objects to int indexes, comparing keys by reference when identityKeys is true and otherwise
 * through a map created by ItemBinderMatchers.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

public class IdentityIndex {

    private final boolean identityKeys;
    private final Map<Object, Integer> indices;

    public IdentityIndex(boolean identityKeys) {
        super();

        this.identityKeys = identityKeys;
        this.indices = (identityKeys ? new IdentityHashMap<>() : ItemBinderMatchers.newHashMap());
    }

    public int indexOf(Object object) {
        Integer integer = this.indices.get(object);
        // A missing key yields -1, so a stored value of -1 cannot be told apart from absence.
        return integer == null ? -1 : ((int)integer);
    }

    public void put(Object object, int value) {
        this.indices.put(object, value);
    }

    public void clear() {
        this.indices.clear();
    }

    public boolean isIdentity() {
        return this.identityKeys;
    }
}
