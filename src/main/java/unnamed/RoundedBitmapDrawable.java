/*
 * Extends RoundedDrawableBase, which wraps a BitmapDrawable of the same bitmap, and paints that
 * bitmap through a shader. Each draw refreshes the base's transform and paths and then calls
 * updateShader. updateShader rebuilds the BitmapShader only when the bitmap differs from the
 * cached one, and reapplies the shader matrix only when needed. If the base reports the drawable
 * invalid or the bitmap is null, drawing is left to the base. Alpha and color filter changes reach
 * both the bitmap paint and the base.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/**
 * A drawable that draws a bitmap clipped to a rounded path, with an optional stroke border.
 */

public class RoundedBitmapDrawable extends RoundedDrawableBase {

    private final Paint bitmapPaint;
    private final Paint borderPaint;
    private final Bitmap bitmap;

    /**
     * Records which bitmap the current shader was built from; a mismatch forces a new shader.
     */
    private WeakReference<Bitmap> cachedBitmapRef;

    public RoundedBitmapDrawable(Resources res, Bitmap bitmap, Paint paint) {
        super(new BitmapDrawable(res, bitmap));
        this.bitmapPaint = new Paint();
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmap = bitmap;
        if (paint != null) {
            // When the caller supplies a paint, its settings are copied into the bitmap paint
            // before flags and style are set.
            bitmapPaint.set(paint);
        }
        bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    boolean isValid() {
        return super.isValid() && bitmap != null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (TraceSections.isTracing()) {
            TraceSections.beginSection("RoundedBitmapDrawable#draw");
        }
        if (!isValid()) {
            super.draw(canvas);
            if (TraceSections.isTracing()) {
                TraceSections.endSection();
            }
            return;
        }

        // These refresh the base's matrices and paths; updateShader runs last and reads
        // shaderMatrix and shaderMatrixDirty.
        updateTransform();
        updatePath();
        updateShader();

        // The save count lets restoreToCount undo the concat, so drawMatrix does not carry into
        // later drawing on the canvas.
        final int rotateAndScaleSaveCount = canvas.save();
        canvas.concat(drawMatrix);
        canvas.drawPath(path, bitmapPaint);

        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // The border color's alpha is scaled by the bitmap paint alpha, so fading the drawable
            // also fades the border.
            borderPaint.setColor(ColorUtil.multiplyAlpha(borderColor, bitmapPaint.getAlpha()));
            canvas.drawPath(borderPath, borderPaint);
        }
        canvas.restoreToCount(rotateAndScaleSaveCount);

        if (TraceSections.isTracing()) {
            TraceSections.endSection();
        }
    }

    /**
     * Updates the bitmap shader based on the current bounds and scale.
     */
    private void updateShader() {
        boolean localMatrixChanged = shaderMatrixDirty;
        // A null cache on the first draw also takes this branch, which creates the first shader.
        if (cachedBitmapRef == null || cachedBitmapRef.get() != bitmap) {
            cachedBitmapRef = new WeakReference<>(bitmap);
            // Regenerate the shader with the new bitmap
            bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // A new shader has no local matrix yet, so the matrix must be applied even when
            // shaderMatrixDirty was false.
            localMatrixChanged = true;
        }
        if (localMatrixChanged) {
            // Update the shader's matrix
            //noinspection ConstantConditions
            bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
            shaderMatrixDirty = false;
        }
        bitmapPaint.setFilterBitmap(shouldFilterBitmap());
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        if (alpha != bitmapPaint.getAlpha()) {
            bitmapPaint.setAlpha(alpha);
            super.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        super.setColorFilter(colorFilter);
        bitmapPaint.setColorFilter(colorFilter);
    }
}
