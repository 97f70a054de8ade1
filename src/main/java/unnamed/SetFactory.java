package unnamed;

import java.util.Set;

/**
 * Builds the registry from the given contributor set, passed through zss.d.
 */
public final class SetFactory implements qag<ContributorRegistry> {
    public static ContributorRegistry create(Set<? extends Contributor> set) {
        return zss.d(ContributorModule.provideRegistry(set));
    }
}
