/*
 * Keeps one value and saves or restores it for a stateful presenter registry under a string key;
 * restore writes into the held value rather than replacing it, and release unregisters this
 * holder.
 */
package unnamed;

import com.twitter.savedstate.SavedState;

public class SavedStateHolder<T> implements StatefulPresenter<SavedState<T>> {

    private final T value;
    private final Mapper2<T, SavedState<T>> saver;
    private final String key;

    public SavedStateHolder(T value) {
        // The value must be non-null, since getClass is called on it; its runtime class name
        // becomes the key.
        this(value, SavedState.from(value), value.getClass().getName());
    }

    public SavedStateHolder(T value, Mapper2<T, SavedState<T>> saver, String key) {
        this.value = value;
        this.saver = saver;
        this.key = key;
    }

    @Override
    public SavedState<T> save() {
        return saver.apply(value);
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void restore(SavedState<T> saveState) {
        saveState.restoreState(value);
    }

    @Override
    public void release() {
        StatefulPresenterRegistry.unregister(this);
    }
}
