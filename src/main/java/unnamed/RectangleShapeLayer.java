/*
 * Draws a layer as a solid rectangle, sized to the model's solid width and height and filled with
 * its solid color. drawLayer combines the parent alpha, the color's own alpha and the transform's
 * opacity percentage into one paint alpha. It applies a color filter if one was set through
 * addValueCallback, maps the four corners through the parent matrix and fills the resulting
 * quadrilateral. getBounds reports the same rectangle mapped through boundsMatrix. The paint,
 * path, rect and corner array are fields that every draw reuses instead of allocating new ones.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class RectangleShapeLayer extends DrawableLayer {
    private AnimatedValue<ColorFilter, ColorFilter> colorFilterAnimation;
    private final float[] corners = new float[8];
    private final Paint fillPaint = new LayerPaint();
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final LayerModel shape;

    RectangleShapeLayer(com.airbnb.lottie.LottieDrawable lottieDrawable, LayerModel layer) {
        super(lottieDrawable, layer);
        this.shape = layer;
        // The paint starts fully transparent; drawLayer sets the real alpha before every fill.
        this.fillPaint.setAlpha(0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(layer.getSolidColor());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransform) {
        super.getBounds(outBounds, parentMatrix, applyParentTransform);
        // The base result in outBounds is overwritten: it ends as the unit-origin solid rectangle
        // mapped through boundsMatrix.
        this.rect.set(0.0f, 0.0f, this.shape.getSolidWidth(), this.shape.getSolidHeight());
        this.boundsMatrix.mapRect(this.rect);
        outBounds.set(this.rect);
    }

    @Override
    public <T> void addValueCallback(T property, PropertyCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Only COLOR_FILTER is handled here. A null callback clears the animation, and every other
        // property is left to the base class.
        if (property == AnimatableProperties.COLOR_FILTER) {
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new CallbackValue<>(callback);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = Color.alpha(this.shape.getSolidColor());
        // A solid color whose own alpha is 0 skips drawing entirely.
        if (alpha != 0) {
            // Missing opacity counts as 100 percent. For example, parentAlpha 255, color alpha 255
            // and opacity 50 give 1.0 * (1.0 * 50 / 100) * 255 = 127.5, which truncates to 127.
            int alpha2 = (int) (parentAlpha / 255.0f
                    * (alpha / 255.0f * (this.transform.getOpacity() == null ? 100 : ((Integer) this.transform.getOpacity().getValue()).intValue()) / 100.0f) * 255.0f);
            this.fillPaint.setAlpha(alpha2);
            AnimatedValue<ColorFilter, ColorFilter> animation = this.colorFilterAnimation;
            if (animation != null) {
                this.fillPaint.setColorFilter(animation.getValue());
            }
            // Truncation can leave alpha2 at 0 when the color alpha is not, for example when
            // parentAlpha is 0. This second check skips the draw in that case.
            if (alpha2 > 0) {
                this.corners[0] = 0.0f;
                this.corners[1] = 0.0f;
                this.corners[2] = this.shape.getSolidWidth();
                this.corners[3] = 0.0f;
                this.corners[4] = this.shape.getSolidWidth();
                this.corners[5] = this.shape.getSolidHeight();
                this.corners[6] = 0.0f;
                this.corners[7] = this.shape.getSolidHeight();
                // Corners are written as x,y pairs in the order (0,0), (w,0), (w,h), (0,h) and
                // mapped in place. The path therefore follows the transformed shape even when it
                // is rotated or skewed.
                parentMatrix.mapPoints(this.corners);
                // The path is reused, so it must be reset first or earlier rectangles would be
                // drawn again.
                this.path.reset();
                this.path.moveTo(this.corners[0], this.corners[1]);
                this.path.lineTo(this.corners[2], this.corners[3]);
                this.path.lineTo(this.corners[4], this.corners[5]);
                this.path.lineTo(this.corners[6], this.corners[7]);
                this.path.lineTo(this.corners[0], this.corners[1]);
                this.path.close();
                canvas.drawPath(this.path, this.fillPaint);
            }
        }
    }
}
