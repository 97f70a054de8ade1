/*
 * List iterator over an immutable element list from a starting position, fetching each element by
 * index.
 */
package unnamed;

final class ImmutableListPrefix<E> extends IndexedListIterator<E> {
    private final ImmutableElementList<E> list;

    ImmutableListPrefix(ImmutableElementList<E> list, int position) {
        super(list.size(), position);
        this.list = list;
    }

    @Override
    protected final E elementAt(int index) {
        return this.list.get(index);
    }
}
