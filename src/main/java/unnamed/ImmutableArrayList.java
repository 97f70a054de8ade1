/*
 * Immutable list over a caller-supplied array that exposes only the first length slots and always
 * reports an offset of zero.
 */
package unnamed;

final class ImmutableArrayList<E> extends ImmutableListBase<E> {
    /**
     * Shared empty instance over a zero-length array.
     */
    static final ImmutableListBase<Object> EMPTY = new ImmutableArrayList<>(new Object[0], 0);
    final transient Object[] elements;
    private final transient int length;

    ImmutableArrayList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    final int copyIntoArray(Object[] dest, int offset) {
        // Copies exactly length elements and returns the next free index, e.g. offset 2 with
        // length 3 returns 5.
        System.arraycopy(elements, 0, dest, offset, length);
        return offset + length;
    }

    @Override
    final int size2() {
        return length;
    }

    @Override
    final int offset() {
        return 0;
    }

    @Override
    public final E get(int index) {
        IndexChecks.checkElementIndex(index, length, "index");
        Object element = elements[index];
        // Calling getClass throws NullPointerException on a null slot, so get never returns null.
        element.getClass();
        return (E) element;
    }

    @Override
    final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int size() {
        return length;
    }
}
