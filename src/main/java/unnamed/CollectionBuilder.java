package unnamed;

import java.util.Collection;

/**
 * Fills a collection element by element and hands it on with {@link #build()}; the JSON parsers
 * read an array into one.
 */
public interface CollectionBuilder<T, C extends Collection<T>> {
    CollectionBuilder<T, C> add(T item);

    C build();
}
