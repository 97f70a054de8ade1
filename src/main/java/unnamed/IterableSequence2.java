/*
 * Adapts a plain Iterable to the Sequence interface. iterator() is the only method with logic of
 * its own, handing out an iterator over the wrapped Iterable through IterablesUtil. Every query
 * and transform (count, filter, map, max, toList and the rest) passes this object to the matching
 * SequenceDefaults helper. As a result, the wrapped Iterable is the only state, and each operation
 * works over whatever it holds when called.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A lifted sequence that contains the elements of the wrapped {@link Iterable}
 * @param <E> the value type
 */
public final class IterableSequence2<E> implements Sequence<E> {

    /**
     * Public and final, so callers can reach the wrapped Iterable directly, but only the reference
     * is fixed.
     */
    public final Iterable<E> items;

    /**
     * Stores the given reference as is, with no copy and no null check, so later changes to the
     * Iterable show up in later calls.
     */
    public IterableSequence2(Iterable<E> items) {
        this.items = items;
    }

    @Override
    public int count(Predicate2<? super E> predicate) {
        return SequenceDefaults.count(this, predicate);
    }

    @Override
    public boolean anyMatch(Predicate2<? super E> predicate) {
        return SequenceDefaults.anyMatch(this, predicate);
    }

    @Override
    public boolean allMatch(Predicate2<? super E> predicate) {
        return SequenceDefaults.allMatch(this, predicate);
    }

    @Override
    public boolean contains(E object) {
        return SequenceDefaults.contains(this, object);
    }

    @Override
    public Sequence<E> drop(Predicate2<? super E> predicate) {
        return SequenceDefaults.drop(this, predicate);
    }

    @Override
    public Sequence<E> filter(Predicate2<? super E> predicate) {
        return SequenceDefaults.filter(this, predicate);
    }

    @Override
    public E find(Predicate2<? super E> predicate) {
        return SequenceDefaults.find(this, predicate);
    }

    @Override
    public E first() {
        return SequenceDefaults.first(this);
    }

    @Override
    public int getSize() {
        return SequenceDefaults.getSize(this);
    }

    @Override
    public boolean hasIndex(int index) {
        return SequenceDefaults.hasIndex(this, index);
    }

    @Override
    public boolean isEmpty() {
        return SequenceDefaults.isEmpty(this);
    }

    /**
     * Final, and the single source of elements for this sequence; each call starts a new iteration
     * over the wrapped Iterable.
     */
    @Override
    public final Iterator<E> iterator() {
        return IterablesUtil.iteratorOf(items);
    }

    @Override
    public <R> Sequence<R> map(Mapper4<? super E, ? extends R> mapper) {
        return SequenceDefaults.map(this, mapper);
    }

    @Override
    public E max(Comparator<? super E> comparator) {
        return SequenceDefaults.max(this, comparator);
    }

    @Override
    public List<E> toList() {
        return SequenceDefaults.toList(this);
    }

}
