package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.ForwardingDrawable;

/**
 * Wraps a drawable and positions it with a scale-type matrix. The matrix is recomputed when the
 * bounds, delegate, intrinsic size, scale type, focus point or stateful scale state change.
 */
public class ScaledDrawable extends ForwardingDrawable {

    Object lastState;
    Matrix drawMatrix;
    PointF focusPoint = null;
    /**
     * Intrinsic size seen at the last updateMatrix. checkStateChange compares against it to detect
     * a resized delegate.
     */
    int intrinsicWidth = 0;
    int intrinsicHeight = 0;

    /**
     * Reused between matrix updates to reduce memory allocations and memory churn.
     */
    private Matrix workMatrix = new Matrix();

    Scaling.ScaleType scaleType;

    public ScaledDrawable(Drawable drawable, Scaling.ScaleType scaleType) {
        super(Checks.checkNotNull(drawable));
        this.scaleType = scaleType;
    }

    private void checkStateChange() {
        final Scaling.ScaleType scaleType = this.scaleType;
        final boolean isStateful =
                scaleType instanceof Scaling.StatefulScaleType;

        boolean stateChanges = false;
        if (isStateful) {
            Object state = ((Scaling.StatefulScaleType) scaleType).getState();
            // A null state always counts as a change, so a stateful type with null state
            // recomputes the matrix on every draw.
            stateChanges = state == null || !state.equals(lastState);
            lastState = state;
        }

        final boolean stale =
                intrinsicWidth != getCurrent().getIntrinsicWidth() ||
                        intrinsicHeight != getCurrent().getIntrinsicHeight();
        if (stale || stateChanges) {
            updateMatrix();
        }
    }

    @Override
    public void getTransform(Matrix matrix) {
        // Starts from the parent transform, then pre-concatenates the draw matrix, so points are
        // scaled before the parent transform applies.
        getParentTransform(matrix);
        checkStateChange();
        if (drawMatrix != null) {
            matrix.preConcat(drawMatrix);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        checkStateChange();
        if (drawMatrix != null) {
            // The clip keeps scaled content larger than the bounds, such as a crop, inside them.
            // restoreToCount undoes both the clip and the concat.
            final int saveCount = canvas.save();
            canvas.clipRect(getBounds());
            canvas.concat(drawMatrix);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updateMatrix();
    }

    @Override
    public Drawable setCurrent(Drawable newDelegate) {
        Drawable previousDelegate = super.setCurrent(newDelegate);
        updateMatrix();
        return previousDelegate;
    }

    /**
     * Also refreshes the cached intrinsic size. Matching sizes or scale type NONE fill the bounds
     * with no matrix.
     */
    void updateMatrix() {
        final Drawable current = getCurrent();
        final Rect bounds = getBounds();
        final int dwidth = bounds.width();
        final int dheight = bounds.height();
        final int vwidth = current.getIntrinsicWidth();
        intrinsicWidth = vwidth;
        final int vheight = current.getIntrinsicHeight();
        intrinsicHeight = vheight;

        // Without an intrinsic size the drawable simply fills the bounds
        if (vwidth <= 0 || vheight <= 0) {
            current.setBounds(bounds);
            drawMatrix = null;
            return;
        }

        if (vwidth == dwidth && vheight == dheight) {
            // Use the whole bitmap and bounds
            current.setBounds(bounds);
            drawMatrix = null;
        } else if (scaleType == Scaling.ScaleType.NONE) {
            // Use the whole bitmap and bounds
            current.setBounds(bounds);
            drawMatrix = null;
        } else {
            // Keep the intrinsic size and let the scale type position it within bounds
            current.setBounds(0, 0, vwidth, vheight);
            // Without a focus point the centre (0.5, 0.5) is used.
            scaleType.computeMatrix(workMatrix, bounds, vwidth, vheight,
                    focusPoint != null ? focusPoint.x : 0.5f, focusPoint != null ? focusPoint.y : 0.5f);
            // drawMatrix aliases the reused workMatrix, so it changes in place on the next update
            // and must not be kept elsewhere.
            drawMatrix = workMatrix;
        }
    }

    /**
     * The focus point of an image defines how the image is positioned in the view if different scale
     * types like crop are applied.
     *
     * @return the focus point or null if the center should be used by default.
     */
    public PointF getFocusPoint() {
        return focusPoint;
    }

    public Scaling.ScaleType getScaleType() {
        return scaleType;
    }


    /**
     * Sets the focus point of an image. If the focus point is null the center is used as focus point.
     * <p>
     * <p>The focus point is preserved when the scale type changes.
     *
     * @param focusPoint is the point defining which part of the image will be visible or null to
     *                   show the center.
     */
    public void setFocusPoint(PointF focusPoint) {
        if (cqq.a(this.focusPoint, focusPoint)) {
            return;
        }
        if (focusPoint == null) {
            this.focusPoint = null;
        } else {
            // Copies the coordinates into an owned PointF, so later changes to the caller's point
            // have no effect.
            if (this.focusPoint == null) {
                this.focusPoint = new PointF();
            }
            this.focusPoint.set(focusPoint);
        }
        updateMatrix();
        invalidateSelf();
    }

    /**
     * Sets the scale type and invalidates the drawable.
     */
    public void setScaleType(Scaling.ScaleType scaleType) {
        if (cqq.a(this.scaleType, scaleType)) {
            return;
        }
        this.scaleType = scaleType;
        // Cleared so a state left by the previous scale type is not compared against the new
        // type's state.
        this.lastState = null;
        updateMatrix();
        invalidateSelf();
    }

}
