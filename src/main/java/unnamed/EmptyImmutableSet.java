/*
 * A shared, stateless empty collection whose iterator comes from IteratorHelpers.emptyIterator().
 * Every other member forwards to the static helper of the same name in ItemCollectionDefaults,
 * passing this instance as the first argument, so queries and transforms are answered by those
 * helpers working on this set.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class EmptyImmutableSet implements ItemCollection {
    /**
     * The only instance, since the constructor is private; callers share this one value instead of
     * creating new empty sets.
     */
    public static final EmptyImmutableSet INSTANCE = new EmptyImmutableSet();

    private EmptyImmutableSet() {
    }

    @Override
    public boolean all(Predicate2 predicate) {
        return ItemCollectionDefaults.all(this, predicate);
    }

    @Override
    public boolean any(Predicate2 predicate) {
        return ItemCollectionDefaults.any(this, predicate);
    }

    @Override
    public List toList() {
        return ItemCollectionDefaults.toList(this);
    }

    @Override
    public int findIndex(Predicate2 predicate) {
        return ItemCollectionDefaults.findIndex(this, predicate);
    }

    @Override
    public ItemCollection filterNot(Predicate2 predicate) {
        return ItemCollectionDefaults.filterNot(this, predicate);
    }

    @Override
    public Object maxWith(Comparator comparator) {
        return ItemCollectionDefaults.maxWith(this, comparator);
    }

    @Override
    public boolean hasIndex(int index) {
        return ItemCollectionDefaults.hasIndex(this, index);
    }

    @Override
    public ItemCollection map(Mapper4 mapper) {
        return ItemCollectionDefaults.map(this, mapper);
    }

    @Override
    public boolean contains(Object o) {
        return ItemCollectionDefaults.contains(this, o);
    }

    @Override
    public Object first() {
        return ItemCollectionDefaults.first(this);
    }

    @Override
    public int getSize() {
        return ItemCollectionDefaults.getSize(this);
    }

    @Override
    public boolean isEmpty() {
        return ItemCollectionDefaults.isEmpty(this);
    }

    /**
     * This is the one member not forwarded to ItemCollectionDefaults; it hands back the helper's
     * empty iterator on each call.
     */
    @Override
    public final Iterator iterator() {
        return IteratorHelpers.emptyIterator();
    }

    @Override
    public Object find(Predicate2 predicate) {
        return ItemCollectionDefaults.find(this, predicate);
    }

    @Override
    public ItemCollection filter(Predicate2 predicate) {
        return ItemCollectionDefaults.filter(this, predicate);
    }
}
