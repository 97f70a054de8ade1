/*
 * Picks the profile header's drawable and tint from the scroll position. A scroll fraction of 1 or
 * more gets a fallback tint and a placeholder overlay; anything less clears the tint and shows the
 * banner's display drawable. reset and setBanner change the shared OverlayDrawable first and then
 * call refresh, so the header view follows each overlay change.
 */
package com.twitter.profiles.scrollingheader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import unnamed.ColorIds2;
import unnamed.OverlayDrawable;

public class HeaderBannerController implements HeaderBannerPresenter {
    private final Resources resources;
    private final HeaderColors colors;
    private final OverlayDrawable bannerImage;
    private final HeaderView view;
    private final HeaderTintController tint;

    public HeaderBannerController(Resources resources, HeaderView view, HeaderColors colors,
                                  OverlayDrawable bannerImage, HeaderTintController tint) {
        this.resources = resources;
        this.colors = colors;
        this.bannerImage = bannerImage;
        this.view = view;
        this.tint = tint;
    }

    public static HeaderBannerController create(Resources resources, HeaderView headerView,
                                                HeaderColors colors, OverlayDrawable bannerImage) {
        // The tint controller is bound to the same banner drawable and header view that this
        // controller updates.
        HeaderTintController tintPresenter = HeaderTintController.create(bannerImage, headerView);
        return new HeaderBannerController(resources, headerView, colors, bannerImage,
                tintPresenter);
    }

    /**
     * For example, a fraction of 0.99 keeps the banner, while 1.0 or 1.2 switches to the collapsed
     * look.
     */
    private boolean isFullyScrolled() {
        return view.getScrollFraction() >= 1;
    }

    private void applyDrawable(Drawable drawable) {
        view.setHeaderDrawable(drawable);
    }

    @Override
    public void reset() {
        bannerImage.clearOverlay();
        refresh();
    }

    @Override
    public void refresh() {
        if (isFullyScrolled()) {
            // A fallback color of 0 counts as unset, so the resource color is used instead; any
            // non-zero color passes through unchanged.
            final int fallbackColor = colors.getFallbackColor() != 0 ? colors.getFallbackColor() :
                            resources.getColor(ColorIds2.g);
            tint.apply(fallbackColor,
                    true);
        } else {
            tint.apply(0, false);
        }

        if (isFullyScrolled()) {
            applyDrawable(bannerImage.overlayForColor(colors.getPlaceholderResId()));
        } else {
            applyDrawable(bannerImage.getDisplayDrawable());
        }
    }

    @Override
    public void setBanner(Bitmap bitmap, boolean animate) {
        bannerImage.setOverlay(bitmap, animate);
        refresh();
    }
}
