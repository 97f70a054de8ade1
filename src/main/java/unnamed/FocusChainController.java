/*
 * Drives a single action button from a list of focusable input items, so that the button either
 * moves focus to the next item that needs attention or runs a listener the caller supplies.
 * setItems attaches a focus listener to each item and merges every item's validity stream into one
 * subscription. Each focus gain and each validity change re-runs refreshButtons, which pushes the
 * click listener, label and enabled state out through Callbacks. The subscriptions are held in a
 * CompositeDisposable that is disposed once the completable given to the constructor completes.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FocusChainController {

    public static interface Callbacks {
        void setButtonEnabled(boolean enabled);
        void setButtonClickListener(View.OnClickListener listener);
        void setButtonLabel(CharSequence text);
    }

    public static interface FocusItem {
        boolean isFocusCandidate();
        io.reactivex.Observable<Boolean> validityChanges();
        boolean isValid();
        void setFocusChangeListener(View.OnFocusChangeListener listener);
        boolean requestFocus();
    }
    private final Callbacks callbacks;
    /**
     * Internal listener used while another item is still invalid; it advances focus rather than
     * running the caller's action.
     */
    private final View.OnClickListener nextClickListener = new ClickHandler();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Tracks the current merged subscription so a later setItems can drop it.
     */
    private Disposable itemsDisposable;

    private List<FocusItem> items = ActionList.empty();
    private View.OnClickListener clickListener;
    private CharSequence nextLabel = "";
    private CharSequence fallbackLabel = "";

    public FocusChainController(Callbacks callbacks, CompletableAction appVisibilityTracking) {
        this.callbacks = callbacks;
        // Disposes all validity subscriptions once appVisibilityTracking completes.
        appVisibilityTracking.onCompleteRun(disposables::dispose);
    }

    /**
     * Returns the first item that is a focus candidate, or null when the list is empty or no item
     * qualifies.
     */
    private FocusItem findFirstValidItem() {
        for (FocusItem item : this.items) {
            if (item.isFocusCandidate()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Scans circularly from just after the given item and returns the first item whose isValid()
     * is false, never the given item itself; with three items and origin index 1 it checks index
     * 2, then index 0. Returns null when every other item is valid or the list holds one item.
     */
    private FocusItem findNextValidItem(FocusItem focusItem) {
        int nextIndex;
        int originIndex = this.items.indexOf(focusItem);
        for (nextIndex = originIndex + 1; nextIndex < this.items.size() + originIndex; nextIndex++) {
            FocusItem fi = this.items.get(nextIndex % this.items.size());
            if (!fi.isValid()) {
                return fi;
            }
        }
        return null;
    }

    /**
     * Leaves the button untouched when no item is a focus candidate. If another item is still
     * invalid, the button advances focus and shows nextLabel; otherwise it runs the caller's
     * listener and shows fallbackLabel. The enabled state follows only the first candidate's
     * validity.
     */
    private void refreshButtons() {
        FocusItem firstFocusItem = findFirstValidItem();
        if (firstFocusItem == null) {
            return;
        }
        if (findNextValidItem(firstFocusItem) != null) {
            this.callbacks.setButtonClickListener(this.nextClickListener);
            this.callbacks.setButtonLabel(this.nextLabel);
        } else {
            this.callbacks.setButtonClickListener(this.clickListener);
            this.callbacks.setButtonLabel(this.fallbackLabel);
        }
        this.callbacks.setButtonEnabled(firstFocusItem.isValid());
    }

    private void onItemFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            refreshButtons();
        }
    }

    private void onItemValidityChanged(Boolean isValid) throws Exception {
        refreshButtons();
    }

    public void setButtonLabels(CharSequence nextLabel, CharSequence placeholderLabel) {
        this.nextLabel = nextLabel;
        this.fallbackLabel = placeholderLabel;
        refreshButtons();
    }

    /**
     * Stores the listener without refreshing; it takes effect at the next refresh.
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Removing the old subscription from the CompositeDisposable also disposes it, so the previous
     * list stops triggering refreshes.
     */
    public void setItems(List<FocusItem> items) {
        this.items = items;
        List<io.reactivex.Observable<Boolean>> observables = new ArrayList<>();
        for (FocusItem item : this.items) {
            item.setFocusChangeListener((view, hasFocus) -> onItemFocusChanged(view, hasFocus));
            observables.add(item.validityChanges());
        }
        if (this.itemsDisposable != null) {
            this.disposables.remove(this.itemsDisposable);
        }
        this.itemsDisposable = io.reactivex.Observable.merge(observables).subscribe(isValid -> onItemValidityChanged(isValid));
        this.disposables.add(this.itemsDisposable);
        refreshButtons();
    }
    /**
     * Moves focus to the next invalid item after the first candidate and does nothing when there
     * is none.
     */
    private class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            FocusItem firstFocusItem = FocusChainController.this.findFirstValidItem();
            if (firstFocusItem == null) {
                return;
            }
            FocusItem nextFocusItem = FocusChainController.this.findNextValidItem(firstFocusItem);
            if (nextFocusItem != null) {
                nextFocusItem.requestFocus();
            }
        }
    }
}
