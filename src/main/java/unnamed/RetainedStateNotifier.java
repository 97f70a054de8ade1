package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the state of a screen's presenters across the recreation of its view (a configuration change):
 * the screen's retained graph holds it, and a presenter that subscribes is handed the state that the
 * presenter under its key before it (the one of the view made before) saves. The state lives as long as
 * the retained graph; a presenter's subscription, disposed, lets its state go.
 */
public class RetainedStateNotifier implements StateNotifier {
    private final Map<String, StatefulPresenter<?>> presenters = new HashMap<>();

    @Override
    public synchronized Disposable subscribeAll(StatefulPresenter<?> statefulPresenter) {
        final String key = statefulPresenter.getStateKey();
        final StatefulPresenter<?> previous = presenters.put(key, statefulPresenter);
        if (previous != null) {
            restore(statefulPresenter, previous.saveState());
        }
        return Disposables.fromAction(() -> release(key, statefulPresenter));
    }

    @Override
    public Disposable subscribeTo(StatefulPresenter<?> statefulPresenter, boolean flag) {
        return subscribeAll(statefulPresenter);
    }

    /** A presenter's state is kept; any other value has none that is kept here. */
    @Override
    public <T> Disposable emitValue(T value) {
        return value instanceof StatefulPresenter ? subscribeAll((StatefulPresenter<?>) value) : Disposables.disposed();
    }

    @Override
    public <T> Disposable emitValueWithFlag(T value, boolean flag) {
        return emitValue(value);
    }

    @SuppressWarnings("unchecked")
    private static <S> void restore(StatefulPresenter<S> presenter, Object state) {
        presenter.restoreState((S) state);
    }

    private synchronized void release(String key, StatefulPresenter<?> presenter) {
        if (presenters.get(key) == presenter) {
            presenters.remove(key);
            presenter.onStateReleased();
        }
    }
}
