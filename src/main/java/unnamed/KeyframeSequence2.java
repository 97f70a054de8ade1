package unnamed;

import java.util.List;

/**
 * A step animator with no blending between the start and end values.
 */
public class KeyframeSequence2 extends BaseKeyframeAnimator<KeyframeValue> {

    public KeyframeSequence2(List<Keyframe<KeyframeValue>> keyframes) {
        super(keyframes);
    }

    /**
     * Holds the start value until the progress reaches the end, then switches to the end value if present.
     */
    @Override
    KeyframeValue valueAt(Keyframe<KeyframeValue> keyframe, float interpolatedProgress) {
        // The comparison is exact, so 0.999f still yields the start value.
        KeyframeValue value = interpolatedProgress != 1.0f ? null : keyframe.endValue;
        return value == null ? keyframe.startValue : value;
    }
}
