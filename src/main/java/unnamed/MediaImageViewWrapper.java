/*
 * Adapts a MediaImageLayout to the ImageViewDelegate interface, passing image loading,
 * placeholder, scale type and the image response stream straight to the layout. Visibility is
 * handled as a pair: hide takes the view out of layout, and show makes it visible and restores the
 * layout's overlay drawable, which clearOverlay removes. The stored resource id is used only when
 * blurring.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.twitter.media.ui.image.ImageScale;
import androidx.annotation.NonNull;

/**
 * An {@link ImageViewDelegate} which decorates a {@link MediaImageLayout}.
 */
public final class MediaImageViewWrapper implements ImageViewDelegate {

    @NonNull
    public final MediaImageLayout imageView;
    public final int resourceId;

    public MediaImageViewWrapper(@NonNull MediaImageLayout imageView, int resourceId) {
        this.imageView = imageView;
        this.resourceId = resourceId;
    }

    @Override
    public final void setImageUrl(@NonNull String url, @NonNull ImageRequestOptions options, boolean async,
        boolean forceRequest) {
        imageView.loadImage(url, options, async, forceRequest);
    }

    @Override
    public final void setCachedThumbnailAllowed(boolean allowed) {
        imageView.setCachedThumbnailAllowed(allowed);
    }

    @Override
    public final void setPlaceholder(@NonNull Drawable placeholder) {
        imageView.setPlaceholderDrawable(placeholder);
    }

    @Override
    public final void hide() {
        // Alpha is reset to fully opaque along with going GONE; show does the same when making it
        // visible.
        imageView.setAlpha(1.0f);
        imageView.setVisibility(View.GONE);
    }

    /**
     * Nothing is held here, so there is nothing to release.
     */
    @Override
    public final void clear() {
        // no-op
    }

    @Override
    @NonNull
    public final View getView() {
        return imageView;
    }

    @Override
    public final void clearOverlay() {
        // The inner image view can be null; then there is no overlay to clear and the call does
        // nothing.
        if (imageView.frescoImageView != null) {
            imageView.frescoImageView.setOverlayDrawable(0);
        }
    }

    @Override
    @NonNull
    public final ValueStream<ImageResponse> getImageResponse() {
        return imageView.getImageResponse();
    }

    @Override
    public final void setBlur() {
        // Blur goes through ImageEffects with the resourceId given at construction.
        ImageEffects.applyBlur(imageView, resourceId);
    }

    @Override
    public final void setScaleType(@NonNull ImageScale.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    @Override
    public final void show() {
        imageView.setAlpha(1f);
        imageView.setVisibility(View.VISIBLE);
        if (imageView.frescoImageView != null) {
            // Restores the overlay that clearOverlay resets to 0, using the layout's own overlay
            // resource.
            imageView.frescoImageView.setOverlayDrawable(imageView.overlayDrawableRes);
        }
    }
}
