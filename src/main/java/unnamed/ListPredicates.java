package unnamed;

import java.util.List;

/**
 * Tests on lists that the list predicates hand on to.
 */
final class ListPredicates {
    private ListPredicates() {
    }

    /** Whether the list holds the item (compared with equals). */
    static boolean containsItem(List items, String item) {
        return items.contains(item);
    }
}
