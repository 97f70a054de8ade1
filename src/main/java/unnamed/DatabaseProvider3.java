/*
 * Supplies a Lazy TimelineItem6 that ProfileDatabaseModule builds for the given profile fragment,
 * and Dagger's provides check rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DatabaseProvider3 implements Provider3<Lazy<TimelineItem6>> {
    public static Lazy<TimelineItem6> provideDatabase(BaseProfileFragment fragment) {
        return Preconditions.checkNotNullFromProvides(ProfileDatabaseModule.provideDatabase(fragment));
    }
}
