/*
 * Holds the reactive state shared by media presenters: subclasses push into the media, loading,
 * ready and completion subjects, and callers read them back through the observe methods. The
 * loading, ready and completion streams drop consecutive repeats, while the media stream passes
 * every pair through. The completed flag is separate from completionSubject, so markCompleted sets
 * the flag without emitting anything.
 */
package unnamed;

import android.content.Context;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseMediaPresenter<C, T> implements MediaPresenter<C, T> {
    protected final RequestProvider<Long, Optional<T>> cache;
    protected final Context context;
    protected final CompositeDisposable disposables;
    protected final BehaviorSubject<SafePair<C, T>> mediaSubject;
    protected final BehaviorSubject<Boolean> loadingSubject;
    protected final BehaviorSubject<Boolean> readySubject;
    protected final PublishSubject<Boolean> completionSubject;
    protected final Toaster loader;
    protected boolean completed;

    protected BaseMediaPresenter(Context context, Toaster loader,
            RequestProvider<Long, Optional<T>> cache) {
        this.context = context;
        this.loader = loader;
        this.cache = cache;

        mediaSubject = BehaviorSubject.create();
        loadingSubject = BehaviorSubject.create();
        // Ready starts at false, so a new subscriber gets false at once, while loading and media
        // replay nothing until a first value is pushed.
        readySubject = BehaviorSubject.createDefault(false);
        completionSubject = PublishSubject.create();
        disposables = new CompositeDisposable();
    }

    @Override
    public void markCompleted() {
        completed = true;
    }

    @Override
    public io.reactivex.Observable<Boolean> observeLoading() {
        return loadingSubject.distinctUntilChanged();
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public io.reactivex.Observable<Boolean> observeCompletion() {
        return completionSubject.distinctUntilChanged();
    }

    @Override
    public io.reactivex.Observable<SafePair<C, T>> observeMedia() {
        return mediaSubject;
    }

    @Override
    public io.reactivex.Observable<Boolean> observeReady() {
        return readySubject.distinctUntilChanged();
    }
}
