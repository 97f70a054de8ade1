/*
 * Adapts an ObservableImageView to the MediaImageView2 interface by forwarding calls to the
 * wrapped view. Some calls map to differently named view methods: clicks returns the view's image
 * response stream, setLoading sets whether a cached thumbnail is allowed, and setImageResult sets
 * the scale type. Both showPlaceholder and hide reset alpha to fully opaque before they change
 * visibility.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.twitter.media.ui.image.ImageScaling;

public class ImageViewDelegate implements MediaImageView2 {
    private final ObservableImageView view;

    public ImageViewDelegate(ObservableImageView observableImageView) {
        this.view = observableImageView;
    }

    @Override // unnamed.MediaImageView2
    public void showPlaceholder() {
        // Restores full opacity so the placeholder shows whatever alpha an earlier call left.
        this.view.setAlpha(1.0f);
        // 0 is View.VISIBLE.
        this.view.setVisibility(0);
        this.view.showPlaceholderImage();
    }

    @Override // unnamed.MediaImageView2
    public void clear() {
        this.view.clearImage();
    }

    /**
     * The wrapped view keeps its image and state when this is called.
     */
    @Override // unnamed.MediaImageView2
    public void unbind() {
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override // unnamed.MediaImageView2
    public void setImageUrl(String str, Size3 size3, boolean z, boolean z2) {
        this.view.setImageUrl(str, size3, z, z2);
    }

    @Override // unnamed.MediaImageView2
    public io.reactivex.Observable<FleetSendResponse> clicks() {
        return this.view.getImageResponse();
    }

    @Override // unnamed.MediaImageView2
    public void setLoading(boolean z) {
        this.view.setCachedThumbnailAllowed(z);
    }

    @Override // unnamed.MediaImageView2
    public void setPlaceholderDrawable(Drawable drawable) {
        this.view.setPlaceholderDrawable(drawable);
    }

    @Override // unnamed.MediaImageView2
    public void show() {
        ViewUtils2.show(this.view);
    }

    @Override // unnamed.MediaImageView2
    public void hide() {
        this.view.setAlpha(1.0f);
        // 8 is View.GONE, so the hidden view also gives up its layout space.
        this.view.setVisibility(8);
    }

    @Override // unnamed.MediaImageView2
    public void setImageResult(ImageScaling.ScaleType scaleType) {
        this.view.setScaleType(scaleType);
    }
}
