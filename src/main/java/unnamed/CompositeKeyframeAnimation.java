/*
 * Turns a KeyframeShapeSpec's position, opacity and scale into three keyframe animations,
 * registers each with the owning AnimationLayer and listens to all three. A change in any of them
 * is passed on through onValueChanged to this object's own listeners, in the order they were
 * added. Name, hidden flag and type are copied from the spec once, at construction. setContents
 * ignores its inputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CompositeKeyframeAnimation implements AnimationContent, KeyframeAnimation.Listener {

    /**
     * Listeners told about every value change of the three animations; they are added through
     * addListener, and none is removed here.
     */
    private final List<KeyframeAnimation.Listener> listeners = new ArrayList<>();

    private final KeyframeAnimation<?, Float> opacityAnimation;
    private final KeyframeAnimation<?, Float> scaleAnimation;
    private final KeyframeAnimation<?, Float> positionAnimation;
    private final boolean isHiddenFlag;
    private final String name;
    private final KeyframeShapeSpec.Type type;

    public CompositeKeyframeAnimation(AnimationLayer owner, KeyframeShapeSpec masterAmplitude) {
        this.name = masterAmplitude.getName();
        this.isHiddenFlag = masterAmplitude.isHidden();
        this.type = masterAmplitude.getType();

        // The animations are created in position, opacity, scale order and registered with the
        // owner in that same order before this object subscribes to them.
        this.positionAnimation = masterAmplitude.getPosition().createAnimation();
        this.opacityAnimation = masterAmplitude.getOpacity().createAnimation();
        this.scaleAnimation = masterAmplitude.getScale().createAnimation();

        owner.addAnimation(this.positionAnimation);
        owner.addAnimation(this.opacityAnimation);
        owner.addAnimation(this.scaleAnimation);
        this.positionAnimation.addListener(this);
        this.opacityAnimation.addListener(this);
        this.scaleAnimation.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // The indexed loop rereads the size each pass, so a listener added during notification is
        // also called in the same pass.
        for(int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onValueChanged();
        }

    }

    @Override
    public void setContents(List<AnimationContent> messageContents, List<AnimationContent> animatedContents) {
    }

    void addListener(KeyframeAnimation.Listener listener) {
        this.listeners.add(listener);
    }

    public KeyframeAnimation<?, Float> getOpacityAnimation() {
        return this.opacityAnimation;
    }

    public KeyframeAnimation<?, Float> getScaleAnimation() {
        return this.scaleAnimation;
    }

    public KeyframeAnimation<?, Float> getPositionAnimation() {
        return this.positionAnimation;
    }

    KeyframeShapeSpec.Type getType() {
        return this.type;
    }

    public boolean isHidden() {
        return this.isHiddenFlag;
    }
}
