/*
 * Loads participant rows through a sort-configured reactive query on the participants table and
 * regroups them for the current user into a map keyed by string. load runs the query on the IO
 * scheduler, groups the resulting list, and delivers the map on the main scheduler. The remaining
 * interface methods hand this source to DataSources helpers for lifecycle binding, mapping,
 * caching, write-through and filtering.
 */
package unnamed;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.util.user.UserIdentifier;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Data source that loads participants and groups them for the current user.
 */
public class UserGroupedSource implements DataSource<ConstantFunction, Map<String, List<Participant>>> {

    private final UserIdentifier userIdentifier;
    private final DataSource<ConstantFunction, List<Participant>> mapSource;

    public UserGroupedSource(TwitterSchema schema, UserIdentifier userIdentifier) {
        this.userIdentifier = userIdentifier;
        // The underlying query source is built once per instance, and every load reuses it.
        this.mapSource = buildSource(schema);
    }

    private static DataSource<ConstantFunction, List<Participant>> buildSource(TwitterSchema schema) {
        return QueryConfiguratorKt.wrapSingleWithConfigurator(
                new ReactiveListQuery<>(schema.getTable(ParticipantsTable.class).getReader(), new ParticipantMapper()),
                new SortOrderProvider());
    }

    private Map<String, List<Participant>> groupByUser(List<Participant> data) {
        // Indexes the whole list first, then selects the grouping for this user's id.
        return ParticipantGrouping.forUser(ParticipantGrouping.index(data), userIdentifier.getId());
    }

    @Override
    public SinkableObservable<Map<String, List<Participant>>> asTransform(ViewLifecycle2 lifecycle) {
        return DataSources.bindLifecycle(this, lifecycle);
    }

    @Override
    public Single<Map<String, List<Participant>>> load(final ConstantFunction input) {
        final UserGroupedSource source = this;
        // subscribeOn moves the query onto the IO scheduler, and the map step follows on that same
        // thread. observeOn switches threads only for delivery, so grouping finishes before the
        // hop to main.
        return mapSource.load(input)
                        .subscribeOn(Schedulers.io())
                        .map(list -> source.groupByUser(list))
                        .observeOn(Schedulers2.main());
    }

    @Override
    public void close() throws IOException {
        // close hands this source to EmptyWriter.writeTo.
        EmptyWriter.writeTo(this);
    }

    @Override public DataSource compose(Transformer3 transform) {
        return DataSources.map2(this, transform);
    }

    @Override public DataSource3 apply(DataSource3 binder, SourceOptions adapter) {
        return DataSources.cache(this, binder, adapter);
    }

    @Override public DataSource lift(SourceDecorator box) {
        return DataSources.writeThrough(this, box);
    }

    @Override public SinkableObservable bind(Transformer3 filter) {
        return DataSources.filter2(this, filter);
    }

}
