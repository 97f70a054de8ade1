package unnamed;

import com.twitter.database.schema.TwitterSchema;

public final class SchemaProvider2 implements Provider3<Buildable2<Object>> {
    public static Buildable2<Object> provideSchema(TwitterSchema twitterSchema) {
        return ProviderUtils3.<Buildable2<Object>>nonNull(SchemaFactory.create(twitterSchema));
    }
}
