/*
 * Builds a fit-center image transition from intent extras and inserts its content view into the
 * given parent. During the animation, progress sets the supplied drawable's alpha; resetting makes
 * the drawable fully opaque again. The target size it reports is fixed at the origin.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Image transition view that fades a drawable's alpha along with the animation progress.
 */
public class MediaTranscoderView extends ImageTransitionBase {

    /**
     * Shared point returned by every getTargetSize call instead of a measured size.
     */
    private static final Point ORIGIN = new Point(0, 0);

    private final Drawable mediaDrawable;

    protected MediaTranscoderView(
            androidx.fragment.app.FragmentActivity activity, TransitionExtras.Builder intentBuilder, String mediaUrl, Size3 targetViewSize,
            Size3 originalImageSize,
            CropRect cropRect, ViewGroup parent,
            Drawable mediaDrawable) {
        super(activity, intentBuilder, mediaUrl, targetViewSize, originalImageSize, cropRect, ImageView.ScaleType.FIT_CENTER,
                parent);
        this.mediaDrawable = mediaDrawable;
        // Index 0 places the content view first among the parent's children, so Android draws it
        // beneath any existing siblings.
        parent.addView(getContentView(), 0);
    }

    public static MediaTranscoderView fromIntent(androidx.fragment.app.FragmentActivity activity,
                                                 Intent intent,
                                                 ViewGroup parent,
                                                 Drawable mediaDrawable) {
        // Extract media intent extras
        String mediaUrl = intent.getStringExtra("media_url");
        // Each size read is paired with Size3.ZERO through Preconditions2.defaultIfNull.
        Size3 targetViewSize = Preconditions2.defaultIfNull(IntentExtras.getSerializable(intent,
                "target_view_size", SizeSerializers.SIZE), Size3.ZERO);
        Size3 originalImageSize = Preconditions2.defaultIfNull(IntentExtras.getSerializable(intent,
                "original_image_size", SizeSerializers.SIZE), Size3.ZERO);
        // Unlike the two sizes, the crop rect is passed on exactly as read, with no fallback.
        CropRect cropRect = IntentExtras.getSerializable(intent, "media_crop", CropRect.SERIALIZER);


        // Create it.
        TransitionExtras.Builder builder = TransitionExtras.fromIntent(intent);

        // The constructor adds the new view to the parent, so calling this method changes the view
        // hierarchy.
        return new MediaTranscoderView(activity, builder, mediaUrl, targetViewSize, originalImageSize, cropRect,
                parent, mediaDrawable);
    }

    public View getView() {
        return getContentView();
    }

    @Override
    protected Point getTargetSize() {
        // Returns the shared constant point (0, 0), not a size computed from the views.
        return ORIGIN;
    }

    @Override
    protected void setAnimationProgress(float progress) {
        // The 0..1 progress is mapped onto Drawable's 0..255 alpha scale.
        float alpha = RangeMath.mapRange(0.0f, 1.0f, 0.0f, 255.0f, progress);
        // The int cast truncates, so a mapped value of 127.9 becomes 127.
        mediaDrawable.setAlpha((int) alpha);
    }

    @Override
    protected void resetAlpha() {
        // 255 is full opacity for Drawable.setAlpha.
        mediaDrawable.setAlpha(255);
    }

}
