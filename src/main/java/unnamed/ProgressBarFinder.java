/*
 * Gets a progress bar for the given view from ProgressBarModule and rejects a null result with
 * Dagger's Preconditions.checkNotNull.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import dagger.internal.Preconditions;

public final class ProgressBarFinder implements Provider3<ProgressBar> {
    public static ProgressBar findProgressBar(final View content) {
        return Preconditions.checkNotNull(ProgressBarModule.provideProgressBar(content));
    }
}
