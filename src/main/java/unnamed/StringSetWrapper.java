package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** A read-only view of a set of strings; its iterator refuses remove. */
final class StringSetWrapper extends AbstractSet<String> {
    final Set<String> set;

    StringSetWrapper(Set<String> set) {
        this.set = set;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<String> iterator() {
        return new StringSetIterator(this);
    }

    @Override
    public int size() {
        return set.size();
    }
}
