/*
 * Adapts a View's ViewOverlay to the Overlay interface, adding and removing drawables on the
 * overlay fetched once in the constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

class ViewOverlayHelper implements Overlay {

    private final ViewOverlay overlay;

    ViewOverlayHelper(View view) {
        overlay = view.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        overlay.remove(drawable);
    }
}
