/*
 * Supplies the settings request tables that SettingsRequestTables creates from the TwitterSchema,
 * with Dagger's checkNotNull rejecting a null result.
 */
package unnamed;

import com.twitter.database.schema.TwitterSchema;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SchemaProvider implements Provider<ObservableHolder<ConversationsColumns.SettingsRequest>> {

    public static ObservableHolder<ConversationsColumns.SettingsRequest> provideTables(TwitterSchema schema) {
        return Preconditions.checkNotNull(SettingsRequestTables.create(schema));
    }
}
