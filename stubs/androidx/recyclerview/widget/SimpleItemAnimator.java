// Stand-in for AndroidX recyclerview (androidx.recyclerview:recyclerview): SimpleItemAnimator.
package androidx.recyclerview.widget;

/**
 * Only stores the flag; nothing in this stub reads it.
 */
public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    private boolean mSupportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }
}
