package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * The end of a scope (a view, a retained graph, a binding): a Completable that completes when the
 * scope is released. Parts that live in the scope hand it the actions that clean them up.
 */
public class ReleaseCompletable extends CompletableAction {

    private final Completable completable;

    public ReleaseCompletable(CompletableSource completable) {
        this.completable = Completable.wrap(completable);
    }

    public static ReleaseCompletable fromCompletable(CompletableSource completable) {
        return new ReleaseCompletable(completable);
    }

    /** The release as a Completable. */
    public Completable asCompletable() {
        return completable;
    }

    public Completable completable() {
        return completable;
    }

    @Override
    public Completable getCompletable() {
        return completable;
    }

    /** Runs action once, when the scope is released. */
    public void onCompleteRun(Action action) {
        completable.subscribe(action);
    }

    public void onRelease(Action action) {
        onCompleteRun(action);
    }

    public void doOnRelease(Action action) {
        onCompleteRun(action);
    }

    public void onComplete(Action action) {
        onCompleteRun(action);
    }

    public void addReleaseAction(Action action) {
        onCompleteRun(action);
    }

    public void b(Action action) {
        onCompleteRun(action);
    }

    public void subscribe(Action action) {
        onCompleteRun(action);
    }

    /** Disposes disposable when the scope is released. */
    public void subscribe(Disposable disposable) {
        onCompleteRun(disposable::dispose);
    }
}
