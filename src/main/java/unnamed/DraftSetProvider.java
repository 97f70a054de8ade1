package unnamed;

import java.util.Set;
import dagger.internal.Preconditions;

public final class DraftSetProvider implements Provider2<Set<Draft>> {

    /**
     * The created set goes through checkNotNull, so a null set is rejected here.
     */
    public static Set<Draft> provideSet(UriSearchProvider uriSearchProvider) {
        return Preconditions.checkNotNull(ComponentProvider15.createComponents(uriSearchProvider));
    }
}
