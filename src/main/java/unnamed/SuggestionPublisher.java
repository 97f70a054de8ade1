package unnamed;

import com.twitter.ui.autocomplete.SuggestionFilter;
import io.reactivex.subjects.PublishSubject;

/**
 * Receives autocomplete results and republishes them as a stream.
 */
public class SuggestionPublisher implements SuggestionFilter.FilterResultListener<SuggestionQuery, TimestampSource2> {

    private final PublishSubject<ItemList4<TimestampSource2>> subject;
    {
        subject = PublishSubject.create();
    }

    @Override
    public void publish(SuggestionQuery query, ItemList4<TimestampSource2> results) {
        // The query is not forwarded; subscribers see only the result lists, in the order publish
        // is called.
        this.subject.onNext(results);
    }

    /**
     * Returns the stream of result lists published by this subject.
     */
    public io.reactivex.Observable<ItemList4<TimestampSource2>> getResults() {
        return this.subject;
    }
}
