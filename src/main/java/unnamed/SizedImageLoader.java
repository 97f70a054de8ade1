/*
 * Loads an image URL into an ImageView as a scaled request carrying one ImageTransform created per
 * loader.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class SizedImageLoader extends BaseImageLoader {

    private final ImageTransform imageTransform;

    public SizedImageLoader(Context context, ImageCache pool) {
        super(pool);
        imageTransform = new ImageTransform(context, 9);
    }

    @Override
    public void load(Context context, String imageSpecifier, ImageView imageView) {
        // The requested scale size is fixed at 320 by 568 for every call.
        display(ImageRequest.fromUrlWithScale(imageSpecifier, Size3.of(320, 568)).setTransform(imageTransform).build(), imageView);
    }
}
