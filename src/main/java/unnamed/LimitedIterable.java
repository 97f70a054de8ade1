/*
 * Wraps an iterable so that iteration stops after a fixed number of elements. iterator() asks
 * IterablesUtil.limited for a limited iterator over source; each other sequence operation is
 * forwarded, together with this object, to a static helper in ItemSequences. The source and limit
 * are public and final, so the wrapped view cannot be retargeted after construction.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class LimitedIterable implements ItemSequence {
    public final Iterable source;
    /**
     * Passed unchanged to IterablesUtil.limited on every iterator() call; no range check is made
     * here.
     */
    public final int limit;

    public LimitedIterable(Iterable source, int limit) {
        this.source = source;
        this.limit = limit;
    }

    @Override
    public boolean all(Predicate2 predicate) {
        return ItemSequences.a(this, predicate);
    }

    @Override
    public boolean any(Predicate2 predicate) {
        return ItemSequences.b(this, predicate);
    }

    @Override
    public List toList() {
        return ItemSequences.n(this);
    }

    @Override
    public int count(Predicate2 predicate) {
        return ItemSequences.g(this, predicate);
    }

    @Override
    public ItemSequence filter(Predicate2 predicate) {
        return ItemSequences.e(this, predicate);
    }

    @Override
    public Object maxWith(Comparator comparator) {
        return ItemSequences.m(this, comparator);
    }

    @Override
    public boolean hasSize(int count) {
        return ItemSequences.j(this, count);
    }

    @Override
    public ItemSequence map(Mapper4 mapper) {
        return ItemSequences.l(this, mapper);
    }

    @Override
    public boolean contains(Object element) {
        return ItemSequences.c(this, element);
    }

    @Override
    public Object first() {
        return ItemSequences.h(this);
    }

    @Override
    public int getSize() {
        return ItemSequences.i(this);
    }

    @Override
    public boolean isEmpty() {
        return ItemSequences.k(this);
    }

    @Override
    public final Iterator iterator() {
        // A new iterator is made on each call, so the sequence can be walked again as often as
        // source allows.
        return IterablesUtil.limited(source, limit);
    }

    @Override
    public Object find(Predicate2 predicate) {
        return ItemSequences.f(this, predicate);
    }

    @Override
    public ItemSequence filterNot(Predicate2 predicate) {
        return ItemSequences.d(this, predicate);
    }

}
