/*
 * Predicate that tests whether its input is in a held list, using ListPredicates.containsItem.
 */
package unnamed;

import java.util.List;

public final class ListContainsPredicate2 implements Predicate2 {

    public final List items;

    public ListContainsPredicate2(List list) {
        items = list;
    }

    @Override
    public Predicate2 derive() {
        return ViewHelper.derive(this);
    }

    @Override
    public final boolean apply(Object input) {
        // Input that is not a String throws ClassCastException.
        return ListPredicates.containsItem(items, (String) input);
    }
}
