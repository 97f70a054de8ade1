package unnamed;

import java.util.Set;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Builds the registry from the given contributor set, passed through Preconditions.checkNotNullFromProvides.
 */
public final class SetFactory implements Factory<ContributorRegistry> {
    public static ContributorRegistry create(Set<? extends Contributor> set) {
        return Preconditions.checkNotNullFromProvides(ContributorModule.provideRegistry(set));
    }
}
