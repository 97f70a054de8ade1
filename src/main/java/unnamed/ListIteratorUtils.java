package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Read-only list iterators: empty, over one element, or over a list from an index.
 */
public final class ListIteratorUtils {

    private ListIteratorUtils() {
    }

    public static <T> ListIterator<T> empty() {
        return Collections.emptyListIterator();
    }

    public static <T> ListIterator<T> singleton(T element, int index) {
        return unmodifiable(Collections.singletonList(element), index);
    }

    public static <T> ListIterator<T> unmodifiable(List<T> list, int index) {
        return Collections.unmodifiableList(list).listIterator(index);
    }
}
