/*
 * Supplies membership, iteration and sub-range operations for a read-only list, built on indexOf
 * and listIterator(int) from subclasses. contains and containsAll both come down to indexOf. Both
 * iterator forms start a list iterator at index 0.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractIndexedList<T> extends ReadOnlyList<T> implements ExtendableList<T> {
    @Override
    public final boolean contains(final Object o) {
        // The cast to T is unchecked and never fails at run time, so an object of another type
        // still reaches indexOf; a result of -1 means absent.
        return this.indexOf((T) o) != -1;
    }

    @Override
    public final boolean containsAll(@NonNull final Collection<?> collection) {
        Intrinsics.checkNotNullParameter((Object)collection, "elements");
        final Iterable iterable = (Iterable)collection;
        // An empty argument returns true at once; otherwise the first element not found ends the
        // scan with false.
        if (!((Collection)iterable).isEmpty()) {
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (!this.contains(iterator.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    @NonNull
    @Override
    public final Iterator<T> iterator() {
        return this.listIterator(0);
    }

    @NonNull
    @Override
    public final ListIterator<T> listIterator() {
        return this.listIterator(0);
    }

    @NonNull
    @Override
    public final FixedList<T> subList(final int n, final int n2) {
        // Passes this list with bounds n and n2 to FixedList.SubList.
        return new FixedList.SubList<T>(this, n, n2);
    }
}
