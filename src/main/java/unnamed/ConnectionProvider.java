/*
 * Builds a Tweet2-to-TombstoneScribeLogger mapper from a Context and ScribeAssociation2 via
 * FleetThreadProviders; Dagger's precondition throws on a null result.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ConnectionProvider implements Provider3<Mapper2<Tweet2, TombstoneScribeLogger>> {
    public static Mapper2<Tweet2, TombstoneScribeLogger> provide(Context context, ScribeAssociation2 component) {
        return Preconditions.checkNotNullFromProvides(FleetThreadProviders.createFleetBinder(context, component));
    }
}
