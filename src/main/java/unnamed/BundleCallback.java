package unnamed;

import android.os.Bundle;

/**
 * A {@link StatefulPresenter} that keeps its state in a Bundle: the owner's save hands it a new
 * Bundle to fill, its restore hands the kept Bundle back. The presenters name the two steps
 * differently; each name hands on to the next, so a presenter overrides the one it names.
 */
public interface BundleCallback extends StatefulPresenter<Bundle> {

    @Override
    default Bundle save() {
        Bundle bundle = new Bundle();
        onSave(bundle);
        return bundle;
    }

    default void onSave(Bundle bundle) {
        onSaveState(bundle);
    }

    default void onSaveState(Bundle bundle) {
        saveState(bundle);
    }

    default void saveState(Bundle bundle) {
        save(bundle);
    }

    default void save(Bundle bundle) {
    }

    @Override
    default void restore(Bundle bundle) {
        onRestore(bundle);
    }

    default void onRestore(Bundle bundle) {
        onRestoreState(bundle);
    }

    default void onRestoreState(Bundle bundle) {
    }
}
