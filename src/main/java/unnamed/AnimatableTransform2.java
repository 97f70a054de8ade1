/*
 * Holds nine animation components for a transform: anchor, position, rotation, scale, skew, skew
 * angle, opacity, start opacity and end opacity. Each one is fixed at construction and read back
 * through its getter. The no-argument constructor leaves every component null, so callers must
 * handle null from any getter.
 */
package unnamed;

import android.graphics.PointF;

public class AnimatableTransform2 implements Animatable {
    private final PointFKeyframes anchor;
    private final tk0<PointF, PointF> position;
    private final FloatAnimatable endOpacity;
    private final ItemStreamAdapter rotation;
    private final FloatAnimatable scale;
    private final SkewAnimatable skew;
    private final FloatAnimatable startOpacity;
    private final FloatAnimatable opacity;
    private final FloatAnimatable skewAngle;

    public AnimatableTransform2() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments follow a different order from the field declarations: rotation comes before scale
     * and skew, and skewAngle comes before the three opacities, so positional callers must match
     * this list and not the fields.
     */
    public AnimatableTransform2(PointFKeyframes anchor, tk0<PointF, PointF> position, ItemStreamAdapter rotation, FloatAnimatable scale, SkewAnimatable skew, FloatAnimatable skewAngle, FloatAnimatable opacity, FloatAnimatable startOpacity, FloatAnimatable endOpacity) {
        this.anchor = anchor;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public ib7 createAnimation(com.airbnb.lottie.LottieDrawable drawable, q82 layer) {
        return null;
    }

    /**
     * Passes this instance to the q440 constructor and returns the result.
     */
    public q440 toBuilder() {
        return new q440(this);
    }

    public PointFKeyframes getAnchor() {
        return this.anchor;
    }

    public FloatAnimatable getOpacity() {
        return this.opacity;
    }

    public SkewAnimatable getSkew() {
        return this.skew;
    }

    public tk0<PointF, PointF> getPosition() {
        return this.position;
    }

    public ItemStreamAdapter getRotation() {
        return this.rotation;
    }

    public FloatAnimatable getScale() {
        return this.scale;
    }

    public FloatAnimatable getStartOpacity() {
        return this.startOpacity;
    }

    public FloatAnimatable getEndOpacity() {
        return this.endOpacity;
    }

    public FloatAnimatable getSkewAngle() {
        return this.skewAngle;
    }
}
