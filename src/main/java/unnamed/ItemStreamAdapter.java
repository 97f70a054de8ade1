/*
 * Holds FrameValue keyframes and builds a FrameValueAnimation over the stored values.
 */
package unnamed;

import java.util.List;

public class ItemStreamAdapter extends ValuesHolder<FrameValue, FrameValue> {
    public ItemStreamAdapter(List<Keyframe<FrameValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimation<FrameValue, FrameValue> createAnimation() {
        return new FrameValueAnimation(this.values);
    }
}
