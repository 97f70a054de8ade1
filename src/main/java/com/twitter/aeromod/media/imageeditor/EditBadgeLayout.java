/*
 * Frame layout for the image editor. When alt text is on by default, each layout pass moves the
 * badge view so it sits over the drawn image rather than the empty area around it in the image
 * view, and clears the footer. The three child views are looked up after inflation, and all three
 * must exist.
 */
package com.twitter.aeromod.media.imageeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.twitter.aeromod.media.stickers.StickerFilteredImageView;

import unnamed.AltTextFeatures;
import unnamed.AndroidIds;
import unnamed.Size3;

public class EditBadgeLayout extends FrameLayout {
	private StickerFilteredImageView filteredImage;

    private View badgeView;

    private View footerView;


    public EditBadgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditBadgeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.filteredImage = (StickerFilteredImageView)findViewById(AndroidIds.filtered_image);
        this.badgeView = findViewById(AndroidIds.edit_badge);
        this.footerView = findViewById(AndroidIds.footer);

        // Failing here at inflation keeps onLayout from dereferencing a missing child later.
        if (this.filteredImage == null || this.badgeView == null || this.footerView == null) {
            throw new RuntimeException("Required view is null");
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (AltTextFeatures.isAltTextOnByDefaultEnabled()) {
            // Keep the badge inside the visible image bounds and above the footer.
            Size3 imageSize = this.filteredImage.getOrientedImageSize();
            // Half of the view's width not covered by the image; for example, a measured width of
            // 1080 with an image width of 900 gives 90.
            int imageSideMargin = (this.filteredImage.getMeasuredWidth() - imageSize.getWidthPixels()) / 2;
            int imageBottomMargin = (this.filteredImage.getMeasuredHeight() - imageSize.getHeightPixels()) / 2;
            int footerHeight = this.footerView.getMeasuredHeight();
            boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            MarginLayoutParams layoutParams = (MarginLayoutParams)this.badgeView.getLayoutParams();
            // The side margin goes on the start edge, which is left in LTR and right in RTL; the
            // bottom margin is the larger of the image's bottom gap and the footer height.
            layoutParams.setMargins(isRtl ? 0 : imageSideMargin, 0, isRtl ? imageSideMargin : 0, Math.max(imageBottomMargin, footerHeight));
        }

        // Margins are set before super.onLayout so the children are placed with them in this same
        // pass.
        super.onLayout(changed, left, top, right, bottom);
    }
}
