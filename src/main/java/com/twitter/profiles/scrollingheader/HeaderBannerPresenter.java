package com.twitter.profiles.scrollingheader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Presents the Profile banner image behind the scrolling header.
 */
public interface HeaderBannerPresenter {
    /**
     * The controller treats a scroll fraction of 1 or more as fully scrolled.
     */
    interface HeaderView {
        void setHeaderDrawable(Drawable overlayForColor);

        void invalidate();

        float getScrollFraction();
    }

    /**
     * A fallback color of 0 counts as unset, and the controller then uses a resource color.
     */
    interface HeaderColors {
        int getFallbackColor();

        int getPlaceholderResId();
    }

    /**
     * Clears the banner overlay and refreshes the header.
     */
    void reset();

    /**
     * Recomputes tint and drawable from the current scroll fraction.
     */
    void refresh();

    void setBanner(Bitmap bitmap, boolean animate);
}
