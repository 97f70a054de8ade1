/*
 * Holds integer keyframes and creates a new integer keyframe animation over the held values on
 * each createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerProgressPresenter extends ValuesHolder<Integer, Integer> {

  public IntegerProgressPresenter(List<Keyframe<Integer>> keyFrames) {
    super(keyFrames);
  }

  @Override
  public KeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerKeyframeAnimator2(values);
  }
}
