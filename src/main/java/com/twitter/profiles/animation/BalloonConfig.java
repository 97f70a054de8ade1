/*
 * Holds the settings for one balloon, built by the nested Builder and read by
 * BalloonAnimationLayout. From them it makes the image view, a path from the bottom of the display
 * to just above the top, the flight duration, a random start delay and an accelerating
 * interpolator. Each instance owns its Random. randomInRange treats max as exclusive and returns
 * min when the range is empty or inverted.
 */
package com.twitter.profiles.animation;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/** Self-contained config for a single animated graphic. */
public class BalloonConfig {

    private final Random random;

    protected final Drawable drawable;
    /**
     * Layout width of the view in pixels; it also divides the duration, so wider balloons finish
     * sooner.
     */
    protected final int width;
    /**
     * heightPixels sets the path start and travel distance; density turns sway from dp into
     * pixels.
     */
    protected final DisplayMetrics displayMetrics;
    /**
     * Start x range in pixels, max exclusive through randomInRange.
     */
    private final int startXMin;
    private final int startXMax;
    /**
     * Start delay range in milliseconds for randomDelay, max exclusive.
     */
    private final int delayMin;
    private final int delayMax;
    /**
     * Sideways drift limit in dp, drawn from -swayRange up to swayRange - 1.
     */
    private final int swayRange;
    private final double speed;
    private final float accelerationFactor;
    private final int spreadMin;
    private final int spreadMax;
    private final long fadeDuration;
    /**
     * Milliseconds before BalloonAnimationLayout removes the view regardless of its path
     * animation.
     */
    private final long lifetime;
    private final long pauseDuration;

    private BalloonConfig(DisplayMetrics displayMetrics,
            Drawable drawable, int width, int startXMin, int startXMax, int delayMin, int delayMax,
            int swayRange, double speed, float accelerationFactor, int spreadMin, int spreadMax, long fadeDuration, long lifetime,
                          long pauseDuration) {
        this.width = width;
        this.displayMetrics = displayMetrics;
        this.drawable = drawable;
        this.startXMin = startXMin;
        this.startXMax = startXMax;
        this.delayMin = delayMin;
        this.delayMax = delayMax;
        this.swayRange = swayRange;
        this.speed = speed;
        this.accelerationFactor = accelerationFactor;
        this.spreadMin = spreadMin;
        this.spreadMax = spreadMax;

        this.fadeDuration = fadeDuration;
        this.lifetime = lifetime;
        this.pauseDuration = pauseDuration;

        random = new Random();
    }

    public long randomDelay() {
        return randomInRange(delayMin, delayMax);
    }

    /**
     * Travel distance is the display height plus the drawable height, divided by width times
     * speed. E.g. 2000 + 200 over 200 × 0.003 = 0.6 gives about 3667 ms. A width or speed of 0
     * gives infinity, which Math.round turns into Long.MAX_VALUE.
     */
    public long duration() {
        return Math.round((displayMetrics.heightPixels - (-drawable.getIntrinsicHeight())) / (width * speed));
    }

    public long lifetime() {
        return lifetime;
    }

    public Path createPath() {
        float density = displayMetrics.density;
        // E.g. swayRange 100 at density 2 gives an offset from -200 to 198 px.
        int sway = Math.round(randomInRange(-swayRange, swayRange) * density);
        int startX = randomInRange(startXMin, startXMax);
        float startY = displayMetrics.heightPixels;
        // Ending one drawable height above zero lets the whole image leave the top edge.
        float endY = -drawable.getIntrinsicHeight();
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is the midpoint of the two ends, so the path is a straight line from
        // start to end.
        path.quadTo((startX + startX + sway) / 2f, (startY + endY) / 2f, sway + startX, endY);
        return path;
    }

    /**
     * Width is fixed and height wraps; adjustViewBounds keeps the drawable's aspect ratio.
     */
    public ImageView createView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        iv.setImageDrawable(drawable);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iv.setLayoutParams(params);
        return iv;
    }

    public TimeInterpolator createInterpolator() {
        // A new interpolator on each call, so animators do not share one instance.
        return new AccelerateInterpolator(accelerationFactor);
    }

    /**
     * Max is exclusive: (0, 6000) gives 0 to 5999, and (5, 5) or (7, 3) give the min.
     */
    protected int randomInRange(int min, int max) {
        int interval = max - min;
        return interval > 0 ? random.nextInt(interval) + min : min;
    }

    /**
     * Mutable holder whose public fields and chained setters are copied into a new BalloonConfig
     * by createInstance, so one builder can be reused with changed fields.
     */
    public static final class Builder extends unnamed.Builder<BalloonConfig> {
        public int width;
        public int startXMin;
        public int startXMax;
        public int delayMin;
        public int delayMax;
        public int swayRange;
        public double speed;
        public float accelerationFactor;
        public int spreadMin;
        public int spreadMax;
        public long fadeDuration;
        public DisplayMetrics displayMetrics;
        public Drawable drawable;

        public long lifetime;
        public long pauseDuration;

        public Builder setSpreadMin(int spreadMin) {
            this.spreadMin = spreadMin;
            return this;
        }

        public Builder setSpreadMax(int spreadMax) {
            this.spreadMax = spreadMax;
            return this;
        }

        @Override
        protected BalloonConfig createInstance() {
            return new BalloonConfig(displayMetrics,
                    drawable, width, startXMin, startXMax, delayMin, delayMax,
                    swayRange, speed, accelerationFactor, spreadMin, spreadMax, fadeDuration, lifetime, pauseDuration);
        }

        public Builder setAccelerationFactor(float accelerationFactor) {
            this.accelerationFactor = accelerationFactor;
            return this;
        }

        public Builder setDisplayMetrics(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setLifetime(long lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setDelayMax(int delayMax) {
            this.delayMax = delayMax;
            return this;
        }

        public Builder setSwayRange(int swayRange) {
            this.swayRange = swayRange;
            return this;
        }

        public Builder setDelayMin(int delayMin) {
            this.delayMin = delayMin;
            return this;
        }

        public BalloonConfig.Builder setFadeDuration(long fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        public BalloonConfig.Builder setPauseDuration(long pauseDuration) {
            this.pauseDuration = pauseDuration;
            return this;
        }

        public BalloonConfig.Builder setSpeed(double speed) {
            this.speed = speed;
            return this;
        }

        public BalloonConfig.Builder setStartXMax(int startXMax) {
            this.startXMax = startXMax;
            return this;
        }

        public BalloonConfig.Builder setStartXMin(int startXMin) {
            this.startXMin = startXMin;
            return this;
        }
    }
}
