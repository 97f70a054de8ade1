/*
 * Builds a data source from strings to lists of table schemas for the given schema through
 * SchemaCacheFactory.
 */
package unnamed;

import com.twitter.database.schema.TwitterSchema;

import java.util.List;

public final class SchemaTableMapProvider {

  public static DataSource<String, List<TableSchema>> provideTableMap(TwitterSchema twitterSchema) {
    return SchemaCacheFactory.createCacheMap(twitterSchema);
  }
}
