/*
 * Serves typeahead results by pushing each submitted query into a PublishSubject and mapping it
 * through QueryMapper; the latest result is replayed to later subscribers. Recent searches are
 * loaded once from the search source and replayed in the same way. The d() handles of both
 * replayed streams are gathered into one ao6, which a DisposeAction receives when the owner
 * releases. Item updates and errors never emit.
 */
package unnamed;

import android.content.Context;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;
import androidx.annotation.NonNull;

public final class TypeaheadDataSource implements TypeaheadProvider {
    @NonNull
    public final PublishSubject<String> queryRelay;
    @NonNull
    public final TypeaheadDataSourceConfig params;
    @NonNull
    public final cu6<TypeaheadProvider.Result> results;
    @NonNull
    public final cu6<List<String>> recentQueries;

    public static final class TypeaheadDataSourceConfig {
        @NonNull
        public final TypeaheadRequestConfig config;
        @NonNull
        public final Context context;
        @NonNull
        public final TypeaheadSourceType source;

        public TypeaheadDataSourceConfig(@NonNull Context context, @NonNull TypeaheadSourceType source, @NonNull TypeaheadRequestConfig config) {
            this.config = config;
            this.context = context;
            this.source = source;
        }
    }

    public TypeaheadDataSource(@NonNull Context context, @NonNull TypeaheadDataSourceConfig params, @NonNull RecentSearchesSource searchSource, @NonNull ReleaseCompletable appOwner) {
        this.params = params;
        // A PublishSubject passes each query only to the subscribers present at that moment.
        this.queryRelay = PublishSubject.create();
        // flatMap merges each query's results as they arrive, not necessarily in query order, and
        // replay(1) keeps only the most recent one.
        this.results = queryRelay.flatMap(new QueryMapper(this, 2, context)).replay(1);
        // Recent queries are loaded a single time here, not once per submitted query.
        this.recentQueries = searchSource.load(NoValue.INSTANCE).toObservable().replay(1);

        ao6 releaseReplayables = new ao6();
        releaseReplayables.a(results.d());
        releaseReplayables.a(recentQueries.d());
        appOwner.onRelease(new DisposeAction(releaseReplayables, 3));
    }

    @Override
    public final void reset() {
        // nothing to do
    }

    @Override
    public final void submitQuery(@NonNull String searchQuery) {
        // Each call emits one query, and its mapped result appears later on getResults.
        queryRelay.onNext(searchQuery);
    }

    @Override
    @NonNull
    public final Observable<NoValue> observeItemUpdates() {
        // never() neither emits nor completes, so subscribers simply keep waiting.
        return Observable.never();
    }

    @Override
    @NonNull
    public final Observable<String> observeErrors() {
        return Observable.never();
    }

    @Override
    @NonNull
    public final Observable<TypeaheadProvider.Result> getResults() {
        return results;
    }

    @NonNull
    @Override
    public final cu6 getRecentQueries() {
        return recentQueries;
    }
}
