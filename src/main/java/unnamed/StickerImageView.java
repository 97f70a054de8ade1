/*
 * Media image view that keeps a TimelineEntry sticker and replaces the default drawable reveal
 * with a short animation. On the non-legacy path the new image is hidden and the status image is
 * reset to opaque and visible. Then animateScale runs on the image and animateFade runs on the
 * status image toward INVISIBLE, both with duration argument 200 and the one shared FadeTiming.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import com.twitter.media.ui.image.MediaImageView;

public class StickerImageView extends MediaImageView {

    private static final FadeTiming CROSS_FADE = new FadeTiming();
    private TimelineEntry sticker;

    public StickerImageView(final Context context) {
        super(context, null, false);
        // Child clipping is off so that children, such as the image animated by animateScale, can
        // draw beyond this view's bounds.
        setClipChildren(false);
    }

    @Override
    protected void showDrawable(final Drawable imageDrawable, final boolean useCompatLegacy) {
        final ImageView statusImageView = getStatusImageView();
        final ImageView imageView = getImageView();

        if (!useCompatLegacy) {
            imageView.setVisibility(View.INVISIBLE);

            // Cancelling first stops an earlier fade from overwriting the alpha reset below.
            statusImageView.animate().cancel();
            statusImageView.setAlpha(1.0f);
            statusImageView.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageDrawable(imageDrawable);

            ViewUtils2.animateScale(imageView, 200, 1.1f, CROSS_FADE);
            final ViewPropertyAnimator animator
                    = ViewUtils2.animateFade(statusImageView, 200,
                    CROSS_FADE, View.INVISIBLE);
            if (animator != null) {
                animator.start();
            }
        } else {
            super.showDrawable(imageDrawable, true);
        }
    }

    public TimelineEntry getSticker() {
        return sticker;
    }

    public void setSticker(final TimelineEntry sticker) {
        this.sticker = sticker;
    }
}
