/*
 * Supplies an EventSource of ActivityResult values taken from a HostActivity, with
 * Preconditions.checkNotNull making a null result fail at once.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ActivityResultSourceProvider implements Provider3<EventSource<ActivityResult>> {
    /**
     * Passes the module's members list through Preconditions.checkNotNull.
     */
    public static EventSource<ActivityResult> create(HostActivity module) {
        return Preconditions.<EventSource<ActivityResult>>checkNotNull(MembersSliceProviders.provideMembersList(module));
    }
}
