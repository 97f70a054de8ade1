/*
 * Builds a string-keyed data source of query-row lists. It wraps a reactive list query over the
 * ItemMetadata table reader, hydrated by ItemHydrator, with a QueryFactory configurator.
 */
package unnamed;

import com.twitter.database.schema.TwitterSchema;

import java.util.List;

public final class SchemaCacheFactory {
    @androidx.annotation.NonNull
    public static DataSource<String, List<QueryRow>> createCacheMap(@androidx.annotation.NonNull TwitterSchema twitterSchema) {
        return QueryConfiguratorKt.wrapSingleWithConfigurator(
                new ReactiveListQuery<>(twitterSchema.getTable(ItemMetadata.class).getReader(), new ItemHydrator()),
                new QueryFactory()
        );
    }
}
