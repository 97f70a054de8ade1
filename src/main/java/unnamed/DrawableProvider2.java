package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Maps an image to a drawable.
 */
public interface DrawableProvider2 {

    /**
     * @return the drawable for this image.
     */
    Drawable getDrawable(CloseableImage image);

    /**
     * @return <code>true</code> if this image can be mapped to a drawable; <code>false</code> otherwise.
     */
    boolean supports(CloseableImage image);
}
