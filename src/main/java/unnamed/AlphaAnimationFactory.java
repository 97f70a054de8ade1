package unnamed;

/**
 * Creates an animation sequence holding a single alpha transform.
 */
public class AlphaAnimationFactory {

    public AnimationSequence createAnimation(final Size3 size, final boolean negativeToAlpha) {
        final AnimationSequence animation = new AnimationSequence();
        // The sequence always holds exactly one transform; the flag only picks its factor.
        final float alphaFactor = negativeToAlpha ? 0.1f : 0.8f;

        animation.add(new AlphaTransform(size, alphaFactor));

        return animation;
    }
}
