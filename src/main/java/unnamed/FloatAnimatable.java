/*
 * Holds float keyframes, or a single constant, and turns them into a float keyframe animation.
 */
package unnamed;

import java.util.List;

public class FloatAnimatable extends ValuesHolder<Float, Float> {

    /**
     * The package-private constructor starts from a single constant value of 0.
     */
    FloatAnimatable() {
        super(Float.valueOf(0.0f));
    }

    public FloatAnimatable(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        // Builds the animation from the stored value.
        return new FloatKeyframeAnimation(this.value);
    }
}
