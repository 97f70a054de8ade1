/*
 * Static provider for the set of database helpers that DatabaseHelperSetModule builds from a
 * database helper and a draft database, throwing if the set is null.
 */
package unnamed;

import java.util.Set;
import dagger.internal.Preconditions;

public final class SetProviderFactory implements Provider3<Set<SafeDatabaseHelper>>
{
    public static Set<SafeDatabaseHelper> provide(final DatabaseHelper2 databaseHelper, final DraftDatabase draftDatabase) {
        return Preconditions.checkNotNull(DatabaseHelperSetModule.provideHelpers(databaseHelper, draftDatabase));
    }
}
