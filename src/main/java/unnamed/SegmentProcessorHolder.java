/*
 * Keeps SegmentValue keyframes through ValuesHolder and builds a SegmentValueProcessor over the
 * inherited values when asked.
 */
package unnamed;

import java.util.List;

public class SegmentProcessorHolder extends ValuesHolder<SegmentValue, SegmentValue> {
  public SegmentProcessorHolder(List<Keyframe<SegmentValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public ValueProcessor<SegmentValue, SegmentValue> createProcessor() {
    return new SegmentValueProcessor(values);
  }
}
