package unnamed;

import com.twitter.database.schema.TwitterSchema;
import dagger.internal.Preconditions;

public final class TwitterSchemaProvider2 implements Provider3<ObservableStore<SchemaTable.Row>> {
    /**
     * Returns the store SchemaModule builds for the schema, after Preconditions.checkNotNull.
     */
    public static ObservableStore<SchemaTable.Row> provide(TwitterSchema twitterSchema) {
        return Preconditions.checkNotNull(SchemaModule.provideStore(twitterSchema));
    }
}
