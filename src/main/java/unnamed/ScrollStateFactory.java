package unnamed;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollStateFactory implements Provider3<ScrollFadeController> {
    /**
     * Builds a scroll fade controller for the given root and scroll view.
     */
    public static ScrollFadeController create(View root, ScrollView scrollView) {
        return ProviderUtils3.of(GuestServiceModule.createScrollFadeController(root, scrollView));
    }
}
