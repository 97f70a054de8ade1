/*
 * Builds a set of objects from a paging observable. Dagger's checkNotNullFromProvides rejects a
 * null result.
 */
package unnamed;

import java.util.Set;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ObjectSetProvider implements Provider<Set<Object>> {
    public static Set<Object> createObjectSet(TopPagingObservable pagingObservable) {
        return Preconditions.checkNotNullFromProvides(ObjectSets.fromPaging(pagingObservable));
    }
}
