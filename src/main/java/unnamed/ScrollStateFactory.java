/*
 * Builds the scroll fade controller for a root view and its scroll view through
 * GuestServiceModule, and rejects a null result.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import dagger.internal.Preconditions;

public final class ScrollStateFactory implements Provider3<ScrollFadeController> {
    public static ScrollFadeController create(View root, ScrollView scrollView) {
        return Preconditions.checkNotNull(GuestServiceModule.createScrollFadeController(root, scrollView));
    }
}
