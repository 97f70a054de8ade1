/*
 * A list iterator over an underlying iterator whose transform step passes each value through the
 * function field of the owning ListView2.
 */
package unnamed;

import java.util.ListIterator;

final class ListViewIterator extends TransformingListIterator
{
    final ListView2 outer;

    ListViewIterator(final ListView2 list, final ListIterator iterator)
    {
        super(iterator);
        outer = list;
    }

    @Override
    final Object transform(final Object value)
    {
        return outer.function.apply(value);
    }
}
