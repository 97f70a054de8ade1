/*
 * Gates scrolling by direction: negative needs allowPrevious and canGoPrevious, zero or positive
 * needs only canGoNext; allowNext is never read here.
 */
package tv.periscope.android.view;

import android.view.View;

abstract class DirectionalScrollGuard {
    boolean allowPrevious;
    public boolean allowNext;
    View view;

    boolean canScroll(int direction) {
        if (direction < 0)
            return this.allowPrevious && canGoPrevious();
        else
            return canGoNext();
    }

    abstract boolean canGoNext();

    abstract boolean canGoPrevious();
}
