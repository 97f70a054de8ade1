/*
 * A media image view that shows one sticker: it loads the sticker image from the URL in its
 * StickerDisplayInfo, applies that info's rotation, and draws an active border over the image
 * while flagged. The nested StickerDisplayInfo keeps the sticker's scale, top-left position and
 * rotation, with both coordinates in units of the image width, since toBounds multiplies each by
 * width. alignTo seeds those values from a crop rectangle and image rotation. translate and zoom
 * change them during gestures. toBounds, toSize and toTransform turn them back into pixel bounds
 * or a Transform.
 */
package com.twitter.aeromod.media.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.twitter.media.ui.image.BaseMediaImageView;
import com.twitter.media.ui.image.MediaImageView;

import unnamed.CropRect;
import unnamed.Dimens;
import unnamed.Drawables;
import unnamed.ImageRequest;
import unnamed.RectUtils;
import unnamed.ResourceProvider;
import unnamed.Size3;
import unnamed.StickerData;
import unnamed.TeamTabsProvider;
import unnamed.TimelineEntry;
import unnamed.Transform;
import unnamed.ViewUtils;

@SuppressLint({"ViewConstructor"})
public class StickerImageView extends MediaImageView {
    private final StickerDisplayInfo displayInfo;
    private final int borderSize;
    private final Drawable borderDrawable;
    private boolean isActive;

    public StickerImageView(Context context, StickerDisplayInfo stickerDisplayInfo) {
        this(context, stickerDisplayInfo, null);
    }

    public StickerImageView(Context context, StickerDisplayInfo stickerDisplayInfo, Drawable drawable) {
        super(context);
        displayInfo = stickerDisplayInfo;
        // Rotation comes from the display info once, at construction; later changes to the info
        // are not applied to the view here.
        setRotation(stickerDisplayInfo.getRotation());
        setImageRequest(ImageRequest.fromUrl(stickerDisplayInfo.media.imageInfo.source.url).withCategory("stickers").withProvider(new TeamTabsProvider(stickerDisplayInfo.media.imageInfo)));
        setDefaultDrawableScaleType(ImageView.ScaleType.FIT_CENTER);
        setDefaultDrawable(drawable);
        // Makes sure onDraw runs, so the active border can be painted.
        setWillNotDraw(false);
        Resources resources = getResources();
        borderSize = resources.getDimensionPixelSize(Dimens.sticker_border_padding);
        setScaleType(BaseMediaImageView.ScaleType.FIT);
        borderDrawable = ResourceProvider.forView(this).getDrawable(Drawables.sticker_active_border);
        setUpdateOnResize(true);
    }

    public StickerDisplayInfo getDisplayInfo() {
        return displayInfo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The border is drawn after the image so it sits on top, and its bounds reach borderSize
        // past every edge of the view.
        super.onDraw(canvas);
        if (isActive) {
            int inset = borderSize;
            borderDrawable.setBounds(-inset, -inset, getWidth() + inset, getHeight() + inset);
            borderDrawable.draw(canvas);
        }
    }

    // Only stores the flag; onDraw reads it on the next draw.
    public void setIsActive(boolean active) {
        isActive = active;
    }

    public static class StickerDisplayInfo {
        public final TimelineEntry media;
        private float scale;
        private float centerX;
        private float centerY;
        private float rotation;

        public StickerDisplayInfo(TimelineEntry timelineEntry, float rotation) {
            this.media = timelineEntry;
            this.rotation = rotation;
        }

        /**
         * Copies the stored transform's fields into scale, horizontal position, vertical position
         * and rotation, in that order.
         */
        public StickerDisplayInfo(StickerData stickerData) {
            this.media = stickerData.media;
            Transform transform = stickerData.transform;
            this.scale = transform.scaleX;
            this.centerX = transform.skewX;
            this.centerY = transform.scaleY;
            this.rotation = transform.skewY;
        }

        /**
         * Centres a sticker of the given scale on the crop centre. The crop is read in normalized
         * image coordinates and mirrored or swapped for 90, 180 and 270 degrees. Example at 0
         * degrees: crop left 0.2, right 0.6, top 0.1, bottom 0.5, scale 0.4, both aspects 1 gives
         * cropCenter (0.4, 0.3), so centerX = 0.2 and centerY = 0.1.
         */
        public void alignTo(float scale, int rotationDegrees, float imageAspectRatio, CropRect cropRect) {
            this.setScale(scale);
            // The sticker's rotation is set to the negated image rotation.
            this.rotation = ViewUtils.normalizeRotation(-rotationDegrees);
            float cropCenterX;
            float cropStart;
            float cropEnd;
            float cropCenterY;
            // Place the sticker at the crop center, taking the image rotation into account.
            int normalizedRotation = ViewUtils.normalizeRotation(rotationDegrees);
            if (normalizedRotation != 270) {
                if (normalizedRotation == 180) {
                    cropCenterX = 1.0F - ((cropRect.left + cropRect.right) / 2.0f);
                    cropStart = cropRect.top;
                    cropEnd = cropRect.bottom;
                    cropCenterY = 1.0F - ((cropStart + cropEnd) / 2.0f);
                } else if (normalizedRotation != 90) {
                    cropCenterX = (cropRect.left + cropRect.right) / 2.0f;
                    cropStart = cropRect.top;
                    cropEnd = cropRect.bottom;
                    cropCenterY = (cropStart + cropEnd) / 2.0f;
                } else {
                    cropCenterX = (cropRect.top + cropRect.bottom) / 2.0f;
                    cropStart = cropRect.left;
                    cropEnd = cropRect.right;
                    cropCenterY = 1.0F - ((cropStart + cropEnd) / 2.0f);
                }
            } else {
                cropCenterX = 1.0F - ((cropRect.top + cropRect.bottom) / 2.0f);
                cropStart = cropRect.left;
                cropEnd = cropRect.right;
                cropCenterY = (cropStart + cropEnd) / 2.0f;
            }
            float halfScale = scale / 2.0F;
            this.centerX = cropCenterX - halfScale;
            // The vertical centre is divided by imageAspectRatio to put it in width units, then
            // half the sticker height (scale times aspect) is taken off.
            this.centerY = cropCenterY / imageAspectRatio - halfScale * getAspect();
        }

        public float getAspect() {
            return this.media.imageInfo.aspectRatio;
        }

        /**
         * Rebuilds the sticker centre from the stored top-left, offsets it from the crop origin in
         * the rotated frame, then multiplies by width and rounds. Example at 0 degrees: centerX
         * 0.2 and scale 0.4 give centre 0.4; minus crop left 0.2 leaves 0.2, so 200 at width 1000.
         */
        public Rect toBounds(int rotationDegrees, float imageAspectRatio, float width, CropRect cropRect) {
            float halfScale = this.scale / 2.0f;
            float stickerCenterX = this.centerX + halfScale;
            float stickerCenterY = this.centerY + (halfScale * getAspect());
            float left;
            float top;
            int normalizedRotation = ViewUtils.normalizeRotation(rotationDegrees);
            if (normalizedRotation != 90) {
                if (normalizedRotation == 180) {
                    left = 1.0f - cropRect.left - stickerCenterX;
                    top = (1.0f - cropRect.top) / imageAspectRatio - stickerCenterY;
                } else if (normalizedRotation != 270) {
                    left = stickerCenterX - cropRect.left;
                    top = stickerCenterY - cropRect.top / imageAspectRatio;
                } else {
                    left = stickerCenterY - (cropRect.left / imageAspectRatio);
                    top = 1.0f - cropRect.top - stickerCenterX;
                }
            } else {
                left = (1.0f - cropRect.left) / imageAspectRatio - stickerCenterY;
                top = stickerCenterX - cropRect.top;
            }
            int round = Math.round(left * width);
            int round2 = Math.round(top * width);
            return RectUtils.createRect(this.toSize(width), round, round2);
        }

        public float getRotation() {
            return this.rotation;
        }

        public float getScale() {
            return this.scale;
        }

        /**
         * Example: width 1000, scale 0.4, aspect 1.5 gives 400 by 600.
         */
        public Size3 toSize(float width) {
            return Size3.ofFloats(this.scale * width, width * this.getAspect() * this.scale);
        }

        public Transform toTransform() {
            return new Transform(this.scale, this.rotation, this.centerX, this.centerY);
        }

        /**
         * Both deltas are divided by scale before being added to the stored position.
         */
        public void translate(float x, float y, float scale) {
            this.centerX += x / scale;
            this.centerY += y / scale;
        }

        /**
         * The applied scale change is x / scale, and newScale only tests the limits. The bounds
         * are 0.1 when shrinking and 2.0 when growing. Example: scale 1.0, x 0.2, scale argument 2
         * gives a change of 0.1, so the new scale is 0.9. Past a limit, for instance 1.95 growing
         * by 0.1, the else branch turns the change into min(0.025, 0) = 0.
         */
        public void zoom(float x, float scale) {
            float currentScale = this.scale;
            float scaleChange = x / scale;
            float newScale = currentScale - scaleChange * 2.0f;
            // Limit the change near the minimum and maximum scale.
            if (newScale <= 0.1f && scaleChange > 0.0f || newScale >= 2.0f && scaleChange < 0.0f) {
                if (currentScale <= 0.1f) {
                    scaleChange = Math.max((currentScale - 0.1f) / 2.0f, 0.0f);
                } else {
                    scaleChange = Math.min((2.0f - currentScale) / 2.0f, 0.0f);
                }
            }
            this.setScale(currentScale - scaleChange);
            // Moves the top-left by half the size change on each axis, so the sticker's centre
            // stays put. In the example above, the width drops by 0.1 and the left edge moves
            // 0.05.
            this.translate(scaleChange / 2.0f, scaleChange * getAspect() / 2.0f, 1.0f);
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }
    }
}
