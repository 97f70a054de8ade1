package unnamed;

public final class ComposerGraphProvider2 implements qag<ViewBinder7<?, ?>> {

    /**
     * Returns the draft card binder after passing it through zss.d.
     */
    public static ViewBinder7<?, ?> provideDraftCardViewBinder() {
        return zss.d(DraftCardBindings.provideDraftCardViewBinder());
    }
}
