/*
 * Contract for a set of DispatchListener entries. The add and remove calls return the builder for
 * chaining, and apply and dispatch act on views.
 */
package unnamed;

import java.util.Collection;

public interface FilterBuilder {
    FilterBuilder add(DispatchListener storage);

    FilterBuilder addAll(Collection<DispatchListener> interceptors);

    void apply(ViewBase target, EventContext intent);

    FilterBuilder remove(DispatchListener storage);

    FilterBuilder removeAll(Collection<DispatchListener> interceptors);

    void dispatch(ViewBase event);
}
