/*
 * Wraps the ConstraintLayout found from a given view in a ViewReference, and throws if the lookup
 * returns null.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import dagger.internal.Preconditions;

public final class ConstraintLayoutProvider implements Provider3<ViewReference<ConstraintLayout>> {
    public static ViewReference<ConstraintLayout> create(View view) {
        return Preconditions.checkNotNull(ViewAccessors.findConstraintLayout(view));
    }
}
