package unnamed;

/**
 * The default steps of {@link StatefulPresenter}, for presenters that override a step and hand it on to
 * the default.
 */
public final class StatefulPresenterDefaults {
    private StatefulPresenterDefaults() {
    }

    /** The key that the presenter's state is kept under: its own key (its class by default). */
    public static String getStateKey(StatefulPresenter<?> presenter) {
        return presenter.getKey();
    }

    /** The kept state is no longer needed: the presenter releases it. */
    public static void onStateReleased(StatefulPresenter<?> presenter) {
        presenter.release();
    }
}
