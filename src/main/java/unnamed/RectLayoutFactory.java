/*
 * Creates a RectLayout for an image reference placed within a given rectangle.
 */
package unnamed;

import android.graphics.Rect;

public interface RectLayoutFactory {

	public abstract RectLayout create(ImageRef imageRef, Rect rect);
}
