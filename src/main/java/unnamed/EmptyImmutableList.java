/*
 * A zero-length immutable list. The shared EMPTY instance wraps an empty array and reports size 0
 * and offsets 0. get passes every index to IndexChecks with bound 0 before touching the array.
 */
package unnamed;

final class EmptyImmutableList<E> extends BaseImmutableList<E> {
    static final BaseImmutableList<Object> EMPTY = new EmptyImmutableList<>(new Object[0], 0);

    final transient Object[] elements;

    /**
     * The length argument is not stored; size always reports 0 whatever array is given.
     */
    EmptyImmutableList(Object[] elements, int length) {
        this.elements = elements;
    }

    @Override
    final int copyIntoArray(Object[] dst, int dstOff) {
        // Copies nothing and returns dstOff as the end position.
        System.arraycopy(elements, 0, dst, 0, 0);
        return dstOff;
    }

    @Override
    final int getTrailingOffset() {
        return 0;
    }

    @Override
    final int getLeadingOffset() {
        return 0;
    }

    @Override
    public final E get(int i) {
        IndexChecks.checkElementIndex(i, 0, "index");
        return (E) elements[i];
    }

    @Override
    final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int size() {
        return 0;
    }
}
