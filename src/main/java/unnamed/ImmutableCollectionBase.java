package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/**
 * Read-only collection base; every mutating method throws {@link UnsupportedOperationException}.
 */
public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> implements Serializable {

    /**
     * Shared zero-length array used only to carry the Object[] type into toArray.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    ImmutableCollectionBase() {
    }

    /**
     * Final and throwing, so no subclass can make an instance mutable.
     */
    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // With size 0 this returns the shared zero-length array itself. Otherwise a new Object[]
        // of exact size is returned.
        return toArray(EMPTY_ARRAY);
    }

    /**
     * if input array has enough room to hold the immutable collection's elements, use it, else
     * create a new array of exactly the right size and type, fill it with the collection's elements
     */
    @Override
    public final <T> T[] toArray(T[] output) {
        Objects.requireNonNull(output);
        int size = size();
        if (output.length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                // Fast path: copies the backing range straight into an array of output's runtime
                // type.
                return Arrays.copyOfRange(internalArray, startIndex(), endIndex(), (Class<? extends T[]>) output.getClass());
            }
            // The new array has output's component type, so a String[] argument yields a String[].
            output = (T[]) Array.newInstance(output.getClass().getComponentType(), size);
        } else if (output.length > size) {
            // The slot right after the last element is nulled, as Collection.toArray requires for
            // oversized arrays.
            output[size] = null;
        }
        copyInto(output, 0);
        return output;
    }

    /**
     * Returns the original internal backing array, if any.
     */
    abstract Object[] internalArray();

    abstract int copyInto(Object[] dst, int offset);

    abstract int startIndex();

    abstract int endIndex();
}
