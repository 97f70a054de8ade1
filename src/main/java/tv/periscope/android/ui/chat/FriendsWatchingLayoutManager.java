/*
 * Lays out a horizontal row with no bottom padding and a top padding that vertically centres a
 * band reservedSpace pixels tall.
 */
package tv.periscope.android.ui.chat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FriendsWatchingLayoutManager extends LinearLayoutManager {
    private final float reservedSpace;

    public FriendsWatchingLayoutManager(Context context, boolean reverseLayout, float reservedSpace) {
        super(context, LinearLayoutManager.HORIZONTAL, reverseLayout);
        this.reservedSpace = reservedSpace;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public int getPaddingBottom() {
        return 0;
    }

    @Override
    public int getPaddingTop() {
        // Example: height 100 and reservedSpace 40 give a top padding of (100 - 40) / 2 = 30,
        // truncated to an int.
        return (int) ((getHeight() - this.reservedSpace) / 2.0f);
    }
}
