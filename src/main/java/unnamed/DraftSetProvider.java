package unnamed;

import java.util.Set;

public final class DraftSetProvider implements Provider2<Set<Draft>> {

    /**
     * The created set goes through checkNotNull, so a null set is rejected here.
     */
    public static Set<Draft> provideSet(UriSearchProvider uriSearchProvider) {
        return ProviderUtils.checkNotNull(ComponentProvider15.createComponents(uriSearchProvider));
    }
}
