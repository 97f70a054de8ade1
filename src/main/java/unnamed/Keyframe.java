/*
 * Holds one animation segment between two values and maps its frame range onto its composition's
 * progress scale, where 0 is the start and 1 is the end. The progress getters and the typed value
 * getters compute lazily and cache their results in fields, which are checked against sentinel
 * values, so in the common case each result is computed once. containsProgress uses the cached
 * start and end progress to decide whether a given progress falls inside this segment.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Start and end values of an animation segment, with its frames and interpolators.
 */
public class Keyframe<T> {
    /**
     * Null only for keyframes built from a single value. The progress getters then return 0 and 1
     * without using any frames.
     */
    private final AnimationComposition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * endValue and endFrame are not final. getEndProgress caches its result, so changing endFrame
     * after that value has been read leaves the cached progress as it was.
     */
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks a progress value that has not been computed yet.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;
    // Sentinel values marking a cached value that has not been computed yet.
    private float cachedStartFloat = -3.9876458E06F;
    private float cachedEndFloat = -3.9876458E06F;
    private int cachedStartInt = 784923401;
    private int cachedEndInt = 784923401;
    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Constant keyframe: the same start and end value, no composition, no interpolators, and a
     * frame range from Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Uses one interpolator for the whole value, and the x and y interpolators stay null.
     */
    public Keyframe(AnimationComposition composition, T startValue, T endValue, Interpolator interpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Uses separate x and y interpolators, and the shared interpolator stays null.
     */
    public Keyframe(AnimationComposition composition, T startValue, T endValue, Interpolator xInterpolator,
                    Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets all three interpolators as given; it is reachable from subclasses and from this
     * package.
     */
    protected Keyframe(AnimationComposition composition, T startValue, T endValue,
                       Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator,
                       float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Maps startFrame into the composition's span. For example, with a composition start of 0, a
     * duration of 100 and a startFrame of 25, the result is 0.25.
     */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        // A null endFrame makes the segment run to the composition's end. Otherwise the segment's
        // length is added to the start progress: with endFrame 75 in the example above, 0.25 +
        // 50/100 = 0.75.
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                final float startToEndProgress =
                        (endFrame - startFrame) / composition.getDurationFrames();
                endProgress = getStartProgress() + startToEndProgress;
            }
        }
        return endProgress;
    }

    public float getStartValueFloat() {
        if (cachedStartFloat == -3.9876458E06F) {
            // The cast fails unless startValue is a Float, and a null startValue throws when it is
            // unboxed.
            cachedStartFloat = (Float)startValue;
        }
        return cachedStartFloat;
    }

    public float getEndValueFloat() {
        if (cachedEndFloat == -3.9876458E06F) {
            cachedEndFloat = (Float)endValue;
        }
        return cachedEndFloat;
    }

    public int getStartValueInt() {
        if (cachedStartInt == 784923401) {
            // The cast requires an Integer startValue, and a null value throws when it is unboxed.
            cachedStartInt = (Integer)startValue;
        }
        return cachedStartInt;
    }

    public int getEndValueInt() {
        if (cachedEndInt == 784923401) {
            cachedEndInt = (Integer)endValue;
        }
        return cachedEndInt;
    }

    /**
     * Whether this keyframe is linear and therefore should not be eased.
     */
    public boolean isStatic() {
        // Keyframes from the single-value constructor always report true, since all three
        // interpolators are null there.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open: with the start and end progress of 0.25 and 0.75, progress 0.25
        // is inside and 0.75 is not, so neighbouring segments never both claim a boundary.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
