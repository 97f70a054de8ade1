package unnamed;

import java.util.Set;
import dagger.internal.Preconditions;

public final class ObjectSetProvider implements Provider2<Set<Object>> {
    /**
     * Static factory that builds a new set from the paging observable on each call.
     */
    public static Set<Object> createObjectSet(TopPagingObservable pagingObservable) {
        return Preconditions.checkNotNullFromProvides(ObjectSets.fromPaging(pagingObservable));
    }
}
