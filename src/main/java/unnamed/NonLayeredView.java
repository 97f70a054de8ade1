/*
 * Image view with no layer and no background that loads every image without animation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

public class NonLayeredView extends ObservableImageView {
    public NonLayeredView(Context context) {
        super(context, false);
        // Layer type 0 clears any layer.
        setLayerType(0, null);
        setBackgroundDrawable(null);
    }

    @Override
    public void loadImage(String url, ImageSize resource, boolean animate, boolean immediate) {
        // animate is always replaced by false; url, size and immediate pass through unchanged.
        super.loadImage(url, resource, false, immediate);
    }

    @Override // android.view.View
    public void setLayerType(int i, Paint paint) {
        // Hardware layers (type 2) are ignored for this view
        if (i != 2) {
            super.setLayerType(i, paint);
        }
    }
}
