/*
 * Draws an image view through an alpha mask taken from a drawable resource. The mask is drawn into
 * a bitmap sized to the area inside the padding. The bitmap is rebuilt on size changes and on
 * refreshMask, and draw combines it with the normal rendering.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MaskedImageView extends AppCompatImageView {

    private final Paint maskPaint;
    private Drawable maskDrawable;
    private Bitmap maskBitmap;

    public MaskedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maskPaint = new Paint();
        // DST_IN keeps the image's pixels only where the mask has alpha, scaled by that alpha.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        loadMaskDrawable();
    }

    private void updateMaskBitmap() {
        if (this.maskDrawable == null) {
            return;
        }

        int width = getWidth() - getPaddingStart() - getPaddingEnd();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();

        // Before layout the size is zero, so no bitmap is made. Until a later size change, draw
        // falls back to plain drawing, or keeps a bitmap built earlier.
        if (width <= 0 || height <= 0) {
            return;
        }

        this.maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(this.maskBitmap);
        this.maskDrawable.setBounds(0, 0, maskCanvas.getWidth(), maskCanvas.getHeight());
        this.maskDrawable.draw(maskCanvas);
    }

    private void loadMaskDrawable() {
        this.maskDrawable = getContext().getResources().getDrawable(DrawableIds.image_mask);
        updateMaskBitmap();
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.maskBitmap != null) {
            // The separate layer makes the mask apply only to this view's pixels and not to what
            // lies beneath it.
            canvas.saveLayer(null, null, 31);
            super.draw(canvas);
            // The offset by the start and top padding lines the padding-sized mask up with the
            // content area.
            canvas.drawBitmap(this.maskBitmap, getPaddingStart(), getPaddingTop(), this.maskPaint);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    public void refreshMask() {
        loadMaskDrawable();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.maskDrawable != null) {
            updateMaskBitmap();
        }
    }
}
