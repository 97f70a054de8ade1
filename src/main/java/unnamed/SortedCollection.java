package unnamed;

import java.util.Collection;
import java.util.Comparator;

/**
 * A collection kept in the order of its comparator; serializers write the comparator beside the
 * elements so the order survives a round trip.
 */
public interface SortedCollection<T> extends Collection<T> {
    Comparator<? super T> comparator();
}
