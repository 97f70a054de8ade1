/*
 * Adapts a TwitterEditText to FocusChainController.FocusItem. Focus requests and focus listeners
 * go straight to the field, while validity comes from the Boolean stream given to the constructor.
 * The constructor subscribes to that stream once and caches the latest value for isValid, and
 * validityChanges hands out the same shared stream. Call dispose when the tracker is no longer
 * needed, to end the internal subscription.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.widget.TwitterEditText;

import io.reactivex.Observable;

/**
 * A FocusItem wrapper for text fields.
 */

public class FocusTracker implements FocusChainController.FocusItem {

    private final Disposable2 subscription;

    private final Observable<Boolean> focusChanges;

    private final TwitterEditText editText;

    /**
     * Holds the last value seen on the stream: false until the first emission, and unchanged after
     * dispose.
     */
    private boolean focused;

    public FocusTracker(final TwitterEditText editText, final Observable<Boolean> focusChanges) {
        this.editText = editText;
        // share() lets the internal subscription and every validityChanges subscriber use one
        // upstream subscription instead of each starting its own.
        this.focusChanges = focusChanges.share();

        subscription = this.focusChanges.subscribe(this::updateFocused);
    }

    private void updateFocused(Boolean focused) throws Exception {
        this.focused = focused;
    }

    // whether the text field currently has focus
    @Override
    public boolean isFocusCandidate() {
        return editText.hasFocus();
    }

    @Override
    public Observable<Boolean> validityChanges() {
        return focusChanges;
    }

    @Override
    public void setFocusChangeListener(View.OnFocusChangeListener listener) {
        editText.addFocusChangeListener(listener);
    }

    // unsubscribe from validityChanges()
    public void dispose() {
        subscription.dispose();
    }

    @Override
    public boolean isValid() {
        return focused;
    }

    @Override
    public boolean requestFocus() {
        return editText.requestFocus();
    }
}
