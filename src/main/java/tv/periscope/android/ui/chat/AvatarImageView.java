/*
 * Draws an avatar as a circle. A source bitmap, either a placeholder from setAvatar or a remote
 * image from loadAvatar, goes through CircularBitmapTransformer at the view's current size, and
 * the result becomes a BitmapShader that onDraw paints as a circle. When animation is on, each new
 * bitmap starts an unveil animator that grows the drawn radius from 0 to half the width over 1100
 * ms, with a fill circle in the avatar color behind it. An optional ring outline is drawn as an
 * arc from the top, and its sweep can be animated toward a target angle. onSizeChanged sets the
 * radius that both drawing and the unveil animator read, and it reprocesses the stored bitmap at
 * the new size.
 */
package tv.periscope.android.ui.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AvatarStyleables;
import unnamed.CircularBitmapTransformer;
import unnamed.DimenIds;
import unnamed.DrawableIds4;
import unnamed.DrawableUtils;
import unnamed.ImageBinder;
import unnamed.ImageUrlLoader;

public class AvatarImageView extends AppCompatImageView {
    /**
     * Shared by all instances; it makes the circle grow quickly at first and slow down toward full
     * size.
     */
    private static final DecelerateInterpolator unveilInterpolator = new DecelerateInterpolator(1.5F);
    private final Paint bitmapPaint;

    private Bitmap bitmap;
    private float radius;
    private final CircularBitmapTransformer bitmapProcessor;
    private final Paint fillPaint;
    private int avatarColor;
    /**
     * True while the unveil runs; onDraw paints the fill circle behind the bitmap only then.
     */
    private boolean unveiling;
    /**
     * Radius onDraw uses for the bitmap circle when shouldAnimate is true; it is driven by the
     * unveil animator.
     */
    private float unveilRadius;
    private String avatarUrl;
    private long avatarTimestamp;
    private boolean shouldAnimate;
    private Animator unveilAnimator;
    /**
     * URL of the latest loadAvatar request. Callbacks for any other URL are ignored, and reset
     * clears it so the same URL can load again.
     */
    private String requestedUrl;
    private ImageUrlLoader imageUrlLoader;
    private final Paint outlinePaint;
    private final RectF outlineRect;
    /**
     * Sweep of the outline arc in degrees, where 360 is a full ring; it is animated toward
     * outlineTargetDegrees.
     */
    private float outlineDegrees;
    private float outlineTargetDegrees;
    private ValueAnimator outlineAnimator;
    private int outlineMode;
    private int outlineThickness;
    private int outlinePadding;
    private int outlineColor;

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        bitmapPaint = new Paint();
        shouldAnimate = true;
        // Both start at 360, so a ring outline is drawn complete until a target angle is set.
        outlineDegrees = 360.0F;
        outlineTargetDegrees = 360.0F;
        Resources res = context.getResources();
        final TypedArray attributes = context.obtainStyledAttributes(attrs, AvatarStyleables.AvatarImageView, i, 0);

        try {
            // Only the values 0 and 1 are kept. Any other attribute value falls back to 0, which
            // draws no outline.
            int resolvedOutlineMode = attributes.getInt(AvatarStyleables.AvatarImageView_outlineMode, 0);
            if (resolvedOutlineMode == 0) {
                outlineMode = 0;
            } else if (resolvedOutlineMode == 1) {
                outlineMode = 1;
            } else {
                outlineMode = 0;
            }
            int defaultOutlineThickness = res.getDimensionPixelSize(DimenIds.avatar_outline_thickness);
            outlineThickness = attributes.getDimensionPixelSize(AvatarStyleables.AvatarImageView_outlineThickness, defaultOutlineThickness);
            outlinePadding = res.getDimensionPixelOffset(DimenIds.avatar_outline_padding);
            outlineColor = attributes.getColor(AvatarStyleables.AvatarImageView_outlineColor, -1);
            shouldAnimate = attributes.getBoolean(AvatarStyleables.AvatarImageView_shouldAnimate, true);
        } finally {
            attributes.recycle();
        }
        outlinePaint = new Paint(1);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        outlinePaint.setStrokeWidth(outlineThickness);
        outlinePaint.setColor(outlineColor);
        setOutlineMode(outlineMode);

        outlineRect = new RectF();
        this.fillPaint = new Paint();
        this.bitmapProcessor = new CircularBitmapTransformer();
        this.initPaints();
    }

    /**
     * Builds a fresh animator from 0 to the radius at the time of this call and writes that
     * captured target back when it ends. A later size change therefore needs a new animator, which
     * restartUnveilAnimator supplies.
     */
    private Animator getUnveilAnimator() {
        float targetRadius = this.radius;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, targetRadius);
        animator.addUpdateListener((animation) -> {
            onUnveilUpdate(animation);
        });
        animator.setInterpolator(unveilInterpolator);
        animator.setDuration(1100L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AvatarImageView.this.unveilRadius = targetRadius;
                AvatarImageView.this.unveiling = false;
                AvatarImageView.this.invalidate();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                AvatarImageView.this.unveiling = true;
            }
        });
        return animator;
    }

    /**
     * An outline is drawn only when the mode is non-zero and the thickness is positive.
     */
    private boolean shouldDrawOutline() {
        return this.outlineMode != 0 && this.outlineThickness > 0;
    }

    private void cancelUnveilAnimator() {
        if (this.unveilAnimator != null && this.unveilAnimator.isStarted()) {
            this.unveilAnimator.cancel();
        }
    }

    /**
     * Called on each size change. It replaces the animator so its target matches the new radius,
     * but starts it again only if the old one was running; an idle unveil stays idle.
     */
    private void restartUnveilAnimator() {
        if (!this.shouldAnimate) {
            this.invalidate();
            return;
        }
        boolean isRunning = this.unveilAnimator != null && this.unveilAnimator.isStarted();
        this.cancelUnveilAnimator();
        this.unveilAnimator = this.getUnveilAnimator();
        if (isRunning) {
            this.unveilAnimator.start();
        }
    }

    private void initPaints() {
        this.fillPaint.setAntiAlias(true);
        this.bitmapPaint.setAntiAlias(true);
    }

    private void onUnveilUpdate(ValueAnimator animation) {
        this.unveilRadius = (Float)animation.getAnimatedValue();
        this.invalidate();
    }

    /**
     * Receives the transformed circular bitmap and installs it as the shader, which also starts
     * the unveil.
     */
    private void onBitmapReady(Bitmap b) throws Exception {
        this.applyBitmapShader(b);
    }

    private void onOutlineUpdate(ValueAnimator animation) {
        this.outlineDegrees = (Float)animation.getAnimatedValue();
        this.invalidate();
    }

    /**
     * Transforms at the current width and height, which are both 0 before layout. onSizeChanged
     * repeats the transform for the last stored bitmap once a size is known.
     */
    private void loadCircularBitmap(Bitmap bitmap) {
        bitmapProcessor.transform(bitmap, this.getWidth(), this.getHeight(), false).subscribe((b) -> {
            onBitmapReady(b);
        });
    }

    /**
     * Reuses an existing animator, so its target radius is the one captured when it was built.
     * Without animation this only redraws at the full radius.
     */
    private void startUnveilAnimator() {
        if (!this.shouldAnimate) {
            this.invalidate();
        } else {
            this.cancelUnveilAnimator();
            if (this.unveilAnimator == null) {
                this.unveilAnimator = this.getUnveilAnimator();
            }

            this.unveiling = true;
            this.unveilAnimator.start();
        }
    }

    private void applyBitmapShader(Bitmap b) {
        this.bitmap = b;
        BitmapShader bitmapShader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.bitmapPaint.setShader(bitmapShader);
        this.startUnveilAnimator();
    }

    private void clearBitmap() {
        this.bitmap = null;
        this.bitmapPaint.setShader(null);
        this.invalidate();
    }

    /**
     * Drawing order is the fill circle during the unveil, then the outline arc, then the bitmap
     * circle on top. Example: width 100 gives radius 50. With thickness 4, padding 2 and animation
     * off, the arc's box is (2,2)-(98,98), a ring of radius 48 whose 4 px stroke covers radii 46
     * to 50. The bitmap circle then has radius 50 - 4 + 2 = 48.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (this.unveiling) {
            canvas.drawCircle(this.radius, this.radius, this.radius, this.fillPaint);
        }

        float radius = this.shouldAnimate ? this.unveilRadius : this.radius;
        // Side length of the outline's bounding box: the full diameter minus one stroke width, so
        // the stroke, centred on the arc, stays inside the view.
        float imageRadius = 2.0F * this.radius - (float)this.outlineThickness;
        if (this.shouldDrawOutline()) {
            radius -= (float)this.outlineThickness;
        }

        if (this.shouldDrawOutline()) {
            float halfThickness = (float)this.outlineThickness / 2.0F;
            this.outlineRect.set(halfThickness, halfThickness, halfThickness + imageRadius, halfThickness + imageRadius);
            // The arc starts at the top (-90 degrees) and sweeps clockwise by outlineDegrees.
            canvas.drawArc(this.outlineRect, -90.0F, this.outlineDegrees, false, this.outlinePaint);
        }

        // No image is drawn until a shader is installed, and clearBitmap removes it.
        if (this.bitmapPaint.getShader() != null) {
            // The radius is truncated to whole pixels after the padding is added.
            canvas.drawCircle(this.radius, this.radius, (float)((int)(radius + (float)this.outlinePadding)), this.bitmapPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
        super.onSizeChanged(w, h, oldwidth, oldheight);
        // The radius comes from the width alone, so a view that is not square draws a circle sized
        // by its width.
        this.radius = (float)w / 2.0F;
        this.restartUnveilAnimator();
        if (this.bitmap != null) {
            this.loadCircularBitmap(this.bitmap);
        }

    }

    /**
     * Reloads only when the URL or timestamp changed. url must be non-null and layout params must
     * be set, since both are dereferenced. The placeholder comes from ImageBinder at the layout
     * width; if it cannot be turned into a bitmap, the image and shader are cleared instead.
     */
    public void setAvatar(String url, long ts) {
        if (!url.equals(this.avatarUrl) || ts != this.avatarTimestamp) {
            this.avatarUrl = url;
            this.avatarTimestamp = ts;
            ViewGroup.LayoutParams params = this.getLayoutParams();
            Drawable drawable = ImageBinder.loadPlaceholder(this.getResources(), params.width, url, ts);

            Bitmap bitmap = DrawableUtils.toBitmap(drawable);
            if (bitmap == null) {
                this.setImageDrawable(null);
                this.clearBitmap();
            } else {
                this.loadCircularBitmap(bitmap);
            }
        }

    }

    public void setAvatarColor(int avatarColor) {
        // The argument is treated as a color resource id and resolved here. The fill only shows
        // while an unveil runs.
        this.avatarColor = this.getResources().getColor(avatarColor);
        this.fillPaint.setColor(this.avatarColor);
    }

    public void setImageUrlLoader(ImageUrlLoader imageUrlLoader) {
        this.imageUrlLoader = imageUrlLoader;
    }

    public void setOutlineColor(int color) {
        if (color != this.outlineColor) {
            this.outlineColor = color;
            this.outlinePaint.setColor(color);
            // Redraws only when an outline is being drawn at all.
            if (this.outlineMode != 0) {
                this.invalidate();
            }

        }
    }

    /**
     * Sets the sweep without invalidating or animating; the new value shows on the next draw.
     */
    public void setOutlineCurrentDegrees(float degrees) {
        this.outlineDegrees = degrees;
    }

    /**
     * Mode 0 zeroes the stroke width, and mode 1 restores the color and thickness. Any other value
     * is stored but returns without touching the paint or redrawing.
     */
    public void setOutlineMode(int mode) {
        if (mode != this.outlineMode) {
            this.outlineMode = mode;
            switch(this.outlineMode) {
                case 0:
                    this.outlinePaint.setColorFilter(null);
                    this.outlinePaint.setStrokeWidth(0.0F);
                    break;
                case 1:
                    this.outlinePaint.setColorFilter(null);
                    this.outlinePaint.setColor(this.outlineColor);
                    this.outlinePaint.setStrokeWidth((float)this.outlineThickness);
                    break;
                default:
                    return;
            }

            this.invalidate();
        }
    }

    public void setOutlineTargetDegrees(float degrees) {
        // Compares with the current sweep, not the previous target, so repeating a target
        // mid-animation restarts it from where it is. The single animator is reused: a running one
        // is cancelled and re-aimed, and its listeners are cleared first so only one update
        // listener remains.
        if (this.outlineDegrees != degrees) {
            this.outlineTargetDegrees = degrees;
            if (this.outlineAnimator != null) {
                if (this.outlineAnimator.isStarted()) {
                    this.outlineAnimator.cancel();
                }

                this.outlineAnimator.setFloatValues(this.outlineDegrees, this.outlineTargetDegrees);
            } else {
                this.outlineAnimator = ValueAnimator.ofFloat(this.outlineDegrees, this.outlineTargetDegrees);
            }

            this.outlineAnimator.removeAllUpdateListeners();
            this.outlineAnimator.addUpdateListener((animation) -> {
                onOutlineUpdate(animation);
            });
            this.outlineAnimator.start();
        }
    }

    public void setOutlineThickness(int thickness) {
        // The argument is a dimension resource id, converted to pixels before the comparison.
        int newThickness = this.getResources().getDimensionPixelSize(thickness);
        if (newThickness != this.outlineThickness) {
            this.outlineThickness = newThickness;
            this.outlinePaint.setStrokeWidth((float)newThickness);
            // Thickness also changes the bitmap radius and outline box in onDraw, but a redraw is
            // requested only when the mode is non-zero.
            if (this.outlineMode != 0) {
                this.invalidate();
            }

        }
    }

    /**
     * Changing the flag resets the unveil and outline state and clears the stored bitmap and
     * requested URL, so a later loadAvatar with the same URL is not skipped.
     */
    public void setShouldAnimate(boolean shouldAnimate) {
        if (this.shouldAnimate != shouldAnimate) {
            this.shouldAnimate = shouldAnimate;
            this.reset();
            this.invalidate();
        }

    }

    /**
     * Does nothing without a loader or when the URL matches the pending request; url must be
     * non-null. The callback captures the URL and drops results once a newer request has replaced
     * requestedUrl, so a slow response cannot overwrite a newer avatar. On failure it falls back
     * to the avatar_placeholder drawable.
     */
    public void loadAvatar(final String url) {
        if (this.imageUrlLoader != null) {
            if (!url.equals(this.requestedUrl)) {
                this.requestedUrl = url;

                class AvatarImageViewImageLoaderCallback implements ImageUrlLoader.ImageLoaderCallback {
                    /**
                     * Fetched when the callback is created; if it is null, a failed load changes
                     * nothing.
                     */
                    private final Drawable placeholder = AvatarImageView.this.getContext().getDrawable(DrawableIds4.avatar_placeholder);

                    AvatarImageViewImageLoaderCallback() {
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        if (this.placeholder == null || !url.equals(AvatarImageView.this.requestedUrl)) {
                            return;
                        }
                        Bitmap bitmap = DrawableUtils.toBitmap(this.placeholder);
                        if (bitmap == null) {
                            AvatarImageView.this.setImageDrawable(null);
                            AvatarImageView.this.clearBitmap();
                        } else {
                            AvatarImageView.this.loadCircularBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (url.equals(AvatarImageView.this.requestedUrl)) {
                            AvatarImageView.this.loadCircularBitmap(bitmap);
                        }
                    }
                }

                ViewGroup.LayoutParams params = this.getLayoutParams();
                this.imageUrlLoader.loadBitmap(this.getContext(), url, params.width, params.height, new AvatarImageViewImageLoaderCallback());
            }
        }
    }

    /**
     * Stops the unveil, restores a full outline, zeroes the avatar color and clears the stored
     * bitmap and requested URL. unveiling is set to shouldAnimate, so the fill circle shows right
     * away when animation is on.
     */
    public void reset() {
        this.cancelUnveilAnimator();
        this.unveilRadius = 0.0F;
        this.avatarColor = 0;
        this.bitmap = null;
        this.requestedUrl = null;
        this.unveiling = this.shouldAnimate;
        this.outlineDegrees = 360.0F;
        this.outlineTargetDegrees = 360.0F;
    }
}
