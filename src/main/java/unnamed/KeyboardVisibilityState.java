package unnamed;

import android.view.View;

/**
 * Keeps track of whether the keyboard is visible or not relative to an {@link View}.
 */
public class KeyboardVisibilityState extends BehaviorValue<Boolean> {
    /**
     * @param keyboardProximityThreshold the height difference in px between the root view and the view
     *                                   above which the keyboard counts as visible.
     */
    public KeyboardVisibilityState(View view, int keyboardProximityThreshold) {
        // The listener is never removed here. The value is re-evaluated on every global layout of
        // the view tree.
        view.getViewTreeObserver()
            .addOnGlobalLayoutListener(() -> checkKeyboardVisible(view, keyboardProximityThreshold));
    }

    private void checkKeyboardVisible(View view, int keyboardProximityThreshold) {
        // With a root of 2000 px, a view of 1400 px and a threshold of 200, the difference is 600,
        // so the keyboard counts as visible.
        setValue(view.getRootView().getHeight() - view.getHeight() > keyboardProximityThreshold);
    }

    public boolean isKeyboardVisible() {
        // False until the first layout pass sets a value.
        return getValueOr(false);
    }
}
