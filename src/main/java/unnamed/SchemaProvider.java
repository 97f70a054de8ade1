package unnamed;

import com.twitter.database.schema.TwitterSchema;
import dagger.internal.Preconditions;

public final class SchemaProvider implements Provider2<ObservableHolder<ConversationsColumns.SettingsRequest>> {

    /**
     * The tables go through checkNotNull, so a null result is rejected here.
     */
    public static ObservableHolder<ConversationsColumns.SettingsRequest> provideTables(TwitterSchema schema) {
        return Preconditions.checkNotNull(SettingsRequestTables.create(schema));
    }
}
