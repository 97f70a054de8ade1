/*
 * When run, restores the saved Bundle into the view model's store; the ActionContext goes unused.
 * getType always reports 1.
 */
package unnamed;

import android.os.Bundle;

final class SavedStateAction implements Action {
    final SavedStateViewModel viewModel;
    final Bundle savedState;

    SavedStateAction(SavedStateViewModel viewModel, Bundle savedState) {
        this.viewModel = viewModel;
        this.savedState = savedState;
    }

    @Override
    public final void run(ActionContext context) {
        viewModel.store.restore(savedState);
    }

    @Override
    public final int getType() {
        return 1;
    }
}
