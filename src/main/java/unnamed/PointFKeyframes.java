/*
 * Wraps a list of point keyframes and picks a static or keyframed point animation from them.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframes implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointFKeyframes(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Only the first keyframe decides here; an empty list fails at get(0) with
        // IndexOutOfBoundsException.
        if (keyframes.get(0).isStatic()) {
            return new StaticPointAnimation(keyframes);
        }
        return new PointKeyframeAnimation(keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }
}
