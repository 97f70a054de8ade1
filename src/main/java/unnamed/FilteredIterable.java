/*
 * Iterable view that pairs a source with a Mapper4 and produces its iterator through
 * IterablesUtil.transform. Every query other than iterator() passes this object to the matching
 * ExtendedIterableDefaults helper, so the class holds no logic of its own and no state beyond its
 * two fields.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class FilteredIterable implements ExtendedIterable {
    /**
     * Held by reference, not copied, and read again on each iterator() call.
     */
    public final Iterable source;
    public final Mapper4 mapper;

    public FilteredIterable(Iterable source, Mapper4 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean all(ItemPredicate predicate) {
        return ExtendedIterableDefaults.all(this, predicate);
    }

    @Override
    public boolean any(ItemPredicate predicate) {
        return ExtendedIterableDefaults.any(this, predicate);
    }

    @Override
    public List toList() {
        return ExtendedIterableDefaults.toList(this);
    }

    @Override
    public int count(ItemPredicate predicate) {
        return ExtendedIterableDefaults.count(this, predicate);
    }

    @Override
    public ExtendedIterable filter(ItemPredicate predicate) {
        return ExtendedIterableDefaults.filter(this, predicate);
    }

    @Override
    public Object max(Comparator comparator) {
        return ExtendedIterableDefaults.max(this, comparator);
    }

    @Override
    public boolean hasSize(int size) {
        return ExtendedIterableDefaults.hasSize(this, size);
    }

    /**
     * The given mapper goes to the defaults helper together with this object; this instance's own
     * mapper stays as it is.
     */
    @Override
    public ExtendedIterable map(Mapper4 otherMapper) {
        return ExtendedIterableDefaults.map(this, otherMapper);
    }

    @Override
    public boolean contains(Object o) {
        return ExtendedIterableDefaults.contains(this, o);
    }

    @Override
    public Object first() {
        return ExtendedIterableDefaults.first(this);
    }

    @Override
    public int getSize() {
        return ExtendedIterableDefaults.getSize(this);
    }

    @Override
    public boolean isEmpty() {
        return ExtendedIterableDefaults.isEmpty(this);
    }

    /**
     * The only method here that reads the two fields; each call builds its iterator from them
     * through IterablesUtil.transform.
     */
    @Override
    public final Iterator iterator() {
        return IterablesUtil.transform(source, mapper);
    }

    @Override
    public Object find(ItemPredicate predicate) {
        return ExtendedIterableDefaults.find(this, predicate);
    }

    @Override
    public ExtendedIterable filterNot(ItemPredicate predicate) {
        return ExtendedIterableDefaults.filterNot(this, predicate);
    }
}
