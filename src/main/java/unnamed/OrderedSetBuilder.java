/*
 * Edits a persistent insertion-ordered set in place, keeping the order as a doubly linked list
 * threaded through a hash map: each element maps to a Links record of its previous and next
 * element, while head and tail name the ends. add, remove and clear rewrite map entries and ends
 * together, and build turns the map back into a persistent set that becomes the new base.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class OrderedSetBuilder<E> extends AbstractMutableSet<E> implements PersistentSet.Builder<E> {

    /**
     * Base set for build, replaced by each build result.
     */
    @NonNull
    public PersistentOrderedSet<E> persistentSet;

    /**
     * clear sets head and tail to EndOfChain.INSTANCE, the same marker remove treats as no
     * neighbour.
     */
    @Nullable
    public Object head;

    @Nullable
    public Object tail;

    @NonNull
    public final PersistentHashMapBuilder<E, Links> nodeMap;

    public OrderedSetBuilder(@NonNull PersistentOrderedSet<E> set) {
        super();
        Intrinsics.checkNotNullParameter(set, "set");
        this.persistentSet = set;
        this.head = set.firstElement;
        this.tail = set.lastElement;
        PersistentHashMap<E, Links> hashMap = set.hashMap;
        hashMap.getClass();
        this.nodeMap = new PersistentHashMapBuilder<>(hashMap);
    }

    @Override
    public final boolean add(E e) {
        PersistentHashMapBuilder<E, Links> map = this.nodeMap;
        // A duplicate returns false before any links change, so it keeps its first position.
        if (map.containsKey(e)) {
            return false;
        }
        // An empty set takes the element as both ends, so the tail lookup below never runs on an
        // empty map.
        if (isEmpty()) {
            this.head = e;
            this.tail = e;
            map.put(e, new Links());
            return true;
        }
        // For example, with order A, B, adding C rewrites B's links to (A, C), stores C with
        // previous B and makes C the tail.
        Object obj = map.get(this.tail);
        Intrinsics.checkNotNull(obj);
        Links links = (Links) obj;
        Object obj2 = this.tail;
        // Link the current tail to the new element, then make the new element the tail.
        map.put((E) obj2, new Links(links.previous, e));
        map.put(e, new Links(this.tail));
        this.tail = e;
        return true;
    }

    @Override
    public final void clear() {
        this.nodeMap.clear();
        // Matches what remove leaves after deleting the last element.
        this.head = this.tail = EndOfChain.INSTANCE;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.nodeMap.containsKey(obj);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        boolean equal;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        PersistentHashMapBuilder<E, Links> map = this.nodeMap;
        if (getSize() != ((Set) obj).size()) {
            return false;
        }
        // Against another ordered set or builder, only the key trees are compared, so the same
        // elements in a different order still count as equal.
        if (obj instanceof PersistentOrderedSet) {
            equal = map.node.equalsWith(((PersistentOrderedSet) obj).hashMap.node, EntryPairAlwaysTrue.INSTANCE);
        } else if (obj instanceof OrderedSetBuilder) {
            equal = map.node.equalsWith(((OrderedSetBuilder) obj).nodeMap.node, EntryPairAlwaysTrueAlt.INSTANCE);
        } else {
            equal = super.equals(obj);
        }
        return equal;
    }

    @Override
    public final int getSize() {
        return this.nodeMap.getSize();
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    @NonNull
    public final Iterator<E> iterator() {
        return new PersistentOrderedSetMutableIterator<>(this);
    }

    @Override
    @NonNull
    public final PersistentOrderedSet build() {
        PersistentOrderedSet result;
        PersistentHashMap<E, Links> builtMap = this.nodeMap.build();
        PersistentOrderedSet current = this.persistentSet;
        // Reference check: if building returns the base set's own map, that set is reused instead
        // of allocating a new one.
        if (builtMap != current.hashMap) {
            result = new PersistentOrderedSet<>(this.head, this.tail, builtMap);
        } else {
            result = current;
        }
        this.persistentSet = result;
        return result;
    }

    @Override
    public final boolean remove(Object obj) {
        PersistentHashMapBuilder<E, Links> map = this.nodeMap;
        Links removed = map.remove(obj);
        if (removed == null) {
            return false;
        }
        EndOfChain end = EndOfChain.INSTANCE;
        Object previous = removed.previous;
        // For example, removing B from A, B, C rewrites A to (A's previous, C) and C to (A, C's
        // next); removing A instead moves head to B.
        boolean hasPrevious = previous != end;
        Object next = removed.next;
        // Unlink the removed element from its neighbours, updating head and tail at the ends.
        if (hasPrevious) {
            Object obj2 = map.get(previous);
            Intrinsics.checkNotNull(obj2);
            Links links = (Links) obj2;
            map.put((E) previous, new Links(links.previous, next));
        } else {
            this.head = next;
        }
        if (next != end) {
            Object obj3 = map.get(next);
            Intrinsics.checkNotNull(obj3);
            Links links2 = (Links) obj3;
            map.put((E) next, new Links(previous, links2.next));
        } else {
            this.tail = previous;
        }
        return true;
    }
}
