/*
 * Turns text typed into an input view into a stream of typeahead results and renders each result
 * back onto that input. Each distinct text, starting with the current one, starts a lookup, and
 * switchOnNext drops the previous lookup when new text arrives. The result stream is shared and
 * subscribed once in the constructor until the completable completes, and getResults exposes that
 * same stream.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class TypeaheadPresenter {
    private final DataSource<String, TypedKey2> typeaheadSource;
    private final TextInputView queryInput;
    private final Observable<TypedKey2> results;
    private final Scheduler scheduler;

    public TypeaheadPresenter(DataSource<String, TypedKey2> typeaheadSource,
                              TextInputView queryInput,
                              CompletableAction completable) {
        this(
                typeaheadSource,
                queryInput,
                new DefaultRequestSource(Schedulers.background()),
                Schedulers2.mainThread(),
                Schedulers.background(),
                completable);
    }

    public TypeaheadPresenter(DataSource<String, TypedKey2> typeaheadSource,
                              TextInputView queryInput,
                              RequestSource requestSource,
                              CompletableAction completable) {
        this(
                typeaheadSource,
                queryInput,
                requestSource,
                Schedulers2.mainThread(),
                Schedulers.background(),
                completable);
    }

    public TypeaheadPresenter(DataSource<String, TypedKey2> typeaheadSource,
                              TextInputView queryInput,
                              RequestSource requestSource,
                              Scheduler observeScheduler,
                              Scheduler scheduler,
                              CompletableAction completable) {
        this.typeaheadSource = typeaheadSource;
        this.queryInput = queryInput;
        this.scheduler = scheduler;

        // startWith seeds the current text, so a lookup runs before any typing. The first
        // distinctUntilChanged skips repeated identical strings, and the second skips consecutive
        // equal results.
        results = Observable.switchOnNext(queryInput.textChanges().startWith(queryInput.getText().toString())
                .map(CharSequence::toString)
                .distinctUntilChanged()
                .map(s -> suggestionsFor(requestSource, s)))
                .distinctUntilChanged()
                .compose(RxTransformers.sharedResults())
                .observeOn(observeScheduler);

        // The shorter constructors observe on Schedulers2.mainThread() and delay on
        // Schedulers.background().
        completable.onCompleteRun(
                results.subscribe(this::render)
                        ::dispose);
    }

    // type 1 marks a pending lookup
    private static boolean isNotLoading(TypedKey2 result) throws Exception {
        return result.type != 1;
    }

    private Observable suggestionsFor(RequestSource requestSource, String s) throws Exception {
        return searchFor(s)
                .flatMap(requestSource::request)
                .startWith(new TypedKey2(0));
    }

    public Observable<TypedKey2> searchFor(CharSequence query) {
        if (StringUtilsKt.isNotEmpty(query)) {
            // For non-empty text, a type 1 result comes after 250 ms, and the stream ends at the
            // first result whose type is not 1. For example, a fetch that answers in 100 ms ends
            // the lookup before the 250 ms marker appears.
            return Observable.just(new TypedKey2(1))
                    .delay(250L, TimeUnit.MILLISECONDS, scheduler)
                    .mergeWith(typeaheadSource.fetch(query.toString())
                    ).takeUntil(yn -> isNotLoading(yn));
        } else {
            // Empty text skips the source and gives a single type 0 result.
            return Observable.just(new TypedKey2(0));
        }
    }

    public Observable<TypedKey2> getResults() {
        return results;
    }

    public void render(TypedKey2 result) {
        ValidationResponses.applyValidation(result, queryInput);
    }
}
