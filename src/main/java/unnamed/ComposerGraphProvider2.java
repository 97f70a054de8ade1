package unnamed;

import dagger.internal.Preconditions;

public final class ComposerGraphProvider2 implements qag<ViewBinder7<?, ?>> {

    /**
     * Returns the draft card binder after passing it through Preconditions.checkNotNullFromProvides.
     */
    public static ViewBinder7<?, ?> provideDraftCardViewBinder() {
        return Preconditions.checkNotNullFromProvides(DraftCardBindings.provideDraftCardViewBinder());
    }
}
