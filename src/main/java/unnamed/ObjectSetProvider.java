package unnamed;

import java.util.Set;

public final class ObjectSetProvider implements Provider2<Set<Object>> {
    /**
     * Static factory that builds a new set from the paging observable on each call.
     */
    public static Set<Object> createObjectSet(TopPagingObservable pagingObservable) {
        return ProviderUtils.unmodifiable(ObjectSets.fromPaging(pagingObservable));
    }
}
