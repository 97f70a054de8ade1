package unnamed;

import com.twitter.database.schema.TwitterSchema;

public final class TwitterSchemaProvider2 implements Provider3<ObservableStore<SchemaTable.Row>> {
    /**
     * Returns the store SchemaModule builds for the schema, after ProviderUtils3's null check.
     */
    public static ObservableStore<SchemaTable.Row> provide(TwitterSchema twitterSchema) {
        return ProviderUtils3.checkNotNull(SchemaModule.provideStore(twitterSchema));
    }
}
