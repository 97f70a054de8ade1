/*
 * Loads Tweet2 rows for a set of status group ids. It builds a content query whose selection
 * matches status_groups_ref_id against the ids, asks the wrapped data source for the rows, and
 * turns the resulting list into a map. The map is keyed by each row's created-at time, not by the
 * requested ids. Closing this loader closes the wrapped source.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

@Deprecated
public class StatusGroupLoader implements DataSource3<Iterable<Long>, Map<Long, Tweet2>> {

  private final DataSource3<QueryRequest, ItemList4<Tweet2>> delegate;

  public static StatusGroupLoader create(Context context, SchemaSession db) {
    return new StatusGroupLoader(ResourceLoader.forOptional(context.getContentResolver(), new TableModelReader<>(db, StatusGroupsTable.class, Tweet2.class)));
  }

  public StatusGroupLoader(final DataSource3<QueryRequest, ItemList4<Tweet2>> delegate) {
    this.delegate = delegate;
  }

  QueryRequest buildQuery(Iterable<Long> ids) {
    return new QueryRequest.Builder()
        .setUri(TimelineEvent2.Entries.CONTENT_URI)
        .setProjection(StatusProjection.projectionColumns)
        .setSelection("status_groups_ref_id" + DatabaseHelper2.toSqlInList(ids))
        .build();
  }

  @Override
  public io.reactivex.Observable<Map<Long, Tweet2>> load(Iterable<Long> queryParams) {
    return delegate.load(buildQuery(queryParams))
        .map(StatusGroupLoader::toMap);
  }

  private static Map<Long, Tweet2> toMap(ItemList4<Tweet2> members) throws Exception {
    Map<Long, Tweet2> ret = MapChecks.indexBy(members, StatusGroupLoader::idOf);
    // The list is closed only after indexing, because indexBy reads from it; if indexBy throws,
    // the list is not closed here.
    members.close();
    return ret;
  }

  private static Long idOf(Tweet2 org) {
    return org.getCreatedAtMillis();
  }

  @Override
  public void close() throws IOException {
    delegate.close();
  }

  @Override
  public DataSource3 withMapping(Transformer3 task) {
    return DataSourceWrappers.withMapping(this, task);
  }

  @Override
  public DataSource3 withLifecycle(ViewLifecycle2 viewLifecycle, boolean releaseOnFinalized) {
    return DataSourceWrappers.withLifecycle(this, viewLifecycle, releaseOnFinalized);
  }

  @Override
  public DataSource3 withReleaseCompletable(CompletableAction task) {
    return DataSourceWrappers.withReleaseCompletable(this, task);
  }
}
