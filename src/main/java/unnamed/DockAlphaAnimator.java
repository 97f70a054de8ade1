package unnamed;

import android.view.ViewGroup;

public class DockAlphaAnimator extends DockAnimatorBase {

    /** The target alpha value of the animation */
    private final float targetAlpha;

    /** The alpha value set by {@link #onDock()} */
    private final float originalAlpha;

    /**
     * Constructor for the animation
     *
     * @param dockProvider The {@link DockProvider} that provides the root view to use.
     * @param originalAlpha The alpha value set by {@link #onDock()}.
     * @param targetAlpha The target alpha value of the animation.
     */
    DockAlphaAnimator(final DockProvider dockProvider,
                       final float originalAlpha,
                       final float targetAlpha) {
        super(dockProvider);
        this.originalAlpha = originalAlpha;
        this.targetAlpha = targetAlpha;
    }

    private void applyAlpha(ViewGroup mainView) {
        // Sets targetAlpha directly on the view, the same value the animation moves toward.
        mainView.setAlpha(targetAlpha);
    }

    @Override
    public androidx.core.view.ViewPropertyAnimatorCompat createAnimation() {

        final ViewGroup mainView = dockProvider.getDockParent().getView();

        // Animates the dock parent's view toward targetAlpha with DockInterpolator and passes 300L
        // to setDuration.
        return androidx.core.view.ViewCompat.animate(mainView)
                .withLayer()
                .alpha(targetAlpha)
                .withEndAction(() -> applyAlpha(mainView))
                .setInterpolator(new DockInterpolator())
                .setDuration(300L);
    }

    @Override
    public void onDock() {
        // Resets the view to originalAlpha so the next animation starts from a known value.
        dockProvider.getDockParent().getView().setAlpha(originalAlpha);
    }
}
