/*
 * A ViewGroup that holds at most one lazily added media image child, an optional drawable painted
 * over the children, and a progress bar slot, each owned by a private holder. The group's height
 * follows its width through the aspect ratio. onLayout hands the same bounds to each holder, and
 * each centers or stretches its element. Adding the image or the drawable asks the progress bar
 * holder to come to the front.
 */
package com.twitter.media.ui.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.twitter.media.ui.fresco.FrescoMediaImageView;

import unnamed.AttrIds6;
import unnamed.IconResources5;
import unnamed.ImageRequest;
import unnamed.Preconditions2;
import unnamed.ResourceProvider;

public class PlayerView extends ViewGroup {
    /**
     * Each holder tracks a single element and does nothing while that element is null.
     */
    private final ProgressBarHolder progressBarHolder = new ProgressBarHolder();
    private final MediaImageHolder mediaImageHolder = new MediaImageHolder();
    private final DrawableHolder drawableHolder = new DrawableHolder();
    /**
     * The default 1.0 makes the view square until setAspectRatio is called.
     */
    private float aspectRatio = 1.0f;
    private final int placeholderResId;
    private final Drawable placeholder;
    private final int progressBarStyle;

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        // ViewGroups set the will-not-draw flag by default; clearing it marks this group as one
        // that draws.
        setWillNotDraw(false);
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, AttrIds6.PLAYER_VIEW_ATTRS, defaultStyle, 0);
        try {
            // Uses ICON_SMALL when the attribute is absent; progressBarStyle below is fixed rather
            // than read from attributes.
            placeholderResId = ta.getResourceId(
                    AttrIds6.PLAYER_VIEW_ICON, IconResources5.ICON_SMALL);
            progressBarStyle = android.R.attr.progressBarStyleLarge;
            placeholder = Preconditions2.checkNotNull(ta.getDrawable(AttrIds6.PLAYER_VIEW_DEFAULT_DRAWABLE));
        } finally {
            // Recycling sits in finally, so the TypedArray is returned even when a read throws.
            ta.recycle();
        }
    }

    protected void bringProgressToFront() {
        progressBarHolder.bringToFront();
    }

    public void removeMediaImage() {
        mediaImageHolder.removeFrom(this);
    }

    public void showImage(ResourceProvider resourceProvider) {
        // The holder loads a drawable only once, so later calls keep the first one whatever
        // resources they pass.
        drawableHolder.setDrawable(resourceProvider, placeholderResId);
        bringProgressToFront();
    }

    public void addMediaImage(Context context, ImageRequest.Builder builder) {
        // The image fills the width with wrap-content height and uses the placeholder as its
        // default drawable; this does nothing if an image is already present.
        mediaImageHolder.addTo(this, context, builder,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT), placeholder);
        bringProgressToFront();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The drawable is painted after the children, so it appears over the media image.
        drawableHolder.drawOn(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Pushes the new state to a stateful drawable; postInvalidate schedules the redraw that
        // shows it.
        drawableHolder.updateState(getDrawableState());
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean isChanged, int l, int t, int r, int b) {
        // Children are placed relative to the group's own origin, so only the width r-l and height
        // b-t matter.
        mediaImageHolder.layoutMediaImage(isChanged, l, t, r, b);
        progressBarHolder.layoutProgressBar(isChanged, l, t, r, b);
        drawableHolder.layoutDrawable(isChanged, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width: width 1080 with ratio 1.5 gives 720, and a ratio of zero or less
        // keeps it square.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = width;
        if (this.aspectRatio > 0) {
            height = (int) (width / this.aspectRatio);
        }
        setMeasuredDimension(width, height);
        // Children are measured against the parent's original specs, not the computed size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // Stored so an image added later picks up the ratio; an image already present is not
        // updated by this call.
        mediaImageHolder.setAspectRatio(aspectRatio);
        requestLayout();
    }

    private static class MediaImageHolder {
        private FrescoMediaImageView mediaImageView;
        private float aspectRatio;

        public void layoutMediaImage(boolean isChanged, int l, int t, int r, int b) {
            if (mediaImageView != null) {
                // The image is stretched over the whole group.
                mediaImageView.layout(0, 0, r - l, b - t);
            }
        }

        public void setAspectRatio(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        protected void removeFrom(ViewGroup container) {
            if (mediaImageView != null) {
                container.removeView(mediaImageView);
                // Clearing the reference lets a later addTo create a fresh view.
                mediaImageView = null;
            }
        }

        public void addTo(ViewGroup container,
                          Context context,
                          ImageRequest.Builder builder,
                          ViewGroup.LayoutParams params,
                          Drawable placeholder) {
            // Repeated calls do not stack image views, and the builder of any later call is
            // ignored.
            if (mediaImageView == null) {
                mediaImageView = new FrescoMediaImageView(context);
                mediaImageView.setDefaultDrawable(placeholder);
                container.addView(mediaImageView, params);
                mediaImageView.setAspectRatio(aspectRatio);
                mediaImageView.setImageRequest(builder);
                mediaImageView.setVisibility(View.VISIBLE);
                container.requestLayout();
            }
        }
    }

    private static class DrawableHolder {
        private Drawable drawable;

        public void drawOn(Canvas canvas) {
            if (this.drawable != null) {
                this.drawable.draw(canvas);
            }
        }

        public void updateState(int[] drawableState) {
            if (drawable != null && drawable.isStateful()) {
                drawable.setState(drawableState);
            }
        }

        public void layoutDrawable(boolean isChanged, int l, int t, int r, int b) {
            if (drawable != null) {
                int width = r - l;
                int height = b - t;
                int iconSize = 0;
                int iconHeight = 0;
                int left = 0;
                int top = 0;
                // Centers the drawable at its minimum size, clipped to the group. A 1000x600 group
                // with a 96x96 drawable gives bounds (452, 252, 548, 348); a zero dimension leaves
                // that side with size 0.
                if (width > 0) {
                    iconSize = Math.min(drawable.getMinimumWidth(), width);
                    left = (width - iconSize) / 2;
                }
                if (height > 0) {
                    iconHeight = Math.min(this.drawable.getMinimumHeight(), height);
                    top = (height - iconHeight) / 2;
                }
                drawable.setBounds(left, top, left + iconSize, top + iconHeight);
            }
        }

        public void setDrawable(ResourceProvider resources, int resourceId) {
            if (drawable == null) {
                this.drawable = resources.getDrawable(resourceId);
            }
        }
    }

    private static class ProgressBarHolder {
        private ProgressBar progressBar;

        public void bringToFront() {
            if (progressBar != null) {
                progressBar.bringToFront();
            }
        }

        public void layoutProgressBar(boolean isChanged, int l, int t, int r, int b) {
            if (progressBar == null) {
                return;
            }
            int width = r - l;
            int progressWidth = progressBar.getMeasuredWidth();
            // When the bar does not fit in either dimension, layout is skipped and its previous
            // position is kept.
            if (width < progressWidth) {
                return;
            }
            int progressHeight = progressBar.getMeasuredHeight();
            int height = b - t;
            if (height < progressHeight) {
                return;
            }
            // Centers the bar at its measured size.
            int left = (width - progressWidth) / 2;
            int top = (height - progressHeight) / 2;
            progressBar.layout(left, top, left + progressWidth, top + progressHeight);
        }
    }
}
