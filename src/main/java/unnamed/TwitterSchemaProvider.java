/*
 * Supplies a card descriptor builder store built from the database schema; Dagger's check throws
 * if the factory returns null.
 */
package unnamed;

import com.twitter.database.schema.TwitterSchema;
import dagger.internal.Preconditions;

public final class TwitterSchemaProvider implements Provider3<Buildable2<CardDescriptor.Builder>> {
    public static Buildable2<CardDescriptor.Builder> provideSchemaStore(TwitterSchema twitterSchema) {
        return Preconditions.checkNotNullFromProvides(SchemaStoreFactory.create(twitterSchema));
    }
}
