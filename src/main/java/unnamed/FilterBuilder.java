package unnamed;

import java.util.Collection;

/**
 * add, addAll, remove and removeAll return a FilterBuilder, so calls can be chained.
 */
public interface FilterBuilder {
    FilterBuilder add(Filter storage);

    FilterBuilder addAll(Collection<Filter> interceptors);

    void apply(ViewBase target, EventContext intent);

    FilterBuilder remove(Filter storage);

    FilterBuilder removeAll(Collection<Filter> interceptors);

    void dispatch(ViewBase event);
}
