/*
 * Contract for objects that are attached to a drawing surface and config, then drawn onto a
 * Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasDrawable {
    void draw(final Canvas p0, final float p1, final float p2);

    void attach(final DrawingSurface p0, final DrawingConfig p1);
}
