package unnamed;

import android.os.Bundle;

/**
 * Loads data once through fetchData() and keeps it in `value`. Later calls of execute() do nothing
 * once the data has been fetched. The fetched flag and the value are saved to and restored from a Bundle.
 */

public abstract class CachedValueLoader<T> implements Stateful {
    protected T value;
    protected boolean fetched = false;

    /**
     * Fetches the data; called at most once from execute().
     */
    protected abstract void fetchData();

    /**
     * Method for creating a serializer for the value type.
     */
    protected abstract Serializer2<T> createSerializer();

    @Override
    public final void execute() {
        if (fetched) {
            return;
        }
        // Set before fetchData(), so a reentrant call returns early and a throwing fetch is not
        // retried.
        fetched = true;
        fetchData();
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("state_fetched", fetched);
        IntentExtras.putBundleSerializable(bundle, "state_data", value, createSerializer());
        return bundle;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // A null bundle leaves the current fetched flag and value as they are.
        if (bundle == null) {
            return;
        }
        // A missing key reads as false, so execute() fetches again after the restore.
        this.fetched = bundle.getBoolean("state_fetched");
        this.value = IntentExtras.getBundleSerializable(bundle, "state_data", createSerializer());
    }
}
