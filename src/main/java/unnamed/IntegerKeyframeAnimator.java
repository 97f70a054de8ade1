/*
 * Animates an integer across keyframes. The current keyframe and its interpolated progress become
 * an int, from a registered valueCallback when it yields one, otherwise from MathUtils.lerp
 * between the start and end values.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends BaseKeyframeAnimator<Integer> {
  public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getIntValue() {
    return interpolateIntValue(getCurrentKeyframe(), getInterpolatedProgress());
  }

  int interpolateIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends are required even when a callback is set, so a keyframe lacking either throws
    // before any callback runs.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Integer value =
          valueCallback.getValue(
              keyframe.startFrame,
              keyframe.endFrame,
              keyframe.startValue,
              keyframe.endValue,
              keyframeProgress,
              getLinearProgress(),
              getProgress());
      // A null result from the callback falls through to lerp over the keyframe's start, end and
      // progress.
      if (value != null) {
        return value;
      }
    }

    return MathUtils.lerp(
        keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
  }

  @Override
  Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return interpolateIntValue(keyframe, keyframeProgress);
  }
}
