package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ComposerGraphProvider2 implements Factory<ViewBinder7<?, ?>> {

    /**
     * Returns the draft card binder after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static ViewBinder7<?, ?> provideDraftCardViewBinder() {
        return Preconditions.checkNotNullFromProvides(DraftCardBindings.provideDraftCardViewBinder());
    }
}
