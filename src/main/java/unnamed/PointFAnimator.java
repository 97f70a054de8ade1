/*
 * Holds PointF keyframes and creates a new PointFKeyframeAnimation over them each time
 * createAnimation is called.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFAnimator extends ValuesHolder<PointF, PointF> {
    public PointFAnimator(List<AnimationKeyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimation<PointF, PointF> createAnimation() {
        return new PointFKeyframeAnimation(this.values);
    }
}
