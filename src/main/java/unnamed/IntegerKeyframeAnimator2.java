/*
 * Animates Integer values between keyframes. The current value comes from evaluating the current
 * keyframe at the interpolated progress. A registered value callback can override the result, and
 * otherwise the start and end values are interpolated.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator2 extends BaseKeyframeAnimator<Integer>
{
    public IntegerKeyframeAnimator2(final List<Keyframe<Integer>> list) {
        super(list);
    }
    
    public int getCurrentValue() {
        return this.evaluateValue(this.getCurrentKeyframe(), this.getInterpolatedProgress());
    }
    
    public int evaluateValue(final Keyframe<Integer> keyframe, final float progress) {
        final Object startValue = keyframe.startValue;
        // Both ends of the keyframe must be present; a keyframe missing either one throws instead
        // of interpolating.
        if (startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        final int intValue = (int)startValue;
        final int intValue2 = (int)keyframe.endValue;
        final ValueCallback<Integer> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            final Integer value;
            // The callback receives the frame span, both end values, the interpolated, linear and
            // overall progress, and any non-null answer it gives wins.
            if ((value = valueCallback.getOverrideValue(keyframe.startFrame, keyframe.endFrame, intValue, intValue2, progress, this.getLinearProgress(), this.getProgress())) != null) {
                return (int)value;
            }
        }
        // Progress is clamped first, so a value of 1.3 is treated as 1.0 and -0.2 as 0.0.
        return IntegerInterpolation.evaluate(MathUtils.clamp(progress, 0.0f, 1.0f), intValue, intValue2);
    }
    
    @Override
    Integer getValue(final Keyframe<Integer> keyframe, final float progress) {
        return this.evaluateValue(keyframe, progress);
    }
}
