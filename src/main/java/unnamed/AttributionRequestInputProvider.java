/*
 * Provides the user-scoped lookup of attribution request data sources. AttributionDataSources
 * builds it from the given UserDatabaseManager, and Preconditions.checkNotNull rejects a null
 * result.
 */
package unnamed;

import com.twitter.model.json.tracking.JsonAttributionRequestInput;
import dagger.internal.Preconditions;

public final class AttributionRequestInputProvider implements Provider3<UserScopedLookup<e200<JsonAttributionRequestInput, Result8<AttributionRequestResponse, EntityList>>>> {
    public static UserScopedLookup<e200<JsonAttributionRequestInput, Result8<AttributionRequestResponse, EntityList>>> provide(UserDatabaseManager repository) {
        return Preconditions.checkNotNull(AttributionDataSources.provideDataSourceLookup(repository));
    }
}
