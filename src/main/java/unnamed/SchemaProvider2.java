/*
 * Static provider that builds a Buildable2 from the given schema through SchemaFactory and rejects
 * a null result with checkNotNull.
 */
package unnamed;

import com.twitter.database.schema.TwitterSchema;
import dagger.internal.Preconditions;

public final class SchemaProvider2 implements Provider3<Buildable2<Object>> {
    public static Buildable2<Object> provideSchema(TwitterSchema twitterSchema) {
        return Preconditions.<Buildable2<Object>>checkNotNull(SchemaFactory.create(twitterSchema));
    }
}
