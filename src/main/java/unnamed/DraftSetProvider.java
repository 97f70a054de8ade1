/*
 * Supplies the set ComponentProvider15 builds from a UriSearchProvider, with Dagger's checkNotNull
 * rejecting a null result.
 */
package unnamed;

import java.util.Set;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DraftSetProvider implements Provider<Set<Draft>> {

    public static Set<Draft> provideSet(UriSearchProvider uriSearchProvider) {
        return Preconditions.checkNotNull(ComponentProvider15.createComponents(uriSearchProvider));
    }
}
